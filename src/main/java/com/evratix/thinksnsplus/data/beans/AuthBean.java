package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The logged-in user's token and record, as the server hands them out at log in.
 */
public class AuthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private String token_type = "Bearer";
    private long user_id;
    private UserInfoBean user;

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
