/*
 * A question as a list item: asker id, subject, body, counts and a favorited flag, with category
 * id and creation time kept as strings.
 */
package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A question.
 */
public class QABean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    public int id;
    public long user_id;
    public String subject;
    public String body;
    public String category_id;
    public int comments_count;
    public int views_count;
    public int favorites_count;
    public boolean favorited;
    public String created_at;
}
