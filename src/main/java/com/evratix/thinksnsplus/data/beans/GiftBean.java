/*
 * Holds a gift entry's id and amount and can travel as a Parcel or by Java serialization.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A gift log entry of a notice.
 */
public class GiftBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public int amount;

    public GiftBean() {
    }

    protected GiftBean(Parcel in) {
        // Reads in the order writeToParcel writes, a long and then an int. Changing one side alone
        // mixes up the fields.
        this.id = in.readLong();
        this.amount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.amount);
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel source) {
            return new GiftBean(source);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
