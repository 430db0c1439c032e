/*
 * Gson model shared by the subscription status and download count requests; each response fills
 * only the keys it sends and leaves the rest null. SubscriptionDownload reads status for
 * downloads, status1 for online play and count for the download gate.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

public class SubscribeStatus {

    /**
     * status1 and status are separate keys. The download path strips spaces from status, while the
     * online path compares status1 as received.
     */
    @SerializedName("status1")
    public String status1;
    @SerializedName("MSISDN")
    public String MSISDN;
    @SerializedName("RegStatus")
    public String RegStatus;
    @SerializedName("RegDate")
    public String RegDate;
    @SerializedName("url")
    public String url;
    /**
     * count is text and is compared against "0" as a string.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("status")
    public String status;

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public String getRegStatus() {
        return RegStatus;
    }

    public void setRegStatus(String regStatus) {
        RegStatus = regStatus;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
