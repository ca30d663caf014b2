package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import java.io.Serializable;

/**
 * A user who joined an event.
 */
public class JoinUserBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long user_id;
    public String name;
    public Avatar avatar;

    public JoinUserBean() {
    }

    protected JoinUserBean(Parcel in) {
        this.user_id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.user_id);
        dest.writeString(this.name);
        dest.writeParcelable(this.avatar, flags);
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
