/*
 * Holds one feed item's id, author, text and creation time. It moves them through a Parcel after
 * the BaseListBean fields, reading them in the order writeToParcel writes them.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.BaseListBean;

/**
 * A dynamic (feed) item.
 */
public class DynamicDetailBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so an item without an id can stay null. It is parcelled with writeValue, which
     * also records null.
     */
    public Long id;
    public long user_id;
    public String feed_content;
    public String created_at;

    public Long getId() {
        return id;
    }

    public DynamicDetailBean() {
    }

    protected DynamicDetailBean(Parcel in) {
        super(in);
        // readValue returns what writeValue stored, either a Long or null, so the cast holds in
        // both cases.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = in.readLong();
        this.feed_content = in.readString();
        this.created_at = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching the super(in) call in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeLong(this.user_id);
        dest.writeString(this.feed_content);
        dest.writeString(this.created_at);
    }

    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            return new DynamicDetailBean(source);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };
}
