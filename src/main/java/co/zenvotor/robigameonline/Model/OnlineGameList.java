/*
 * Gson model of one online game item: six string fields, each filled from the JSON key named in
 * its @SerializedName, with setters for building items by hand.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

public class OnlineGameList {

    /**
     * Gson matches key names exactly, so mixed-case keys such as "BannerURl" and "portraitUrl"
     * must match the server's spelling. A mismatch leaves the field null without any error.
     */
    @SerializedName("ContentId")
    private String ContentId;
    @SerializedName("ContentName")
    private String ContentName;
    @SerializedName("BannerURl")
    private String BannerURl;
    @SerializedName("portraitUrl")
    private String portraitUrl;
    /**
     * gameUrl and previewUrl come from separate keys and are set and read independently.
     */
    @SerializedName("gameUrl")
    private String gameUrl;
    @SerializedName("previewUrl")
    private String previewUrl;

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public String getContentName() {
        return ContentName;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }

    public String getBannerURl() {
        return BannerURl;
    }

    public void setBannerURl(String bannerURl) {
        BannerURl = bannerURl;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
