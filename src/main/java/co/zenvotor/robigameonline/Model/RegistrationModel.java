/*
 * Reply of the activation endpoints, filled by Gson: callers treat Status "True" as success and
 * show Message otherwise.
 */
package co.zenvotor.robigameonline.Model;

import com.google.gson.annotations.SerializedName;

public class RegistrationModel {
    @SerializedName("Status")
    private String Status;
    @SerializedName("Message")
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
