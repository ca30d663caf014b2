package com.evratix.thinksnsplus.modules.photopicker;

import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import butterknife.BindView;

/**
 * One picture of the photo view.
 */
public class PhotoViewPictureFragment extends TSFragment<IBasePresenter> {
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_view_picture;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }
}
