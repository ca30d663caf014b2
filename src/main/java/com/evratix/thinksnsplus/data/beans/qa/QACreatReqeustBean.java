package com.evratix.thinksnsplus.data.beans.qa;

/**
 * Body of the request that creates or edits a question.
 */
public class QACreatReqeustBean {
    public String subject;
    public String body;
    public String category_id;
}
