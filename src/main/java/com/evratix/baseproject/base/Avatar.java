/*
 * Holds an image's url and mime and can be passed between components either as a Parcelable,
 * written field by field, or through Java serialization.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image file on the server: its address and type.
 */
public class Avatar implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String url;
    private String mime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public Avatar() {
    }

    /**
     * Reads in the order writeToParcel writes, url then mime; changing one order means changing
     * the other.
     */
    protected Avatar(Parcel in) {
        this.url = in.readString();
        this.mime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.mime);
    }

    /**
     * Android rebuilds parcelled objects through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
