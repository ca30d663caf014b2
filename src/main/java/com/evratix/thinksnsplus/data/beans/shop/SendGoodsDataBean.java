/*
 * Collects the fields of the goods form and carries them between Android components as a
 * Parcelable or by Java serialization. Every number is a boxed Integer or Long passed through
 * writeValue/readValue, so a field left empty stays null after a round trip instead of becoming 0.
 * For photos and detail pictures it keeps two forms side by side: the server objects of an edited
 * goods item and the node strings to send. The Parcel constructor reads all twenty fields in the
 * order writeToParcel writes them, and the nested SendMediaBean and ThirdGoodsAddressContainerBean
 * are parcelled through their own CREATOR and writeToParcel.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The goods form as it is filled in and sent to create or update a goods item. Prices are in fen,
 * score in gold; a null field is left unset.
 */
public class SendGoodsDataBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * An Integer here, while GoodsBean holds category_id as a String, so copying between the two
     * needs a conversion, for example the string "12" to the Integer 12.
     */
    private Integer category_id;
    private Long price;
    /**
     * An Integer, while GoodsBean's score is a long, so a score above 2147483647 would not fit
     * here.
     */
    private Integer score;
    private Long market_price;
    private String buying_read;
    private Long goodsId;
    /**
     * netPhotos keeps whole server MediaBean objects and photos keeps only node strings; nothing
     * in this class links them, so keeping them in step is left to the caller.
     */
    private List<GoodsBean.MediaBean> netPhotos;
    private List<GoodsBean.FileBean> netContentImages;
    private String top_text;
    private String bottom_text;
    private List<String> options;
    private List<String> remote_areas;
    /**
     * These limits are Integers, unlike the ints in GoodsBean, so an unset limit stays null here
     * where GoodsBean reads 0.
     */
    private Integer buy_limit_qty;
    private Integer buy_limit_days;
    private Integer order_max_qty;
    private Integer order_min_qty;
    private List<SendMediaBean> photos;
    /**
     * Plain node strings, one per detail picture, written with writeStringList.
     */
    private List<String> content_images;
    /**
     * May stay null when no other shop is given; writeParcelable carries the null through.
     */
    private ThirdGoodsAddressContainerBean third_parties;

    public SendGoodsDataBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(Long market_price) {
        this.market_price = market_price;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    /** The goods being edited, null for a new one. */
    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    /** The photos the edited goods already has on the server. */
    public List<GoodsBean.MediaBean> getNetPhotos() {
        return netPhotos;
    }

    public void setNetPhotos(List<GoodsBean.MediaBean> netPhotos) {
        this.netPhotos = netPhotos;
    }

    /** The detail pictures the edited goods already has on the server. */
    public List<GoodsBean.FileBean> getNetContentImages() {
        return netContentImages;
    }

    public void setNetContentImages(List<GoodsBean.FileBean> netContentImages) {
        this.netContentImages = netContentImages;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * The list reference is stored as given, with no copy, so later changes by the caller show up
     * in this object; the other list setters work the same way.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    public Integer getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public void setBuy_limit_qty(Integer buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public Integer getBuy_limit_days() {
        return buy_limit_days;
    }

    public void setBuy_limit_days(Integer buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public Integer getOrder_max_qty() {
        return order_max_qty;
    }

    public void setOrder_max_qty(Integer order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public Integer getOrder_min_qty() {
        return order_min_qty;
    }

    public void setOrder_min_qty(Integer order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    /** The photos as sent: nodes of stored files. */
    public List<SendMediaBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<SendMediaBean> photos) {
        this.photos = photos;
    }

    /** The detail pictures as sent: nodes of stored files. */
    public List<String> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    public ThirdGoodsAddressContainerBean getThird_parties() {
        return third_parties;
    }

    public void setThird_parties(ThirdGoodsAddressContainerBean third_parties) {
        this.third_parties = third_parties;
    }

    /**
     * Reads back in exactly the order of writeToParcel; a field inserted in one place but not the
     * other shifts every later value, and those reads then fail or return wrong data.
     */
    protected SendGoodsDataBean(Parcel in) {
        this.title = in.readString();
        // readValue returns the boxed value, or null, as writeValue stored it; the cast must match
        // the type that was written, Integer here and Long for price.
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.market_price = (Long) in.readValue(Long.class.getClassLoader());
        this.buying_read = in.readString();
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
        // The server lists are rebuilt with GoodsBean's nested CREATORs; a null list written as -1
        // is read back as null, not empty.
        this.netPhotos = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.netContentImages = in.createTypedArrayList(GoodsBean.FileBean.CREATOR);
        this.top_text = in.readString();
        this.bottom_text = in.readString();
        this.options = in.createStringArrayList();
        this.remote_areas = in.createStringArrayList();
        // The four limits are read as nullable Integers in the order qty, days, max, min, as they
        // are written.
        this.buy_limit_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buy_limit_days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_max_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_min_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        // The send-form photos use SendMediaBean.CREATOR, unlike netPhotos above.
        this.photos = in.createTypedArrayList(SendMediaBean.CREATOR);
        this.content_images = in.createStringArrayList();
        // A null container written by writeParcelable comes back as null.
        this.third_parties = in.readParcelable(ThirdGoodsAddressContainerBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Nothing inside is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the same twenty fields in the same order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeValue(this.category_id);
        // writeValue puts a type tag before the value, which lets a null price be told apart from
        // a set one when it is read.
        dest.writeValue(this.price);
        dest.writeValue(this.score);
        dest.writeValue(this.market_price);
        dest.writeString(this.buying_read);
        dest.writeValue(this.goodsId);
        dest.writeTypedList(this.netPhotos);
        dest.writeTypedList(this.netContentImages);
        dest.writeString(this.top_text);
        dest.writeString(this.bottom_text);
        dest.writeStringList(this.options);
        dest.writeStringList(this.remote_areas);
        dest.writeValue(this.buy_limit_qty);
        dest.writeValue(this.buy_limit_days);
        dest.writeValue(this.order_max_qty);
        dest.writeValue(this.order_min_qty);
        // writeTypedList writes no class names, so the reader must pass SendMediaBean.CREATOR.
        dest.writeTypedList(this.photos);
        dest.writeStringList(this.content_images);
        dest.writeParcelable(this.third_parties, flags);
    }

    /**
     * The static field the Parcel framework looks up to rebuild this form; newArray only allocates
     * null slots.
     */
    public static final Creator<SendGoodsDataBean> CREATOR = new Creator<SendGoodsDataBean>() {
        @Override
        public SendGoodsDataBean createFromParcel(Parcel source) {
            return new SendGoodsDataBean(source);
        }

        @Override
        public SendGoodsDataBean[] newArray(int size) {
            return new SendGoodsDataBean[size];
        }
    };

    /**
     * One photo as sent: the node of a picture, or of a video and its cover.
     */
    public static class SendMediaBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Null for a plain picture; the one-argument constructor sets only image.
         */
        public String video;
        public String image;

        public SendMediaBean() {
        }

        /** A picture. */
        public SendMediaBean(String image) {
            this.image = image;
        }

        /**
         * video is read before image, matching writeToParcel; writeString/readString keep a null
         * as null.
         */
        protected SendMediaBean(Parcel in) {
            this.video = in.readString();
            this.image = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.video);
            dest.writeString(this.image);
        }

        /**
         * Used by the Parcel constructor's createTypedArrayList for photos.
         */
        public static final Creator<SendMediaBean> CREATOR = new Creator<SendMediaBean>() {
            @Override
            public SendMediaBean createFromParcel(Parcel source) {
                return new SendMediaBean(source);
            }

            @Override
            public SendMediaBean[] newArray(int size) {
                return new SendMediaBean[size];
            }
        };
    }

    /**
     * The same goods in other shops.
     */
    public static class ThirdGoodsAddressContainerBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Either field may be null when the goods is not listed in that shop; readParcelable keeps
         * the null.
         */
        public ThirdGoodsAddressBean tmall;
        public ThirdGoodsAddressBean taobao;

        public ThirdGoodsAddressContainerBean() {
        }

        /**
         * Reads the two fields in the order writeToParcel writes them, the first field first.
         */
        protected ThirdGoodsAddressContainerBean(Parcel in) {
            this.tmall = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.taobao = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.tmall, flags);
            dest.writeParcelable(this.taobao, flags);
        }

        public static final Creator<ThirdGoodsAddressContainerBean> CREATOR = new Creator<ThirdGoodsAddressContainerBean>() {
            @Override
            public ThirdGoodsAddressContainerBean createFromParcel(Parcel source) {
                return new ThirdGoodsAddressContainerBean(source);
            }

            @Override
            public ThirdGoodsAddressContainerBean[] newArray(int size) {
                return new ThirdGoodsAddressContainerBean[size];
            }
        };
    }

    /**
     * A goods item in another shop, by its id there.
     */
    public static class ThirdGoodsAddressBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Read and written as one string; a null stays null.
         */
        public String id;

        public ThirdGoodsAddressBean() {
        }

        protected ThirdGoodsAddressBean(Parcel in) {
            this.id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        public static final Creator<ThirdGoodsAddressBean> CREATOR = new Creator<ThirdGoodsAddressBean>() {
            @Override
            public ThirdGoodsAddressBean createFromParcel(Parcel source) {
                return new ThirdGoodsAddressBean(source);
            }

            @Override
            public ThirdGoodsAddressBean[] newArray(int size) {
                return new ThirdGoodsAddressBean[size];
            }
        };
    }
}
