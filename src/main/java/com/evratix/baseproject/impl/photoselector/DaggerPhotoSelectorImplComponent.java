/*
 * Makes the component through builder(): the module must be passed to the Builder before build(),
 * and the component keeps a provider made from it. Each photoSelectorImpl() call goes to the
 * factory's get(), which calls the module's provide method; that method creates a new
 * PhotoSelectorImpl, so every call returns a new selector.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PhotoSelectorImpl from a PhotoSeletorImplModule. Instances can only be made through
 * Builder.
 */
public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
    public Provider<PhotoSelectorImpl> providePhotoSelectorImplProvider;

    private DaggerPhotoSelectorImplComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The provider is set once, from the module the builder holds; build() has already refused
        // to go on without a module.
        this.providePhotoSelectorImplProvider =
                PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory.create(builder.photoSeletorImplModule);
    }

    @Override
    public PhotoSelectorImpl photoSelectorImpl() {
        return providePhotoSelectorImplProvider.get();
    }

    public static final class Builder {
        public PhotoSeletorImplModule photoSeletorImplModule;

        private Builder() {
        }

        public PhotoSelectorImplComponent build() {
            // Without this check the factory would hold a null module and fail only at the first
            // photoSelectorImpl() call.
            if (photoSeletorImplModule == null) {
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(this);
        }

        public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
            // checkNotNull throws at once on null, so a null module fails at the call that passes
            // it, not at build().
            this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
            return this;
        }
    }
}
