package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A tag a user chose to describe themselves.
 */
public class UserTagBean {
    @SerializedName("name")
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
