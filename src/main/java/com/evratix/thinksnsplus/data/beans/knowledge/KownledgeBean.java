/*
 * A list item that adds its own long id and title to what BaseListBean carries.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A knowledge item.
 */
public class KownledgeBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
}
