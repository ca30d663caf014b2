package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

/**
 * The goods detail's comment tab: the dynamics about the goods item, whose comments open through the
 * host. Listing them is this tab's own feature; here it holds the goods id and the host.
 */
public class GoodsCommentDynamicFragment extends Fragment {
    private static final String BUNDLE_GOODS_ID = "bundle_goods_id";

    private DynamicFragment.OnCommentClickListener mOnCommentClickListener;

    public static Fragment newInstance(Long goodsId, DynamicFragment.OnCommentClickListener onCommentClickListener) {
        GoodsCommentDynamicFragment fragment = new GoodsCommentDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_GOODS_ID, goodsId);
        fragment.setArguments(bundle);
        fragment.mOnCommentClickListener = onCommentClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new NestedScrollView(getContext());
    }
}
