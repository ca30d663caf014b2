package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.zycx.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What a new dynamic starts with: where it belongs, its type (0 pictures, 1 text, 2 video) and the
 * pictures or video picked for it, and the goods item it is about, if any.
 */
public class SendDynamicDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int dynamicBelong;
    private int dynamicType;
    private List<ImageBean> dynamicPrePhotos;
    private VideoInfo videoInfo;
    private GoodsBean goodsBean;

    public int getDynamicBelong() {
        return dynamicBelong;
    }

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

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
