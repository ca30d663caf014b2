/*
 * Holds a participant's id, nickname, given name and phone, plus the full user record. It moves
 * them through a Parcel in one fixed order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A user who joined an event, with the name and phone given.
 */
public class JoinUserBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long user_id;
    public String nickname;
    public String name;
    public String phone;
    public UserInfoBean user;

    public String getNickname() {
        return nickname;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public JoinUserBean() {
    }

    protected JoinUserBean(Parcel in) {
        this.user_id = in.readLong();
        this.nickname = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        // The nested user is read with UserInfoBean's class loader. writeParcelable also records a
        // null user, and it comes back as null.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, nickname, name, phone, user, and the reading constructor follows it
        // field for field. Changing it on one side only breaks every later field.
        dest.writeLong(this.user_id);
        dest.writeString(this.nickname);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeParcelable(this.user, flags);
    }

    public static final Creator<JoinUserBean> CREATOR = new Creator<JoinUserBean>() {
        @Override
        public JoinUserBean createFromParcel(Parcel source) {
            return new JoinUserBean(source);
        }

        @Override
        public JoinUserBean[] newArray(int size) {
            return new JoinUserBean[size];
        }
    };
}
