/*
 * A list item that adds a long id and a title to what BaseListBean carries.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import com.evratix.baseproject.base.BaseListBean;

/**
 * An article.
 */
public class InfoBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
}
