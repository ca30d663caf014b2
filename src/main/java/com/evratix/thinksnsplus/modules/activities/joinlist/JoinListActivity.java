/*
 * Hosts the joined-users list. start() packs an event id into the intent extras, and getFragment()
 * hands those extras to JoinListFragment, which reads the id under EVENT_ID_KEY.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;

public class JoinListActivity extends TSActivity<JoinListPresenter, JoinListFragment> {

    @Override
    public void componentInject() {

    }

    /**
     * putLong unboxes eventId, so a null id throws a NullPointerException here.
     */
    public static void start(Context context, Long eventId) {
        Intent intent = new Intent(context, JoinListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(JoinListFragment.EVENT_ID_KEY, eventId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public JoinListFragment getFragment() {
        return JoinListFragment.newInstance(getIntent().getExtras());
    }
}
