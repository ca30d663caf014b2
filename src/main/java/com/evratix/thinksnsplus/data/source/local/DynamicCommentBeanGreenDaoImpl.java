package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the DynamicCommentBeans; nothing here reads or writes it yet.
 */
public class DynamicCommentBeanGreenDaoImpl {
    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application application) {
    }
}
