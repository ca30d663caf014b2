/*
 * Holds a circle's id, name, avatar and member count and moves them through a Parcel. The reading
 * constructor takes them in the same order that writeToParcel writes them, after the BaseListBean
 * fields.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;

/**
 * A circle.
 */
public class CircleListBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public Avatar avatar;
    public int users_count;

    public CircleListBean() {
    }

    protected CircleListBean(Parcel in) {
        // The base class's fields come first in the parcel, so super must run before this class's
        // own fields are read.
        super(in);
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.users_count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order long, string, avatar, int must match the reading constructor. Changing it on
        // one side only shifts every later field.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.users_count);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the bean from a Parcel.
     */
    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            return new CircleListBean(source);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            return new CircleListBean[size];
        }
    };
}
