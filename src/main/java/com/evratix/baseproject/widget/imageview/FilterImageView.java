/*
 * Draws the picture as usual and, while the flag is on, paints the tag after the picture so that
 * it lies on top.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that marks an animated picture with a "GIF" tag in its bottom right corner.
 */
public class FilterImageView extends AppCompatImageView {
    private static final String GIF_TAG = "GIF";
    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIshowGifTag;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTagPaint.setColor(Color.WHITE);
        mTagPaint.setTextAlign(Paint.Align.RIGHT);
        // This is 12 scaled by screen density, about 12 dp; at density 2 it gives 24 px.
        mTagPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setIshowGifTag(boolean ishowGifTag) {
        mIshowGifTag = ishowGifTag;
        // invalidate() asks for a redraw, so the tag appears or goes at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIshowGifTag) {
            // With RIGHT alignment, x is the text's right end, just inside the padding;
            // subtracting descent lifts the baseline so the letters stay above the bottom padding.
            canvas.drawText(GIF_TAG, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - mTagPaint.descent(), mTagPaint);
        }
    }
}
