package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/**
 * A picked picture or video of an editor: imgUrl is its local path, url its address on the server
 * when it was published before; an empty bean is the "add" placeholder.
 */
public class ImageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String url;
    private boolean video;
    private String cover;
    private String imgMimeType;
    private int width;
    private int height;
    private Serializable toll;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /** The local path or address of a video's cover picture. */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The paid-viewing setting of the picture, or null when it is free. */
    public Serializable getToll() {
        return toll;
    }

    public void setToll(Serializable toll) {
        this.toll = toll;
    }
}
