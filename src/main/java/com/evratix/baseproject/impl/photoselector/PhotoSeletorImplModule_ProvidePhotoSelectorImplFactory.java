/*
 * Supplies selectors from a module: create() wraps the module, and each get() calls the module's
 * provide method and throws if it returns null. Whether get() returns a new object each time is up
 * to the module.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory implements Factory<PhotoSelectorImpl> {
    public final PhotoSeletorImplModule module;

    public PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(PhotoSeletorImplModule module) {
        this.module = module;
    }

    @Override
    public PhotoSelectorImpl get() {
        return Preconditions.checkNotNull(
                module.providePhotoSelectorImpl(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhotoSelectorImpl> create(PhotoSeletorImplModule module) {
        return new PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(module);
    }
}
