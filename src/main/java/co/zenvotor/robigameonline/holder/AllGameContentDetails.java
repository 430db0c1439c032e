/*
 * Gson binding for one content item's details. Each scalar value, including price, rating and
 * size, is kept as a raw string and passed through unchanged. Besides the single "screenShot"
 * string, a separate "screenShots" array is read into screenUrlModel entries.
 */
package co.zenvotor.robigameonline.holder;

import co.zenvotor.robigameonline.Model.screenUrlModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllGameContentDetails {

    @SerializedName("description")
    private String description;
    @SerializedName("contentCode")
    private String contentCode;
    @SerializedName("price")
    private String price;
    @SerializedName("bannerUrl")
    private String bannerUrl;
    /**
     * The key is spelled "previwUrl", and the field only fills if the response uses that same
     * spelling.
     */
    @SerializedName("previwUrl")
    private String previwUrl;
    @SerializedName("contentName")
    private String contentName;
    @SerializedName("screenShot")
    private String screenShot;
    /**
     * Rating stays a string; a caller that needs a number must parse it and handle a missing or
     * non-numeric value itself.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("CategoryCode")
    private String CategoryCode;
    @SerializedName("Install")
    private String Install;
    @SerializedName("CurrentVersion")
    private String CurrentVersion;
    /**
     * Size, Install and InstallK are plain strings with no unit or number parsing applied here.
     */
    @SerializedName("Size")
    private String Size;
    @SerializedName("InstallK")
    private String InstallK;
    @SerializedName("owner")
    private String owner;
    @SerializedName("type")
    private String type;
    @SerializedName("physicalFile")
    private String physicalFile;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getInstall() {
        return Install;
    }

    public void setInstall(String install) {
        Install = install;
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }


    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getInstallK() {
        return InstallK;
    }

    public void setInstallK(String installK) {
        InstallK = installK;
    }


    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getPhysicalFile() {
        return physicalFile;
    }

    public void setPhysicalFile(String physicalFile) {
        this.physicalFile = physicalFile;
    }

    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPreviwUrl() {
        return previwUrl;
    }

    public void setPreviwUrl(String previwUrl) {
        this.previwUrl = previwUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    @SerializedName("screenShots")
    @Expose
    private ArrayList<screenUrlModel> gameListDetailsModels = new ArrayList<>();

    /**
     * Returns the list the object holds, so additions by a caller change this object's
     * screenshots.
     */
    public ArrayList<screenUrlModel> getGameListDetailsModel() {
        return gameListDetailsModels;
    }

    public void setGameListDetailsModel(ArrayList<screenUrlModel> gameListDetailsModel) {
        this.gameListDetailsModels = gameListDetailsModel;
    }
}
