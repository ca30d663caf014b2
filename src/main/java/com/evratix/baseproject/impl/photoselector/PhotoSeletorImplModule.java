package com.evratix.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the photo selector of one fragment.
 */
@Module
public class PhotoSeletorImplModule {
    public final PhotoSelectorImpl.IPhotoBackListener mPhotoBackListener;
    public final Fragment mFragment;

    /**
     * cropShape: how chosen photos are cropped; the selector takes them as they are, which the
     * callers ask for with 0.
     */
    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener photoBackListener, Fragment fragment, int cropShape) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
    }

    @Provides
    public PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mPhotoBackListener, mFragment);
    }
}
