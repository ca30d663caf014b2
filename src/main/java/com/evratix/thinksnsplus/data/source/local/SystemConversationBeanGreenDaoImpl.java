package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the SystemConversationBeans; nothing here reads or writes it yet.
 */
public class SystemConversationBeanGreenDaoImpl {
    @Inject
    public SystemConversationBeanGreenDaoImpl(Application application) {
    }
}
