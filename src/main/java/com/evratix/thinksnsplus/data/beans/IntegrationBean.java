/*
 * Holds one long sum of the currency and can travel as a Parcel or by serialization. UserInfoBean
 * starts its currency as a fresh one of these, so a user with no value from the server shows zero.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A user's gold (the site's currency): the sum held.
 */
public class IntegrationBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long sum;

    public IntegrationBean() {
    }

    protected IntegrationBean(Parcel in) {
        // The one field is read just as writeToParcel wrote it.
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

    public static final Creator<IntegrationBean> CREATOR = new Creator<IntegrationBean>() {
        @Override
        public IntegrationBean createFromParcel(Parcel source) {
            return new IntegrationBean(source);
        }

        @Override
        public IntegrationBean[] newArray(int size) {
            return new IntegrationBean[size];
        }
    };
}
