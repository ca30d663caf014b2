/*
 * Holds one notification record as a list item, with its id, its creation and read timestamps and
 * a NoticeData payload, and moves all of it to and from an Android Parcel. NoticeData groups the
 * optional objects a notification can point at: a circle topic, the sending user, a feed, a gift
 * log, a comment and an event. Each of these is written as a nested Parcelable. In both classes
 * the write side and the read side must keep the same field order, because a Parcel is read back
 * by position and not by name.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.notify.EventInfo;
import com.evratix.thinksnsplus.data.beans.notify.SystemInfo;

/**
 * @Describe 消息通知返回体
 */

public class UserNoticeBean extends BaseListBean {

    public String id;
    /**
     * Any member of the payload may be null, and so may data itself. writeParcelable records a
     * null marker and readParcelable returns null for it. A notification that carries only a
     * sender and a comment therefore comes back with the other four fields still null.
     */
    public NoticeData data;
    public String created_at;
    public String read_at;

    public String getCreated_at() {
        return created_at;
    }

    public NoticeData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(NoticeData data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    /**
     * Payload of one notification. A new field must be added to writeToParcel and to the Parcel
     * constructor at the same position, or every field read after it shifts.
     */
    public static class NoticeData implements Parcelable {
        public CircleListBean topic;// 圈子数据
        public UserInfoBean sender;// 用户展示
        public DynamicDetailBean feed;// 动态
        public GiftBean log; // 礼物数据
        public NoticeCommentBean comment;// 评论
        public SystemInfo.DataBean.EventBean event;// 活动
        public CircleListBean getTopic() {
            return topic;
        }

        public UserInfoBean getSender() {
            return sender;
        }

        public DynamicDetailBean getFeed() {
            return feed;
        }

        public GiftBean getLog() {
            return log;
        }

        public NoticeCommentBean getComment() {
            return comment;
        }

        public SystemInfo.DataBean.EventBean getEvent() {
            return event;
        }

        public void setComment(NoticeCommentBean comment) {
            this.comment = comment;
        }

        public void setEvent(SystemInfo.DataBean.EventBean event) {
            this.event = event;
        }

        public void setFeed(DynamicDetailBean feed) {
            this.feed = feed;
        }

        public void setLog(GiftBean log) {
            this.log = log;
        }

        public void setSender(UserInfoBean sender) {
            this.sender = sender;
        }

        public void setTopic(CircleListBean topic) {
            this.topic = topic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes topic, sender, feed, log, comment, then event. The Parcel constructor below
            // reads in exactly this sequence; swapping two lines would hand one bean's bytes to
            // another type's CREATOR.
            dest.writeParcelable(this.topic, flags);
            dest.writeParcelable(this.sender, flags);
            dest.writeParcelable(this.feed, flags);
            dest.writeParcelable(this.log, flags);
            dest.writeParcelable(this.comment, flags);
            dest.writeParcelable(this.event, flags);
        }

        public NoticeData() {
        }

        public NoticeData(Parcel in) {
            // writeParcelable stores each bean's class name, and readParcelable uses the given
            // class loader to resolve that name to the class whose CREATOR rebuilds it.
            this.topic = in.readParcelable(CircleListBean.class.getClassLoader());
            this.sender = in.readParcelable(UserInfoBean.class.getClassLoader());
            this.feed = in.readParcelable(DynamicDetailBean.class.getClassLoader());
            this.log = in.readParcelable(GiftBean.class.getClassLoader());
            this.comment = in.readParcelable(NoticeCommentBean.class.getClassLoader());
            this.event = in.readParcelable(EventInfo.DataBean.class.getClassLoader());
        }

        /**
         * Android's Parcelable contract requires this; createFromParcel rebuilds a NoticeData from
         * its bytes and newArray supplies typed arrays.
         */
        public static final Parcelable.Creator<NoticeData> CREATOR = new Parcelable.Creator<NoticeData>() {
            @Override
            public NoticeData createFromParcel(Parcel source) {
                return new NoticeData(source);
            }

            @Override
            public NoticeData[] newArray(int size) {
                return new NoticeData[size];
            }
        };
    }

    public UserNoticeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base list bean writes its own fields first. The Parcel constructor calls super(in)
        // before reading anything, so both sides keep the base data at the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.created_at);
        dest.writeString(this.read_at);
        // The payload goes last, after the three strings, matching the final read in the Parcel
        // constructor.
        dest.writeParcelable(this.data, flags);
    }

    public UserNoticeBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.created_at = in.readString();
        this.read_at = in.readString();
        // Must stay the last read, mirroring writeToParcel; a null payload comes back null.
        this.data = in.readParcelable(NoticeData.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserNoticeBean> CREATOR = new Parcelable.Creator<UserNoticeBean>() {
        @Override
        public UserNoticeBean createFromParcel(Parcel source) {
            return new UserNoticeBean(source);
        }

        @Override
        public UserNoticeBean[] newArray(int size) {
            return new UserNoticeBean[size];
        }
    };
}
