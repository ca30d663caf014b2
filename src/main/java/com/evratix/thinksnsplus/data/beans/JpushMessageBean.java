/*
 * Holds a push message's type and text and passes them as a Parcel or by serialization. The two
 * strings travel in one fixed order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A push message: its type (such as system) and text.
 */
public class JpushMessageBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public String message;

    public String getType() {
        return type;
    }

    public JpushMessageBean() {
    }

    protected JpushMessageBean(Parcel in) {
        // type is read before message, as writeToParcel writes them. A swap on one side only would
        // exchange the two values, and a null string comes back as null.
        this.type = in.readString();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.message);
    }

    public static final Creator<JpushMessageBean> CREATOR = new Creator<JpushMessageBean>() {
        @Override
        public JpushMessageBean createFromParcel(Parcel source) {
            return new JpushMessageBean(source);
        }

        @Override
        public JpushMessageBean[] newArray(int size) {
            return new JpushMessageBean[size];
        }
    };
}
