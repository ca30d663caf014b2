/*
 * Holds an event category's id and name and carries them as a Parcel or by serialization.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The category of an event.
 */
public class ActivitiesCategoryBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String name;

    public ActivitiesCategoryBean() {
    }

    protected ActivitiesCategoryBean(Parcel in) {
        // Reads the long id and then the name string, the order writeToParcel uses. Changing one
        // side alone mixes up the fields.
        this.id = in.readLong();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Android looks up this field by name to rebuild the bean from a Parcel, and newArray supplies
     * typed arrays.
     */
    public static final Creator<ActivitiesCategoryBean> CREATOR = new Creator<ActivitiesCategoryBean>() {
        @Override
        public ActivitiesCategoryBean createFromParcel(Parcel source) {
            return new ActivitiesCategoryBean(source);
        }

        @Override
        public ActivitiesCategoryBean[] newArray(int size) {
            return new ActivitiesCategoryBean[size];
        }
    };
}
