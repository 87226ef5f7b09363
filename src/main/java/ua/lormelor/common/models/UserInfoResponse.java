package ua.lormelor.common.models;

import gf.c_2;

public class UserInfoResponse {

    /**
     * The user object is read from the "data" key of the response body.
     */
    @c_2("data")
    private User user;

    public UserInfoResponse(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
