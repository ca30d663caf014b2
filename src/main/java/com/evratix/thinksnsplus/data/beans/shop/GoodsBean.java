package com.evratix.thinksnsplus.data.beans.shop;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A goods item.
 */
public class GoodsBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
}
