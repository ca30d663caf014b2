package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the HotExcluedIds; nothing here reads or writes it yet.
 */
public class HotExcluedIdGreenDaoImpl {
    @Inject
    public HotExcluedIdGreenDaoImpl(Application application) {
    }
}
