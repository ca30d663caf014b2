/*
 * Screen for one event's detail. start() packs the event id into the intent extras, getFragment()
 * passes those same extras on as the fragment's arguments, and componentInject() builds the
 * component with the container fragment as the presenter's view, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class EventDetailActivity extends TSActivity<EventDetailPresenter, EventDetailFragment> {

    /**
     * putLong takes a primitive long, so passing a null event_id throws NullPointerException when
     * it is unboxed.
     */
    public static void start(Context context, Long event_id) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(EventDetailFragment.EVENT_ID, event_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerEventDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .eventDetailPresenterModule(new EventDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public EventDetailFragment getFragment() {
        // Forwards the whole extras bundle unchanged, so the fragment finds the id under EVENT_ID.
        return EventDetailFragment.newInstance(getIntent().getExtras());
    }
}
