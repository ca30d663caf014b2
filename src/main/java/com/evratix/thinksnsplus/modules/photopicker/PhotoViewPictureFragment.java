/*
 * Loads one picture into an image view with Glide. It picks the entry at INDEX from the PHOTOS
 * list that PhotoViewActivity copies from its Intent into the arguments.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;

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
        // Returning false tells TSFragment to leave its toolbar out for this screen.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        ArrayList<String> photos = getArguments() == null ? null : getArguments().getStringArrayList(PhotoViewActivity.PHOTOS);
        int index = getArguments() == null ? 0 : getArguments().getInt(PhotoViewActivity.INDEX);
        // Nothing loads when the arguments or the list are absent or the index is out of range.
        // For example, with 3 photos an index of 3 or -1 leaves the view empty.
        if (photos != null && index >= 0 && index < photos.size()) {
            Glide.with(this).load(photos.get(index)).into(ivAnimation);
        }
    }
}
