/*
 * Turns a list of UserTagBean into TextView chips for a TagFlowLayout. The constructor used
 * decides the look: one selects the circle background, one sets text colour and size, and the
 * shortest keeps the defaults. getView inflates a fresh chip for each position, then applies the
 * background, the tag name and finally the optional colour and size. A colour or size of 0 means
 * the chip keeps the value from its layout.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserInfoTagsAdapter extends TagAdapter<UserTagBean> {

    public Context context;
    public final LayoutInflater inflater;
    /**
     * 是否使用正常的圆角背景
     */
    public boolean useCircleBackground = false;
    /**
     * 字体颜色
     */
    public int textColor = 0;
    /**
     * 字体大小
     */
    public int textSize = 0;

    public UserInfoTagsAdapter(List<UserTagBean> datas, Context context) {
        super(datas);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * With this constructor useCircleBackground stays false, so these chips always get the
     * non-circle background.
     */
    public UserInfoTagsAdapter(List<UserTagBean> datas, Context context, int textColor, int textSize) {
        super(datas);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public UserInfoTagsAdapter(List<UserTagBean> datas, Context context, boolean useCircleBackground) {
        super(datas);
        inflater = LayoutInflater.from(context);
        this.useCircleBackground = useCircleBackground;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean bean) {
        // Passing parent without attaching gives the chip layout params from the item layout,
        // while the flow layout itself adds the returned view. No view is reused between calls.
        TextView tabTitle = (TextView) inflater.inflate(R.layout.item_userinfo_tags,
                parent, false);
        // A background is set in both branches, so the item layout's own background never shows.
        if (useCircleBackground) {
            tabTitle.setBackgroundResource(R.drawable.shape_default_radus_circle_gray);
        } else {
            tabTitle.setBackgroundResource(R.drawable.item_react_bg_gray);
        }
        tabTitle.setText(bean.getTagName());
        // A colour id of 0 cannot be resolved, so the check skips it and the layout's text colour
        // stays.
        if (textColor != 0) {
            tabTitle.setTextColor(ContextCompat.getColor(tabTitle.getContext(), textColor));
        }
        if (textSize != 0) {
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return tabTitle;
    }
}
