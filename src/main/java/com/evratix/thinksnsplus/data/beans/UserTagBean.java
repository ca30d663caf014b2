package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A tag a user chose to describe themselves.
 */
public class UserTagBean {
    private Long id;
    @SerializedName("name")
    private String tagName;

    public Long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
