/*
 * Shows a goods item's pictures in a Banner. newInstance stores the GoodsBean in the fragment's
 * arguments. onCreateView collects, in order, the image URL of each photo entry that has an image
 * and no video. It gives that list to a new Banner whose loader draws each URL with
 * ImageUtils.loadImageDefault.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.content.Context;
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
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods banner's pictures: the photos that are no video, one a page.
 */
public class GoodsBannerImageFragment extends Fragment {
    private static final String BUNDLE_GOODS = "bundle_goods";

    public static Fragment newInstance(GoodsBean goodsBean) {
        GoodsBannerImageFragment fragment = new GoodsBannerImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_GOODS, goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This relies on the arguments that newInstance set; the bean is read back under
        // BUNDLE_GOODS.
        GoodsBean goodsBean = getArguments().getParcelable(BUNDLE_GOODS);
        List<String> urls = new ArrayList<>();
        for (GoodsBean.MediaBean photo : goodsBean.photos) {
            // Entries with a video are skipped even when they carry an image. For example, photos
            // [image, video with image, image] give two URLs.
            if (photo.video == null && photo.image != null) {
                urls.add(photo.image.url);
            }
        }
        // The Banner is built in code with no attribute set and returned as the fragment's whole
        // view.
        Banner banner = new Banner(getContext(), null);
        banner.setImages(urls).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back the items given to setImages, which are all Strings here,
                // so the cast holds.
                ImageUtils.loadImageDefault(imageView, (String) path);
            }
        }).start();
        return banner;
    }
}
