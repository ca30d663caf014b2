/*
 * Drives the join-event screen under Robolectric against an ApiServer started from a JSON seed
 * holding one user, a token for it and activity 7, with that user logged in. The first test fills
 * the form and checks three things: the join button enables only once both real name and phone
 * hold text, a short phone brings up a hint and writes nothing, and a valid phone adds a row to
 * activity_joins, delivers one EVENT_UPDATE_EVENT_DETAIL post and closes the screen. The second
 * test joins activity 8, which the seed lacks, and expects the server's message with the screen
 * left open. setUp registers this instance on the default EventBus and tearDown unregisters it
 * before stopping the server.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.modules.activities.join.JoinEventActivity;
import com.evratix.thinksnsplus.modules.activities.join.JoinEventFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinEventTest {
    private ApiServer server;
    /**
     * Payloads received under the EVENT_UPDATE_EVENT_DETAIL tag. JUnit builds a new instance for
     * each test, so this list starts empty every time, and a successful join must add exactly one
     * entry.
     */
    private final List<String> updates = new ArrayList<>();

    @Subscriber(tag = "EVENT_UPDATE_EVENT_DETAIL")
    public void onEventUpdated(String event) {
        updates.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("{'users':[{'id':1,'name':'ann'}],'tokens':[{'token':'t1','user_id':1}],'activities':[{'id':7,'title':'Run'}]}");
        StandIn.login("t1", 1, "ann");
        // Registering is what routes posts to onEventUpdated. tearDown must unregister, or the
        // process-wide default bus keeps this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private Activity open(long eventId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinEventActivity.class);
        intent.putExtra(JoinEventFragment.EVENT_ID_KEY, eventId);
        Activity activity = Robolectric.buildActivity(JoinEventActivity.class, intent).setup().get();
        // Runs the main-thread work queued while the activity was set up, so the views are filled
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A click after the one-second throttle (real time) of the one before. */
    private void click(Button button) throws InterruptedException {
        // Sleeps in real time because the throttle measures wall-clock time and the paused
        // Robolectric clock does not advance it. 1100 ms clears the one-second window with a
        // margin.
        Thread.sleep(1100);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formJoinsOnTheServerAndCloses() throws Exception {
        Activity activity = open(7);
        EditText nickName = activity.findViewById(R.id.et_nick_name);
        EditText realName = activity.findViewById(R.id.et_real_name);
        EditText phone = activity.findViewById(R.id.et_phone);
        Button join = activity.findViewById(R.id.bt_regist);
        assertEquals("ann", nickName.getText().toString());
        assertFalse(nickName.isEnabled());
        // The nickname comes prefilled from the logged-in user "ann" and cannot be edited, so the
        // button still waits on real name and phone.
        assertFalse(join.isEnabled());
        realName.setText("Ann Lee");
        assertFalse(join.isEnabled());
        phone.setText("123");
        assertTrue(join.isEnabled());

        click(join);
        View root = activity.getWindow().getDecorView();
        // "123" is enough to enable the button but is turned down on click: the phone hint is
        // shown and no join row reaches the server.
        assertTrue(StandIn.hasText(root, activity.getString(R.string.phone_number_toast_hint)));
        assertEquals(0, server.table("activity_joins").size());

        phone.setText("13800138000");
        click(join);
        // The join request finishes asynchronously, so this polls until the success text appears
        // rather than asserting at once.
        StandIn.waitFor(() -> StandIn.hasText(root, activity.getString(R.string.joined_sus)));
        assertEquals("Ann Lee", server.table("activity_joins").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("13800138000", server.table("activity_joins").get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals(1, updates.size());
        // Moves the looper clock forward 5 seconds so the delayed close after success runs.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        // The seed holds only activity 7, so this join is expected to come back refused with the
        // server's own message text.
        Activity activity = open(8);
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        click(activity.findViewById(R.id.bt_regist));
        StandIn.waitFor(() -> StandIn.hasText(activity.getWindow().getDecorView(), "Event not found."));
        assertFalse(activity.isFinishing());
    }
}
