/*
 * Carries a comment's id and text inside notices, as a Parcel or by serialization.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The comment a notice is about.
 */
public class NoticeCommentBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String contents;

    public NoticeCommentBean() {
    }

    protected NoticeCommentBean(Parcel in) {
        // The id comes first and then the text, in the order writeToParcel writes them. A null
        // text reads back as null.
        this.id = in.readLong();
        this.contents = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.contents);
    }

    public static final Creator<NoticeCommentBean> CREATOR = new Creator<NoticeCommentBean>() {
        @Override
        public NoticeCommentBean createFromParcel(Parcel source) {
            return new NoticeCommentBean(source);
        }

        @Override
        public NoticeCommentBean[] newArray(int size) {
            return new NoticeCommentBean[size];
        }
    };
}
