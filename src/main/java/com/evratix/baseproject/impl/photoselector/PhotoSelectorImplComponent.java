package com.evratix.baseproject.impl.photoselector;

import dagger.Component;

/**
 * Builds a photo selector from a PhotoSeletorImplModule.
 */
@Component(modules = PhotoSeletorImplModule.class)
public interface PhotoSelectorImplComponent {
    PhotoSelectorImpl photoSelectorImpl();
}
