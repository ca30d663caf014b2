// Stand-in for the youth Banner 1.x library (com.youth.banner), which is not served on Maven Central.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner item into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
