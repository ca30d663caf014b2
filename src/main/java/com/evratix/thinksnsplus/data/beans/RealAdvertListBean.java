package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One advert: its picture and where it leads.
 */
public class RealAdvertListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
    public String image;
    public String link;
}
