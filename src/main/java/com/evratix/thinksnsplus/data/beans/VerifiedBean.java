/*
 * Holds a user's verification record so it can be parsed by Gson, cached, serialized and passed
 * between Android components. Gson fills it from JSON, and two annotated fields take their values
 * from the keys "state" and "desc". status holds one of the three VERIFI_STATE constants and
 * starts at the waiting value. Personal details sit in flat string fields. An ID card, an
 * organisation and two name-and-number holders are nested beans that implement both Parcelable and
 * Serializable. writeToParcel and the Parcel constructor move the same twenty fields in the same
 * order, with the nested beans last, and each nested bean keeps its own matching write and read
 * pair.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.cache.CacheBean;

import java.io.Serializable;

public class VerifiedBean extends CacheBean implements Parcelable, Serializable {
    /**
     * A fixed value lets Java serialization accept copies stored earlier as long as the class
     * changes compatibly; changing it makes those copies fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 8258245331800324563L;
    public static final int VERIFI_STATE_SUCCESS = 1;// 认证成功
    public static final int VERIFI_STATE_REFUSED = 0;// 被拒绝
    public static final int VERIFI_STATE_WAIT = -1;// 等待
    public long user_id;
    public String type;
    public String icon;
    /**
     * Defaults to VERIFI_STATE_WAIT. When Gson builds the bean through the no-argument constructor
     * and the JSON has no "state" key, the record reads as pending (-1), not as refused (0, the
     * plain int default).
     */
    @SerializedName("state")
    public int status = VERIFI_STATE_WAIT;
    /**
     * Filled from the JSON key "desc". Renaming the Java field leaves that mapping intact; editing
     * the annotation changes it.
     */
    @SerializedName("desc")
    public String description;
    /**
     * Starts as an empty string, not null. The parcel round trip carries whatever value is
     * present, so a null set through setSlogan is still null after unparceling.
     */
    public String slogan = "";
    public String wait_message;
    public String reject_message;
    public String created_at;
    public String updated_at;
    /**
     * The four nested beans may each be null. They are parcelled with writeParcelable, which
     * writes a null marker that reads back as null.
     */
    public VerifyUserIDCardBean id_card;
    public VerifyOrgBean org;
    /**
     * person and owner share one type. In a parcel they are told apart only by position: person is
     * written and read before owner.
     */
    public VertifyUserBean person;
    public VertifyUserBean owner;
    /**
     * 个人身份
     */
    public String real_name;
    public String phone_number;
    public String address;
    public String school;
    public String education;
    public String student_number;

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getEducation() {
        return education;
    }

    public String getIcon() {
        return icon;
    }

    public VerifyUserIDCardBean getId_card() {
        return id_card;
    }

    public VerifyOrgBean getOrg() {
        return org;
    }

    public VertifyUserBean getOwner() {
        return owner;
    }

    public VertifyUserBean getPerson() {
        return person;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getReject_message() {
        return reject_message;
    }

    public String getSchool() {
        return school;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getStatus() {
        return status;
    }

    public String getStudent_number() {
        return student_number;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getWait_message() {
        return wait_message;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId_card(VerifyUserIDCardBean id_card) {
        this.id_card = id_card;
    }

    public void setOrg(VerifyOrgBean org) {
        this.org = org;
    }

    public void setOwner(VertifyUserBean owner) {
        this.owner = owner;
    }

    public void setPerson(VertifyUserBean person) {
        this.person = person;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReject_message(String reject_message) {
        this.reject_message = reject_message;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Takes any int without a check; this class defines only 1, 0 and -1.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setWait_message(String wait_message) {
        this.wait_message = wait_message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long, then type and icon, then status as an int, then twelve more strings, and
        // finally the four nested beans. This differs from the declaration order, where the nested
        // beans come before the personal strings. When inserting a field, follow this method and
        // the Parcel constructor, not the field list.
        dest.writeLong(this.user_id);
        dest.writeString(this.type);
        dest.writeString(this.icon);
        dest.writeInt(this.status);
        dest.writeString(this.description);
        dest.writeString(this.slogan);
        dest.writeString(this.wait_message);
        dest.writeString(this.reject_message);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.real_name);
        dest.writeString(this.phone_number);
        dest.writeString(this.address);
        dest.writeString(this.school);
        dest.writeString(this.education);
        dest.writeString(this.student_number);
        // Written after all primitive and string fields. writeParcelable also records each bean's
        // class name, so the reading side passes a class loader that can resolve it.
        dest.writeParcelable(this.id_card, flags);
        dest.writeParcelable(this.org, flags);
        dest.writeParcelable(this.person, flags);
        dest.writeParcelable(this.owner, flags);
    }

    public VerifiedBean() {
    }

    /**
     * Reads in the same order as writeToParcel. The parcelled status replaces the -1 default, and
     * the parcelled slogan replaces the "" default, which yields null if null was written.
     */
    public VerifiedBean(Parcel in) {
        this.user_id = in.readLong();
        this.type = in.readString();
        this.icon = in.readString();
        this.status = in.readInt();
        this.description = in.readString();
        this.slogan = in.readString();
        this.wait_message = in.readString();
        this.reject_message = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.real_name = in.readString();
        this.phone_number = in.readString();
        this.address = in.readString();
        this.school = in.readString();
        this.education = in.readString();
        this.student_number = in.readString();
        this.id_card = in.readParcelable(VerifyUserIDCardBean.class.getClassLoader());
        this.org = in.readParcelable(VerifyOrgBean.class.getClassLoader());
        this.person = in.readParcelable(VertifyUserBean.class.getClassLoader());
        // Uses the same loader as person; the second VertifyUserBean in the stream always goes
        // into owner.
        this.owner = in.readParcelable(VertifyUserBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this; createFromParcel rebuilds the record through
     * the Parcel constructor above.
     */
    public static final Parcelable.Creator<VerifiedBean> CREATOR = new Parcelable.Creator<VerifiedBean>() {
        @Override
        public VerifiedBean createFromParcel(Parcel source) {
            return new VerifiedBean(source);
        }

        @Override
        public VerifiedBean[] newArray(int size) {
            return new VerifiedBean[size];
        }
    };


    /**
     * A name and a number, used for both person and owner. Only this class's own two string fields
     * travel in its parcel.
     */
    public static class VertifyUserBean implements Serializable, Parcelable {
        /**
         * Each nested bean declares its own version id, because Java serialization checks the
         * version of every class it meets in the object graph.
         */
        public static final long serialVersionUID = 8258245331800324564L;
        public String name;
        public String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name then number; the Parcel constructor reads them back in that order.
            dest.writeString(this.name);
            dest.writeString(this.number);
        }

        public VertifyUserBean() {
        }

        public VertifyUserBean(Parcel in) {
            this.name = in.readString();
            this.number = in.readString();
        }

        public static final Creator<VertifyUserBean> CREATOR = new Creator<VertifyUserBean>() {
            @Override
            public VertifyUserBean createFromParcel(Parcel source) {
                return new VertifyUserBean(source);
            }

            @Override
            public VertifyUserBean[] newArray(int size) {
                return new VertifyUserBean[size];
            }
        };
    }

    /**
     * Holds an organisation's name, address and a certificate Avatar. The two strings are
     * parcelled first and the certificate last, matching its Parcel constructor.
     */
    public static class VerifyOrgBean implements Parcelable, Serializable {
        public static final long serialVersionUID = 8258245333800324564L;
        public Avatar certificate;
        public String name;
        public String address;

        public String getAddress() {
            return address;
        }

        public Avatar getCertificate() {
            return certificate;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCertificate(Avatar certificate) {
            this.certificate = certificate;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is name, address, certificate, which differs from the declaration
            // order where certificate comes first.
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeParcelable(this.certificate, flags);
        }

        public VerifyOrgBean() {
        }

        public VerifyOrgBean(Parcel in) {
            this.name = in.readString();
            this.address = in.readString();
            // Reads back null if no certificate was set when the bean was written.
            this.certificate = in.readParcelable(Avatar.class.getClassLoader());
        }

        public static final Creator<VerifyOrgBean> CREATOR = new Creator<VerifyOrgBean>() {
            @Override
            public VerifyOrgBean createFromParcel(Parcel source) {
                return new VerifyOrgBean(source);
            }

            @Override
            public VerifyOrgBean[] newArray(int size) {
                return new VerifyOrgBean[size];
            }
        };
    }

    /**
     * Holds an ID card number plus front and rear Avatars. The parcel carries front, rear, then
     * number, and the Parcel constructor reads them in that order.
     */
    public static class VerifyUserIDCardBean implements Parcelable, Serializable {
        public static final long serialVersionUID = 8258245331800323565L;
        public String number;
        public Avatar front;
        public Avatar rear;

        public Avatar getFront() {
            return front;
        }

        public String getNumber() {
            return number;
        }

        public Avatar getRear() {
            return rear;
        }

        public void setFront(Avatar front) {
            this.front = front;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRear(Avatar rear) {
            this.rear = rear;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both Avatars go before the number string; moving the string first would make
            // readParcelable consume string bytes as a class name.
            dest.writeParcelable(this.front, flags);
            dest.writeParcelable(this.rear, flags);
            dest.writeString(this.number);
        }

        public VerifyUserIDCardBean() {
        }

        public VerifyUserIDCardBean(Parcel in) {
            this.front = in.readParcelable(Avatar.class.getClassLoader());
            this.rear = in.readParcelable(Avatar.class.getClassLoader());
            // The number is read last, after both Avatars, mirroring writeToParcel.
            this.number = in.readString();
        }

        public static final Parcelable.Creator<VerifyUserIDCardBean> CREATOR = new Parcelable.Creator<VerifyUserIDCardBean>() {
            @Override
            public VerifyUserIDCardBean createFromParcel(Parcel source) {
                return new VerifyUserIDCardBean(source);
            }

            @Override
            public VerifyUserIDCardBean[] newArray(int size) {
                return new VerifyUserIDCardBean[size];
            }
        };
    }

}
