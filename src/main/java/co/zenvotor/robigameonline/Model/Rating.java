/*
 * Gson model for rating data keyed by game code and mobile number, holding a rating point and a
 * count alongside a ratingList field.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

public class Rating {
    /**
     * Every field is a public String, so it can be read directly or through the getters. Numeric
     * values such as RatingPoint or Count arrive as text that callers must parse themselves.
     */
    @SerializedName("ratingList")
    public String ratingList;

    @SerializedName("Game_Code")
    public String Game_Code;
    @SerializedName("RatingPoint")
    public String RatingPoint;
    @SerializedName("Msisdn")
    public String Msisdn;
    @SerializedName("Count")
    public String Count;

    public String getGame_Code() {
        return Game_Code;
    }

    public void setGame_Code(String game_Code) {
        Game_Code = game_Code;
    }

    public String getRatingPoint() {
        return RatingPoint;
    }

    public void setRatingPoint(String ratingPoint) {
        RatingPoint = ratingPoint;
    }

    public String getMsisdn() {
        return Msisdn;
    }

    public void setMsisdn(String msisdn) {
        Msisdn = msisdn;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getRatingList() {
        return ratingList;
    }

    public void setRatingList(String ratingList) {
        this.ratingList = ratingList;
    }
}
