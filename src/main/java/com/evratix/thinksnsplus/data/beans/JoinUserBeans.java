package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * A page of the users who joined an event.
 */
public class JoinUserBeans {
    private List<JoinUserBean> data;

    public List<JoinUserBean> getData() {
        return data;
    }
}
