package com.evratix.thinksnsplus.modules.report;

/**
 * What kind of resource a report is about.
 */
public enum ReportType {
    GOODS
}
