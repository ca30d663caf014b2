package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * One page of the user's notifications; links.next is the URL of the page after it, or null.
 */
public class UserNoticeContainerBean {
    private List<UserNoticeBean> data;
    private Links links;

    public List<UserNoticeBean> getData() {
        return data;
    }

    public Links getLinks() {
        return links;
    }

    public static class Links {
        private String next;

        public String getNext() {
            return next;
        }
    }
}
