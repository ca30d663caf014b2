/*
 * A goods category that moves between Android components as a Parcelable or by Java serialization;
 * the choosed flag is parcelled along with id and name, so a pick made before the trip is still
 * set after it.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A goods category; choosed marks the one picked on screen.
 */
public class GoodsCategoriesBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so a missing id stays null; writeValue/readValue keep the null across a Parcel.
     */
    public Long id;
    public String name;
    private boolean choosed;

    public GoodsCategoriesBean() {
    }

    protected GoodsCategoriesBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // The flag is one byte, 1 or 0, read at the same position where writeToParcel writes it.
        this.choosed = in.readByte() != 0;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.choosed ? (byte) 1 : (byte) 0);
    }

    public static final Creator<GoodsCategoriesBean> CREATOR = new Creator<GoodsCategoriesBean>() {
        @Override
        public GoodsCategoriesBean createFromParcel(Parcel source) {
            return new GoodsCategoriesBean(source);
        }

        @Override
        public GoodsCategoriesBean[] newArray(int size) {
            return new GoodsCategoriesBean[size];
        }
    };
}
