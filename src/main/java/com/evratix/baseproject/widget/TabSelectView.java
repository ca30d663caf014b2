package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab bar over a ViewPager: an image button at its left, then one title a page; the chosen title
 * has a line under it and may take its own text size. Sizes come as resource ids (a dimen for the
 * text, an integer of dp for the line).
 */
public class TabSelectView extends FrameLayout {
    /** The line under the chosen title spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line under the chosen title spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final ImageView mLeftImg;
    private final LinearLayout mTabContainer;
    private final View mDivider;
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<View> mLines = new ArrayList<>();
    private int mXOffset;
    private int mYOffset;
    private int mTabChoosedTextSize;
    private int mLineHeightRes;
    private boolean mAdjustMode;
    private int mIndicatorMode = MODE_MATCH_EDGE;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImg = new ImageView(context);
        mLeftImg.setVisibility(GONE);
        row.addView(mLeftImg, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTabContainer = new LinearLayout(context);
        row.addView(mTabContainer, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDivider = new View(context);
        mDivider.setBackgroundResource(R.color.general_for_line);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /** The inset of the line from the tab's sides. */
    public void setXOffset(int xOffset) {
        mXOffset = xOffset;
    }

    /** The distance of the line from the tab's bottom. */
    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    public int getTabChoosedTextSize() {
        return mTabChoosedTextSize;
    }

    /** The chosen title's text size, a dimen resource id (0: the size of the others). */
    public void setTabChoosedTextSize(int tabChoosedTextSize) {
        mTabChoosedTextSize = tabChoosedTextSize;
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    /** The line's height: an integer resource id, in dp (0: 2 dp). */
    public void setDefaultTabLinehegiht(int lineHeightRes) {
        mLineHeightRes = lineHeightRes;
    }

    /** Whether the tabs share the bar's width equally, or each takes its title's width. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setTabSpacingStart(int spacing) {
        mTabContainer.setPadding(spacing, 0, 0, 0);
    }

    public void setIndicatorMode(int indicatorMode) {
        mIndicatorMode = indicatorMode;
    }

    public void setLeftClickListener(Fragment fragment, final TabLeftRightClickListener listener) {
        mLeftImg.setOnClickListener(v -> {
            if (fragment.isAdded()) {
                listener.buttonClick();
            }
        });
    }

    /** The left button's image; 0 hides the button. */
    public void setLeftImg(int resId) {
        mLeftImg.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) {
            mLeftImg.setImageResource(resId);
        }
    }

    /** One tab a title, following the pager's page and turning it when tapped. */
    public void initTabView(final ViewPager viewPager, List<String> titles) {
        mTabContainer.removeAllViews();
        mTitles.clear();
        mLines.clear();
        int lineHeight = mLineHeightRes == 0 ? 2 : getResources().getInteger(mLineHeightRes);
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineHeight, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(mXOffset, 0, mXOffset, 0);
            tab.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View line = new View(getContext());
            line.setBackgroundResource(R.color.themeColor);
            int lineWidth = mIndicatorMode == MODE_WRAP_CONTENT ? (int) title.getPaint().measureText(titles.get(i)) : LayoutParams.MATCH_PARENT;
            LayoutParams lineParams = new LayoutParams(lineWidth, lineHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lineParams.setMargins(mXOffset, 0, mXOffset, mYOffset);
            tab.addView(line, lineParams);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            mTabContainer.addView(tab, mAdjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitles.add(title);
            mLines.add(line);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                choose(position);
            }
        });
        choose(viewPager.getCurrentItem());
    }

    private void choose(int position) {
        float normalSize = getResources().getDimension(R.dimen.size_content_comment);
        for (int i = 0; i < mTitles.size(); i++) {
            boolean chosen = i == position;
            mTitles.get(i).setTextColor(getResources().getColor(chosen ? R.color.important_for_content : R.color.normal_for_assist_text));
            mTitles.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, chosen && mTabChoosedTextSize != 0
                    ? getResources().getDimension(mTabChoosedTextSize) : normalSize);
            mLines.get(i).setVisibility(chosen ? VISIBLE : INVISIBLE);
        }
    }

    public interface TabLeftRightClickListener {
        void buttonClick();
    }
}
