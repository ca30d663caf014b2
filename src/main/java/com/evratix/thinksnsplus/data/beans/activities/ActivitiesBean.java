/*
 * Holds one activity as a plain data record with public fields and matching getters and setters,
 * and moves it between Android components either by Java serialization or as a Parcelable.
 * writeToParcel first lets BaseListBean write its own state, then appends this class's fields in a
 * fixed order. The Parcel constructor calls super(in) and reads the fields back in exactly that
 * order, and CREATOR routes parcel unmarshalling to that constructor. Setters store what they are
 * given, list reference included, and nothing here checks the values.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.JoinUserBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class ActivitiesBean extends BaseListBean implements Serializable {
    /**
     * Pinned explicitly so Java serialization keeps reading streams written before compatible
     * field changes; changing the number makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 5368398669127456578L;

    public long id;
    public String title;
    public ActivitiesCategoryBean category;
    public UserInfoBean creator;
    public long user_id;
    public Avatar avatar;// 浏览者头像
    public boolean wantJoin;
    public boolean interested;
    public int want_joins_count;
    public int interesteds_count;
    public String date;// 活动时间
    public String content;
    public String area;
    public String address;
    public int expense;
    public int validate;
    /**
     * Latitude and longitude stay strings end to end: they are parceled with writeString and never
     * parsed here, so no numeric check happens in this class.
     */
    public String latitude;
    public String longitude;
    public int comments_count;
    public String delete_at;// 是否已删除（是否取消 0否 大于 0是）
    public List<JoinUserBean> list_join;// 用户头像列表
    public int has_join;// 是否接头像 0否 大于0是

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public ActivitiesCategoryBean getCategory() {
        return category;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public UserInfoBean getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public String getDelete_at() {
        return delete_at;
    }

    public int getExpense() {
        return expense;
    }

    public int getHas_join() {
        return has_join;
    }

    public long getId() {
        return id;
    }

    public int getInteresteds_count() {
        return interesteds_count;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<JoinUserBean> getList_join() {
        return list_join;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getValidate() {
        return validate;
    }

    public int getWant_joins_count() {
        return want_joins_count;
    }

    public boolean isInterested() {
        return interested;
    }

    public boolean isWantJoin() {
        return wantJoin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setCategory(ActivitiesCategoryBean category) {
        this.category = category;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(UserInfoBean creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelete_at(String delete_at) {
        this.delete_at = delete_at;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public void setHas_join(int has_join) {
        this.has_join = has_join;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterested(boolean interested) {
        this.interested = interested;
    }

    public void setInteresteds_count(int interesteds_count) {
        this.interesteds_count = interesteds_count;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setList_join(List<JoinUserBean> list_join) {
        this.list_join = list_join;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public void setWantJoin(boolean wantJoin) {
        this.wantJoin = wantJoin;
    }

    public void setWant_joins_count(int want_joins_count) {
        this.want_joins_count = want_joins_count;
    }

    /**
     * Returning 0 declares that the parceled contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first; the Parcel constructor's super(in) consumes it before its
        // own reads, so these two calls must stay paired.
        super.writeToParcel(dest, flags);
        // The write order below is the parcel layout. Each write must line up with the read at the
        // same position in ActivitiesBean(Parcel); adding, removing or reordering a field on one
        // side only shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // writeParcelable stores the class name plus the contents, or a null marker, so a null
        // category, creator or avatar comes back as null.
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeLong(this.user_id);
        dest.writeParcelable(this.avatar, flags);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.wantJoin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.interested ? (byte) 1 : (byte) 0);
        dest.writeInt(this.want_joins_count);
        dest.writeInt(this.interesteds_count);
        dest.writeString(this.date);
        dest.writeString(this.content);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeInt(this.expense);
        dest.writeInt(this.validate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.comments_count);
        dest.writeString(this.delete_at);
        // writeTypedList writes the element count and then each JoinUserBean without class names;
        // a null list is written as count -1 and restored as null, while an empty list stays
        // empty.
        dest.writeTypedList(this.list_join);
        dest.writeInt(this.has_join);
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public ActivitiesBean() {
    }

    /**
     * Rebuilds an instance only from a parcel laid out by writeToParcel; any other layout yields
     * misaligned values or a read failure.
     */
    public ActivitiesBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.title = in.readString();
        // Each nested object is read with its own type's class loader so the class name stored by
        // writeParcelable can be resolved.
        this.category = in.readParcelable(ActivitiesCategoryBean.class.getClassLoader());
        this.creator = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.user_id = in.readLong();
        this.avatar = in.readParcelable(com.evratix.baseproject.base.Avatar.class.getClassLoader());
        this.wantJoin = in.readByte() != 0;
        this.interested = in.readByte() != 0;
        this.want_joins_count = in.readInt();
        this.interesteds_count = in.readInt();
        this.date = in.readString();
        this.content = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.expense = in.readInt();
        this.validate = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.comments_count = in.readInt();
        this.delete_at = in.readString();
        // Elements are built through JoinUserBean.CREATOR directly, matching writeTypedList, which
        // stored no class names.
        this.list_join = in.createTypedArrayList(JoinUserBean.CREATOR);
        this.has_join = in.readInt();
    }

    /**
     * Android finds this static field by its name when unmarshalling; createFromParcel delegates
     * to the Parcel constructor and newArray allocates an empty array of the requested length.
     */
    public static final Parcelable.Creator<ActivitiesBean> CREATOR = new Parcelable.Creator<ActivitiesBean>() {
        @Override
        public ActivitiesBean createFromParcel(Parcel source) {
            return new ActivitiesBean(source);
        }

        @Override
        public ActivitiesBean[] newArray(int size) {
            return new ActivitiesBean[size];
        }
    };
}
