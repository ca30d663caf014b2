/*
 * Shows the goods item's video cover as one center-cropped image built in code. The goods item
 * travels from newInstance to onCreateView in the fragment arguments. onCreateView takes the cover
 * from the first media entry that has a video.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * The goods banner's video: its cover picture. Playing it is the video player's, which can't be had
 * here.
 */
public class GoodsBannerVideoFragment extends Fragment {
    private static final String BUNDLE_GOODS = "bundle_goods";

    public static Fragment newInstance(GoodsBean goodsBean) {
        GoodsBannerVideoFragment fragment = new GoodsBannerVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_GOODS, goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The goods item is read from the arguments rather than kept in a field, because Android
        // keeps arguments when it recreates the fragment.
        GoodsBean goodsBean = getArguments().getParcelable(BUNDLE_GOODS);
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first entry with a video counts, and its still image becomes the cover. If no
        // entry has a video, nothing is loaded and the image view stays blank.
        for (GoodsBean.MediaBean photo : goodsBean.photos) {
            if (photo.video != null) {
                // A video entry with no image passes a null url.
                ImageUtils.loadImageDefault(cover, photo.image == null ? null : photo.image.url);
                break;
            }
        }
        return cover;
    }
}
