/*
 * Holds a user's profile, follow flags, currency and shop role, and moves them through a Parcel.
 * writeToParcel and the reading constructor walk the twelve fields in the same order, and each
 * boolean is stored as one byte.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import java.io.Serializable;

/**
 * A user.
 */
public class UserInfoBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that an absent id stays null, and writeValue and readValue keep that null across a
     * Parcel.
     */
    public Long user_id;
    public String name;
    public Avatar avatar;
    public int sex;
    public String location;
    public String city;
    public String intro;
    public boolean follower;
    public boolean following;
    public String updated_at;
    /**
     * Starts as an empty IntegrationBean, so a new bean has a zero sum rather than null. A bean
     * parcelled with a null currency reads back null.
     */
    public IntegrationBean currency = new IntegrationBean();
    public boolean shop_admin;

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.sex = in.readInt();
        this.location = in.readString();
        this.city = in.readString();
        this.intro = in.readString();
        // A boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.follower = in.readByte() != 0;
        this.following = in.readByte() != 0;
        this.updated_at = in.readString();
        // The reading order must match writeToParcel exactly. Adding a field means adding it at
        // the same place on both sides, or every later field is misread.
        this.currency = in.readParcelable(IntegrationBean.class.getClassLoader());
        this.shop_admin = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    /** Whether the logged-in user follows this user. */
    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    /** Whether this user follows the logged-in user. */
    public boolean isFollowing() {
        return following;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.user_id);
        dest.writeString(this.name);
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.sex);
        dest.writeString(this.location);
        dest.writeString(this.city);
        dest.writeString(this.intro);
        dest.writeByte(this.follower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.following ? (byte) 1 : (byte) 0);
        dest.writeString(this.updated_at);
        dest.writeParcelable(this.currency, flags);
        dest.writeByte(this.shop_admin ? (byte) 1 : (byte) 0);
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
