/*
 * Bundles one reportable resource that the constructor sets in full; there are no setters and only
 * the title can be read, so a changed resource needs a new instance.
 */
package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * A resource to report: whose it is, its id, title, picture and description, and its kind.
 */
public class ReportResourceBean implements Serializable {
    /**
     * Java serialization also writes user and type, so both of their classes must be serializable
     * or writing fails.
     */
    private static final long serialVersionUID = 1L;

    private UserInfoBean user;
    private String id;
    private String title;
    private String img;
    private String des;
    private ReportType type;

    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String des, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.des = des;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
}
