package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/**
 * A photo chosen on the device: where it is.
 */
public class ImageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
