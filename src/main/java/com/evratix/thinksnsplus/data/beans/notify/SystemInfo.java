/*
 * Models one notification record: a string id, two type strings, an int id, a nested payload, and
 * three more strings kept as plain text and never parsed here. The outer class, its DataBean
 * payload and that payload's EventBean are each Parcelable and Serializable. Every writeToParcel
 * emits fields in the order its Parcel constructor reads them. The outer record writes
 * BaseListBean's state first, then its own fields, then nests the DataBean through
 * writeParcelable, which in turn nests the EventBean the same way.
 */
package com.evratix.thinksnsplus.data.beans.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;

public class SystemInfo extends BaseListBean implements Parcelable, Serializable {

    public String id;
    public String type;
    public String notifiable_type;
    /**
     * A primitive int, so it can never be null and is parceled with writeInt, unlike the string
     * fields around it.
     */
    public int notifiable_id;
    public DataBean data;
    public String read_at;
    public String created_at;
    public String updated_at;

    /**
     * super(parcel) must run first to consume BaseListBean's part of the parcel, mirroring
     * super.writeToParcel.
     */
    public SystemInfo(Parcel parcel) {
        super(parcel);
        this.id = parcel.readString();
        this.type = parcel.readString();
        this.notifiable_type = parcel.readString();
        this.notifiable_id = parcel.readInt();
        // The payload is resolved with DataBean's class loader; a null written by writeParcelable
        // reads back as null.
        this.data = parcel.readParcelable(DataBean.class.getClassLoader());
        this.read_at = parcel.readString();
        this.created_at = parcel.readString();
        this.updated_at = parcel.readString();
    }
    public String getCreated_at() {
        return created_at;
    }

    public DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getNotifiable_id() {
        return notifiable_id;
    }

    public String getNotifiable_type() {
        return notifiable_type;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotifiable_id(int notifiable_id) {
        this.notifiable_id = notifiable_id;
    }

    public void setNotifiable_type(String notifiable_type) {
        this.notifiable_type = notifiable_type;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, and the writes below mirror the constructor's reads one
        // for one.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.notifiable_type);
        dest.writeInt(this.notifiable_id);
        // Writing the payload calls DataBean.writeToParcel, which itself calls
        // EventBean.writeToParcel, so a change to either nested layout shows up inside this
        // parcel.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.read_at);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
    }

    /**
     * The field name CREATOR is what Android looks for when unmarshalling; this one defers to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SystemInfo> CREATOR = new Parcelable.Creator<SystemInfo>() {
        @Override
        public SystemInfo createFromParcel(Parcel source) {
            return new SystemInfo(source);
        }

        @Override
        public SystemInfo[] newArray(int size) {
            return new SystemInfo[size];
        }
    };

    /**
     * Like the outer class, its only constructor takes a Parcel. Its parcel form is the type
     * string followed by the event, read back by the constructor.
     */
    public static class DataBean implements Parcelable, Serializable {

        public String type;
        public EventBean event;

        public DataBean(Parcel parcel) {
            this.type = parcel.readString();
            // A null event written by writeParcelable comes back as null here rather than as an
            // empty EventBean.
            this.event = parcel.readParcelable(EventBean.class.getClassLoader());
        }

        public EventBean getEvent() {
            return event;
        }

        public String getType() {
            return type;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeParcelable(this.event, flags);
        }

        /**
         * Used by readParcelable in the outer constructor once the stored class name is resolved
         * to DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Innermost payload of an int id and a message string. Like the classes around it, it is
         * built only from a Parcel.
         */
        public static class EventBean implements Parcelable, Serializable {

            public int id;
            public String message;

            public EventBean(Parcel in) {
                this.id = in.readInt();
                this.message = in.readString();
            }

            public int getId() {
                return id;
            }

            public String getMessage() {
                return message;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The id goes first as an int and the message second; the constructor reads them
                // in that order, so both must change together.
                dest.writeInt(this.id);
                dest.writeString(this.message);
            }

            /**
             * Resolved by name when DataBean's constructor calls readParcelable, and it delegates
             * to the Parcel constructor.
             */
            public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {
                @Override
                public EventBean createFromParcel(Parcel source) {
                    return new EventBean(source);
                }

                @Override
                public EventBean[] newArray(int size) {
                    return new EventBean[size];
                }
            };
        }
    }
}
