package com.evratix.thinksnsplus.data.beans;

/**
 * A user's place in a ranking and the gold the user got in its period.
 */
public class UserRankBean {
    private int rank;
    private long amount_count;
    private UserInfoBean user;

    public int getRank() {
        return rank;
    }

    public long getAmount_count() {
        return amount_count;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
