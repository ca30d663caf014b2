package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to a report.
 */
public class ReportResultBean {
    public String message;
}
