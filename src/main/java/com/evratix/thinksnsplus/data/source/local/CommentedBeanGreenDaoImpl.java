package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the CommentedBeans; nothing here reads or writes it yet.
 */
public class CommentedBeanGreenDaoImpl {
    @Inject
    public CommentedBeanGreenDaoImpl(Application application) {
    }
}
