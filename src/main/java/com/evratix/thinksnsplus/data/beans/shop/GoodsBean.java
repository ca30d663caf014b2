/*
 * Carries a goods item, with its owner, category, media, prices, texts and purchase limits,
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel both handle
 * BaseListBean's part first through super, then the fields here in one fixed order. The nested
 * FileBean, MediaBean and BuyConditionsBean are parcelled inside it through their own CREATORs and
 * writeToParcel methods. Parcel data has no field names, so each read depends only on its
 * position.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the shop as the server hands it out. Prices are in fen, score in gold.
 */
public class GoodsBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so an unknown id stays null; it is parcelled with writeValue, which keeps null.
     */
    public Long id;
    public String title;
    /**
     * The owner's id and the owner object are kept and parcelled separately, and nothing here
     * keeps them in step.
     */
    public Long user_id;
    public UserInfoBean user;
    /**
     * Held as a string here, while the send form uses an Integer, so copying a value between the
     * two needs a conversion.
     */
    public String category_id;
    public GoodsCategoriesBean category;
    public List<MediaBean> photos;
    public List<FileBean> content_images;
    /**
     * price, score and market_price are primitives: a missing value reads as 0, and each is
     * parcelled with writeLong.
     */
    public long price;
    public long score;
    public long market_price;
    public long comments_count;
    /**
     * Private with a setter, so the flag can be changed locally; can_comment below has only a
     * getter.
     */
    private boolean liked;
    private boolean can_comment;
    public String deleted_at;
    public String topped_at;
    public String category_topped_at;
    public String top_text;
    public String bottom_text;
    /**
     * May be null; writeParcelable and readParcelable carry a null through.
     */
    public BuyConditionsBean buy_conditions;
    /**
     * Plain ints, so an unset limit arrives as 0 and can't be told apart from a limit of 0; the
     * send form uses nullable Integers for these.
     */
    public int order_min_qty;
    public int order_max_qty;
    public int buy_limit_days;
    public int buy_limit_qty;
    public List<String> options;
    public List<String> remote_areas;
    public String buying_read;

    public GoodsBean() {
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    /**
     * super(in) must come first because writeToParcel writes BaseListBean's part before the fields
     * here; swapping either order makes every later read pick up the wrong bytes.
     */
    protected GoodsBean(Parcel in) {
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        // The class loader lets readParcelable find the class whose name writeParcelable wrote
        // ahead of the data; a null user is read back as null.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.category_id = in.readString();
        this.category = in.readParcelable(GoodsCategoriesBean.class.getClassLoader());
        // Lists are rebuilt with the element CREATOR because writeTypedList stores no class names;
        // a null list is written as -1 and comes back null, not empty.
        this.photos = in.createTypedArrayList(MediaBean.CREATOR);
        this.content_images = in.createTypedArrayList(FileBean.CREATOR);
        this.price = in.readLong();
        this.score = in.readLong();
        this.market_price = in.readLong();
        this.comments_count = in.readLong();
        // Each boolean travels as one byte, 1 or 0, and reads back as true when nonzero.
        this.liked = in.readByte() != 0;
        this.can_comment = in.readByte() != 0;
        this.deleted_at = in.readString();
        this.topped_at = in.readString();
        this.category_topped_at = in.readString();
        this.top_text = in.readString();
        this.bottom_text = in.readString();
        this.buy_conditions = in.readParcelable(BuyConditionsBean.class.getClassLoader());
        this.order_min_qty = in.readInt();
        this.order_max_qty = in.readInt();
        this.buy_limit_days = in.readInt();
        this.buy_limit_qty = in.readInt();
        // String lists keep null: a null list comes back as null.
        this.options = in.createStringArrayList();
        this.remote_areas = in.createStringArrayList();
        this.buying_read = in.readString();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: base part first, then the same field order, so a change here
        // needs the same change there.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.user_id);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.category_id);
        dest.writeParcelable(this.category, flags);
        // writeTypedList stores each element's own writeToParcel output with no class name, so the
        // constructor has to read it back with MediaBean.CREATOR.
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.content_images);
        dest.writeLong(this.price);
        dest.writeLong(this.score);
        dest.writeLong(this.market_price);
        dest.writeLong(this.comments_count);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_comment ? (byte) 1 : (byte) 0);
        dest.writeString(this.deleted_at);
        dest.writeString(this.topped_at);
        dest.writeString(this.category_topped_at);
        dest.writeString(this.top_text);
        dest.writeString(this.bottom_text);
        dest.writeParcelable(this.buy_conditions, flags);
        dest.writeInt(this.order_min_qty);
        dest.writeInt(this.order_max_qty);
        dest.writeInt(this.buy_limit_days);
        dest.writeInt(this.buy_limit_qty);
        dest.writeStringList(this.options);
        dest.writeStringList(this.remote_areas);
        dest.writeString(this.buying_read);
    }

    /**
     * The Parcel framework looks up this static field to rebuild a GoodsBean; newArray only
     * allocates, leaving null slots.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    /**
     * A stored file (picture or video): its address, the node it is referred to by when sent back,
     * and what the server knows of it.
     */
    public static class FileBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        public String url;
        public String node;
        public String vendor;
        public String imgMimeType;
        public int width;
        public int height;

        public FileBean() {
        }

        /**
         * Reads the six fields in the same order writeToParcel below writes them; the strings may
         * come back null and the two sizes as plain ints.
         */
        protected FileBean(Parcel in) {
            this.url = in.readString();
            this.node = in.readString();
            this.vendor = in.readString();
            this.imgMimeType = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.node);
            dest.writeString(this.vendor);
            dest.writeString(this.imgMimeType);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
            @Override
            public FileBean createFromParcel(Parcel source) {
                return new FileBean(source);
            }

            @Override
            public FileBean[] newArray(int size) {
                return new FileBean[size];
            }
        };
    }

    /**
     * One entry of the goods' photos: a picture, or a video with its cover as image.
     */
    public static class MediaBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Either field may be null; readParcelable gives back null for a null written by
         * writeParcelable.
         */
        public FileBean image;
        public FileBean video;

        public MediaBean() {
        }

        /**
         * image is read before video, matching writeToParcel; swapping one side would put the
         * cover into video.
         */
        protected MediaBean(Parcel in) {
            this.image = in.readParcelable(FileBean.class.getClassLoader());
            this.video = in.readParcelable(FileBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.video, flags);
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {
                return new MediaBean(source);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /**
     * What a buyer has to do before buying; a null field is no condition.
     */
    public static class BuyConditionsBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Boxed Integers go through writeValue/readValue, so a missing condition stays null after
         * parcelling instead of turning into 0.
         */
        public Integer checkin;
        public Integer comments;
        public Integer invite_users;
        public Integer share_commodities;
        public Integer share_topics;
        public Integer topic_feeds;
        public Integer topics;

        public BuyConditionsBean() {
        }

        protected BuyConditionsBean(Parcel in) {
            this.checkin = (Integer) in.readValue(Integer.class.getClassLoader());
            this.comments = (Integer) in.readValue(Integer.class.getClassLoader());
            this.invite_users = (Integer) in.readValue(Integer.class.getClassLoader());
            this.share_commodities = (Integer) in.readValue(Integer.class.getClassLoader());
            this.share_topics = (Integer) in.readValue(Integer.class.getClassLoader());
            this.topic_feeds = (Integer) in.readValue(Integer.class.getClassLoader());
            this.topics = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.checkin);
            dest.writeValue(this.comments);
            dest.writeValue(this.invite_users);
            dest.writeValue(this.share_commodities);
            dest.writeValue(this.share_topics);
            dest.writeValue(this.topic_feeds);
            dest.writeValue(this.topics);
        }

        public static final Creator<BuyConditionsBean> CREATOR = new Creator<BuyConditionsBean>() {
            @Override
            public BuyConditionsBean createFromParcel(Parcel source) {
                return new BuyConditionsBean(source);
            }

            @Override
            public BuyConditionsBean[] newArray(int size) {
                return new BuyConditionsBean[size];
            }
        };
    }
}
