package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An advert space (such as the home banner) and the adverts it holds.
 */
public class AllAdvertListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String space;
    @SerializedName("adverts")
    public List<RealAdvertListBean> mRealAdvertListBeen;
}
