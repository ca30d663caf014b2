/*
 * Holds one delivery address and carries it between Android components, either as a Parcelable or
 * by Java serialization. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR links the two, so a field added on one side must be added
 * at the same place on the other.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A delivery address of the logged-in user: who takes the goods, where, and whether it is the default one.
 */
public class GoodsAddressBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public Long id;
    public String name;
    public String phone;
    public String city;
    public String county;
    public String detail;
    public boolean is_default;

    public GoodsAddressBean() {
    }

    public boolean isIs_default() {
        return is_default;
    }

    protected GoodsAddressBean(Parcel in) {
        // The boxed id goes through writeValue/readValue, which keep null, so an address with no
        // id comes back with a null id rather than 0.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.detail = in.readString();
        // The flag is one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        this.is_default = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.detail);
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
    }

    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel source) {
            return new GoodsAddressBean(source);
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            return new GoodsAddressBean[size];
        }
    };
}
