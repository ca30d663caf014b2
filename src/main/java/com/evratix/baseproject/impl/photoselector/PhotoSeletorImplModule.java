package com.evratix.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Gives a screen its photo selector: the listener that takes the pictures, the fragment that opens
 * the picker and the crop type.
 */
@Module
public class PhotoSeletorImplModule {
    private final PhotoSelectorImpl.IPhotoBackListener mPhotoBackListener;
    private final Fragment mFragment;
    private final int mCropType;

    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener photoBackListener, Fragment fragment, int cropType) {
        mPhotoBackListener = photoBackListener;
        mFragment = fragment;
        mCropType = cropType;
    }

    @Provides
    public PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mPhotoBackListener, mFragment, mCropType);
    }
}
