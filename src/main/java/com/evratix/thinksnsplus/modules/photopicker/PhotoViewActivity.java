package com.evratix.thinksnsplus.modules.photopicker;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The photo view screen, showing a picture.
 */
public class PhotoViewActivity extends TSActivity<IBasePresenter, PhotoViewPictureFragment> {

    @Override
    protected void componentInject() {
    }

    @Override
    protected PhotoViewPictureFragment getFragment() {
        return new PhotoViewPictureFragment();
    }
}
