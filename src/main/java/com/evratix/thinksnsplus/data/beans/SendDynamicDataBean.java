package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.zycx.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What a new dynamic starts with: where it belongs, its type (0 pictures, 1 text, 2 video) and the
 * pictures or video picked for it.
 */
public class SendDynamicDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int dynamicBelong;
    private int dynamicType;
    private List<ImageBean> dynamicPrePhotos;
    private VideoInfo videoInfo;

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
