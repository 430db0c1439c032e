/*
 * Gson model of a score listing: the root holds a list of ranked entries under "GameScoreList" and
 * the caller's own entry under "MyScore". Both nested classes use the same six keys, mapped
 * through @SerializedName because the JSON names differ in case from the field names. @Expose only
 * has an effect when the Gson instance is built to exclude fields without it.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HerosCampaignModel {
    /**
     * One ranked entry. Boxed Integer fields stay null when a key is missing or JSON null, so
     * callers that unbox to int must check for null first.
     */
    public class GameScoreList {

        @SerializedName("Sl")
        @Expose
        private Integer sl;
        @SerializedName("MSISDN")
        @Expose
        private String mSISDN;
        @SerializedName("Position")
        @Expose
        private Integer position;
        @SerializedName("Score")
        @Expose
        private Integer score;
        @SerializedName("Point")
        @Expose
        private Integer point;
        /**
         * Holds the image name string exactly as sent.
         */
        @SerializedName("playerImageName")
        @Expose
        private String playerImageName;

        public Integer getSl() {
            return sl;
        }

        public void setSl(Integer sl) {
            this.sl = sl;
        }

        public String getMSISDN() {
            return mSISDN;
        }

        public void setMSISDN(String mSISDN) {
            this.mSISDN = mSISDN;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public String getPlayerImageName() {
            return playerImageName;
        }

        public void setPlayerImageName(String playerImageName) {
            this.playerImageName = playerImageName;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }
    }

    /**
     * Same keys as GameScoreList, but playerImageName is typed Object. Gson fills it with whatever
     * JSON kind arrives, for example a String for text or null for JSON null, so callers must
     * check its type before use.
     */
    public class MyScore {

        @SerializedName("Sl")
        @Expose
        private Integer sl;
        @SerializedName("MSISDN")
        @Expose
        private String mSISDN;
        @SerializedName("Position")
        @Expose
        private Integer position;
        @SerializedName("Score")
        @Expose
        private Integer score;
        @SerializedName("Point")
        @Expose
        private Integer point;
        @SerializedName("playerImageName")
        @Expose
        private Object playerImageName;

        public Integer getSl() {
            return sl;
        }

        public void setSl(Integer sl) {
            this.sl = sl;
        }

        public String getMSISDN() {
            return mSISDN;
        }

        public void setMSISDN(String mSISDN) {
            this.mSISDN = mSISDN;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public Object getPlayerImageName() {
            return playerImageName;
        }

        public void setPlayerImageName(Object playerImageName) {
            this.playerImageName = playerImageName;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }
    }

    /**
     * Starts null and stays null when the key is absent, so a missing list and an empty list are
     * not the same.
     */
    @SerializedName("GameScoreList")
    @Expose
    private List<GameScoreList> gameScoreList = null;
    /**
     * Left null when the response has no MyScore object.
     */
    @SerializedName("MyScore")
    @Expose
    private MyScore myScore;

    public List<GameScoreList> getGameScoreList() {
        return gameScoreList;
    }

    public void setGameScoreList(List<GameScoreList> gameScoreList) {
        this.gameScoreList = gameScoreList;
    }

    public MyScore getMyScore() {
        return myScore;
    }

    public void setMyScore(MyScore myScore) {
        this.myScore = myScore;
    }
}
