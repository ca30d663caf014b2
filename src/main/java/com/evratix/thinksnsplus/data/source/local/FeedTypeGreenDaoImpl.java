package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the FeedTypes; nothing here reads or writes it yet.
 */
public class FeedTypeGreenDaoImpl {
    @Inject
    public FeedTypeGreenDaoImpl(Application application) {
    }
}
