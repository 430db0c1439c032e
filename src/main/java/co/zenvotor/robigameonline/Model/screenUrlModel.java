/*
 * Gson model holding one address read from the JSON key "screenUrl"; it stays null when the key is
 * absent.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

public class screenUrlModel {
    @SerializedName("screenUrl")
    private String screenUrl;

    public String getScreenUrl() {
        return screenUrl;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }
}
