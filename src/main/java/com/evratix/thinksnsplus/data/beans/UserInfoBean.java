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

    public Long user_id;
    public String name;
    public Avatar avatar;
    public int sex;
    public String location;
    public String city;
    public String intro;
    public boolean follower;
    public boolean following;
    public CurrencyBean currency;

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
        this.follower = in.readByte() != 0;
        this.following = in.readByte() != 0;
        this.currency = in.readParcelable(CurrencyBean.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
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
        dest.writeParcelable(this.currency, flags);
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

    /** The user's balance of the site's currency. */
    public static class CurrencyBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        public long sum;

        public CurrencyBean() {
        }

        protected CurrencyBean(Parcel in) {
            this.sum = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.sum);
        }

        public static final Creator<CurrencyBean> CREATOR = new Creator<CurrencyBean>() {
            @Override
            public CurrencyBean createFromParcel(Parcel source) {
                return new CurrencyBean(source);
            }

            @Override
            public CurrencyBean[] newArray(int size) {
                return new CurrencyBean[size];
            }
        };
    }
}
