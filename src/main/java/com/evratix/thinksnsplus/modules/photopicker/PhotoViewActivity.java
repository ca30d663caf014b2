package com.evratix.thinksnsplus.modules.photopicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

/**
 * The photo view screen, showing the picture it was opened at. Paging through the pictures and
 * changing the selection are this screen's own features, not part of the screens that open it.
 */
public class PhotoViewActivity extends TSActivity<IBasePresenter, PhotoViewPictureFragment> {
    public static final String PHOTOS = "photos";
    public static final String INDEX = "index";

    /**
     * Opens allPhotos at index; the other arguments serve the screen's own features, which this
     * smallest form leaves out.
     */
    public static void startToPhotoView(Fragment fragment, ArrayList<String> selectedPhotos, ArrayList<String> allPhotos,
                                        ArrayList<AnimationRectBean> rects, int maxCount, int index, boolean isToll,
                                        ArrayList<ImageBean> photoBeans) {
        Intent intent = new Intent(fragment.getContext(), PhotoViewActivity.class);
        intent.putStringArrayListExtra(PHOTOS, allPhotos);
        intent.putExtra(INDEX, index);
        fragment.startActivity(intent);
    }

    @Override
    protected void componentInject() {
    }

    @Override
    protected PhotoViewPictureFragment getFragment() {
        PhotoViewPictureFragment fragment = new PhotoViewPictureFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
