/*
 * Gson fills the four string fields from the JSON keys named in the annotations. A key missing
 * from the reply leaves its field null, and the getters return the values unchanged.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One downloadable game of a "contentList"; "previwUrl" is spelled as the server spells it.
 */
public class AllGameListModel {
    @SerializedName("contentCode")
    private String contentCode;
    @SerializedName("contentName")
    private String contentName;
    @SerializedName("previwUrl")
    private String previwUrl;
    @SerializedName("physicalFile")
    private String physicalFile;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentName() {
        return contentName;
    }

    public String getPreviwUrl() {
        return previwUrl;
    }

    public String getPhysicalFile() {
        return physicalFile;
    }
}
