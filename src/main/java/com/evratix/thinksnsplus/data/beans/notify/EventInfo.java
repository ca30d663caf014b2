package com.evratix.thinksnsplus.data.beans.notify;

/**
 * An event notice; its data is the event.
 */
public class EventInfo {
    public DataBean data;

    public static class DataBean {
        public int id;
        public String message;
    }
}
