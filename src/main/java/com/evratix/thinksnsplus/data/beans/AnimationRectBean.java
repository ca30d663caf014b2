/*
 * Records the on-screen rectangle of an image view and carries it between screens in a Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Where a picture stood on screen, so a viewer can open from it; empty for a picture off screen.
 */
public class AnimationRectBean implements Parcelable {
    public Rect globalRect = new Rect();

    public AnimationRectBean() {
    }

    public static AnimationRectBean buildFromImageView(ImageView imageView) {
        AnimationRectBean bean = new AnimationRectBean();
        // getGlobalVisibleRect fills globalRect in window coordinates. Its boolean result is
        // dropped, so callers see only the rectangle.
        imageView.getGlobalVisibleRect(bean.globalRect);
        return bean;
    }

    protected AnimationRectBean(Parcel in) {
        // Reads back the single Rect that writeToParcel wrote, so both sides must keep handling
        // just this one field.
        this.globalRect = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.globalRect, flags);
    }

    public static final Creator<AnimationRectBean> CREATOR = new Creator<AnimationRectBean>() {
        @Override
        public AnimationRectBean createFromParcel(Parcel source) {
            return new AnimationRectBean(source);
        }

        @Override
        public AnimationRectBean[] newArray(int size) {
            return new AnimationRectBean[size];
        }
    };
}
