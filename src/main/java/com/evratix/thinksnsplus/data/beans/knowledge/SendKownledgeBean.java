/*
 * Collects the values of an outgoing submission in nullable wrapper types, so an unset field stays
 * null rather than turning into 0 or false. The no-arg constructor starts price and score at 0 and
 * leaves everything else null; callers then fill fields directly or through setters. The object
 * supports both Java serialization and Parcelable. writeToParcel emits every field in one fixed
 * order that the Parcel constructor reads back one for one.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SendKownledgeBean implements Parcelable ,Serializable{
    /**
     * Fixed so serialized instances stay readable after compatible edits to the class.
     */
    public static final long serialVersionUID = -4081959011404212629L;
    public  Integer author_id;//	true	integer	作者id（目前只能是当前登录用户）
    public  Integer category_id;//	true	integer	分类id
    public  String cover;//	true	string	封面图hash
    public  String title;//	true	string	标题
    public  String subtitle;//	false	string	副标题
    public  String intro;//	true	string	简介
    /**
     * Both price and score start at 0 from the no-arg constructor, but either can still be null
     * after a setter call or after reading a parcel that held null.
     */
    public  Integer price;//	false	integer	售价（单位：积分，超过0即开启付费模式）
    public  Integer score;//	false	integer	在付费模式下，作者预估订阅一年的用户数标准值，影响作者收入分成
    public  Boolean chapters_enabled;// 默认true
    public  String free_content;    //      免费内容描述（开启付费模式后必填）
    public  String paid_content;  //    付费内容描述（开启付费模式后必填）

    public  Integer status;//   news状态值（默认为1）1		草稿	   已发布
    public  Boolean topped;//  news置顶（默认为false）0
    public  Boolean category_topped;//   在分类下的置顶（默认为false）
    public  Boolean author_topped;//   在作者下的置顶（默认为false）

    public Integer getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(Integer author_id) {
        this.author_id = author_id;
    }

    public Boolean getAuthor_topped() {
        return author_topped;
    }

    public void setAuthor_topped(Boolean author_topped) {
        this.author_topped = author_topped;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public Boolean getCategory_topped() {
        return category_topped;
    }

    public void setCategory_topped(Boolean category_topped) {
        this.category_topped = category_topped;
    }

    public Boolean getChapters_enabled() {
        return chapters_enabled;
    }

    public void setChapters_enabled(Boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFree_content() {
        return free_content;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getTopped() {
        return topped;
    }

    public void setTopped(Boolean topped) {
        this.topped = topped;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each wrapper with its type or a null marker, so a null Integer or
        // Boolean survives the round trip instead of collapsing to 0 or false; writeString
        // likewise keeps null strings null.
        dest.writeValue(this.author_id);
        dest.writeValue(this.category_id);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.intro);
        dest.writeValue(this.price);
        dest.writeValue(this.score);
        dest.writeValue(this.chapters_enabled);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        // Every write here has a matching read at the same position in SendKownledgeBean(Parcel);
        // both sides must change together or all later fields are misread.
        dest.writeValue(this.status);
        dest.writeValue(this.topped);
        dest.writeValue(this.category_topped);
        dest.writeValue(this.author_topped);
    }

    /**
     * Only price and score get values here. Every other field, including all Boolean flags, stays
     * null until assigned.
     */
    public SendKownledgeBean() {
        price = 0;
        score = 0;
    }

    /**
     * The 0 defaults of the no-arg constructor are not applied here, so a price or score parceled
     * as null is restored as null.
     */
    public SendKownledgeBean(Parcel in) {
        // readValue returns Object, hence the casts; if the parcel layout drifted out of step with
        // writeToParcel, a cast here would throw ClassCastException.
        this.author_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cover = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.intro = in.readString();
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.chapters_enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.category_topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.author_topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Looked up by Android under this field name; createFromParcel defers to the Parcel
     * constructor and newArray returns an empty array of the given size.
     */
    public static final Parcelable.Creator<SendKownledgeBean> CREATOR = new Parcelable.Creator<SendKownledgeBean>() {
        @Override
        public SendKownledgeBean createFromParcel(Parcel source) {
            return new SendKownledgeBean(source);
        }

        @Override
        public SendKownledgeBean[] newArray(int size) {
            return new SendKownledgeBean[size];
        }
    };
}
