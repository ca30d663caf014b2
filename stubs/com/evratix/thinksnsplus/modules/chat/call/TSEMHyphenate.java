package com.evratix.thinksnsplus.modules.chat.call;

/**
 * Stand-in for the instant-messaging service (its SDK can't be had here): it keeps the unread
 * counts that the chat service reports.
 */
public class TSEMHyphenate {
    private static final TSEMHyphenate INSTANCE = new TSEMHyphenate();
    private int mTotalUnreadCount;
    private int mMineUnreadCount;

    public static TSEMHyphenate getInstance() {
        return INSTANCE;
    }

    /** What the chat service reports: all unread messages, and those of the mine tab. */
    public void setUnreadCount(int total, int mine) {
        mTotalUnreadCount = total;
        mMineUnreadCount = mine;
    }

    public int getTotalUnreadCount() {
        return mTotalUnreadCount;
    }

    public int getMineUnreadCount() {
        return mMineUnreadCount;
    }
}
