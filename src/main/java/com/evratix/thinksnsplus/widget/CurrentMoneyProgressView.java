package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * How much of a goods item's gold part the user's gold covers: a bar at that percent, the price left
 * to pay above it and what the gold deducts below it.
 */
public class CurrentMoneyProgressView extends LinearLayout {
    private final TextView mCurrentPrice;
    private final ProgressBar mProgressBar;
    private final TextView mDescription;

    public CurrentMoneyProgressView(Context context) {
        this(context, null);
    }

    public CurrentMoneyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCurrentPrice = new TextView(context);
        mCurrentPrice.setTextColor(getResources().getColor(R.color.colorShopMoney));
        addView(mCurrentPrice);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDescription = new TextView(context);
        mDescription.setTextColor(getResources().getColor(R.color.normal_for_assist_text));
        addView(mDescription);
    }

    public void setProgress(int percent, String currentPrice, String description) {
        mProgressBar.setProgress(percent);
        mCurrentPrice.setText(currentPrice);
        mDescription.setText(description);
    }
}
