/*
 * Builds a scrolling vertical column in code from the goods item's top text, its content images at
 * full width, and its bottom text. On first creation the goods item comes from the arguments, and
 * updateGoods can swap it in later. If updateGoods runs before the view exists, it only stores the
 * item, and onCreateView draws it afterwards. Each update clears the column and rebuilds it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * The goods detail tab: the goods item's top text, its detail pictures, then its bottom text.
 */
public class GoodsDetailFragment extends Fragment {
    private static final String BUNDLE_GOODS = "bundle_goods";

    /**
     * Holds the latest goods item. Once updateGoods has set it, it wins over the arguments when
     * the view is built again.
     */
    private GoodsBean mGoodsBean;
    /**
     * Stays null until onCreateView runs. updateGoods checks it to know whether it can draw yet.
     */
    private LinearLayout mContent;

    public static Fragment newInstance(GoodsBean goodsBean) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_GOODS, goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(getContext());
        mContent = new LinearLayout(getContext());
        mContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mContent);
        // A goods item passed to updateGoods before the view existed is kept instead of the one in
        // the arguments.
        if (mGoodsBean == null) {
            mGoodsBean = getArguments().getParcelable(BUNDLE_GOODS);
        }
        updateGoods(mGoodsBean);
        return scrollView;
    }

    public void updateGoods(GoodsBean goodsBean) {
        mGoodsBean = goodsBean;
        if (mContent == null) {
            return;
        }
        // Clearing first stops repeated updates from stacking copies of the texts and pictures.
        mContent.removeAllViews();
        addText(goodsBean.top_text);
        if (goodsBean.content_images != null) {
            for (GoodsBean.FileBean image : goodsBean.content_images) {
                ImageView picture = new ImageView(getContext());
                // With MATCH_PARENT width and WRAP_CONTENT height, each picture's height follows
                // its aspect ratio. For example, a 750x1500 image in a 1080px-wide column takes
                // 2160px.
                picture.setAdjustViewBounds(true);
                ImageUtils.loadImageDefault(picture, image.url);
                mContent.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        addText(goodsBean.bottom_text);
    }

    private void addText(String text) {
        // Null or empty text adds no view, so a goods item without top or bottom text shows only
        // its pictures.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView textView = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(getResources().getColor(R.color.important_for_content));
        textView.setText(text);
        mContent.addView(textView);
    }
}
