/*
 * Wraps a user for Gson, which fills the user field from the JSON member named data.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    @SerializedName("data")
    private User user;

    public UserInfoResponse(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
