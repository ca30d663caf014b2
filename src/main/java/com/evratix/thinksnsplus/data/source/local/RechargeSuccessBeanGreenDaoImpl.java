package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the RechargeSuccessBeans; nothing here reads or writes it yet.
 */
public class RechargeSuccessBeanGreenDaoImpl {
    @Inject
    public RechargeSuccessBeanGreenDaoImpl(Application application) {
    }
}
