package com.evratix.thinksnsplus.data.beans;

/**
 * An event of the system messages: title, rich-text content and time.
 */
public class EventDetailBean {
    private long id;
    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
