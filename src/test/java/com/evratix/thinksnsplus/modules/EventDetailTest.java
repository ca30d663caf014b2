/*
 * Checks the event detail screen against an ApiServer seeded with one event: opening it by a known
 * id fills the title, time and body and hides the loader, while an id the server lacks ends on the
 * load error view. Each test opens the activity through open, which passes the id in the intent
 * under the fragment's key, then polls the views with StandIn.waitFor because the data arrives
 * after the request answers.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.home.message.eventdetail.EventDetailActivity;
import com.evratix.thinksnsplus.modules.home.message.eventdetail.EventDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server holds only event 3, so open(3) finds it and open(99) does not.
        server = StandIn.start("{'events':[{'id':3,'title':'Meetup','content':'<p>Bring tea</p>','created_at':'2018-05-01 10:00:00'}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class);
        intent.putExtra(EventDetailFragment.EVENT_ID, id);
        // setup() drives the activity through create, start and resume, so the fragment has sent
        // its request before the test starts polling.
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleTimeAndBody() throws Exception {
        Activity activity = open(3);
        TextView title = activity.findViewById(R.id.tv_title);
        StandIn.waitFor(() -> "Meetup".equals(title.getText().toString()));
        // The expected time comes from the same TimeUtils helper, so the check follows that
        // helper's formatting rather than a fixed string.
        assertEquals(TimeUtils.getTimeFriendlyNormal("2018-05-01 10:00:00"), ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        TSRichTextEditor body = activity.findViewById(R.id.webview_event);
        // The body is loaded into the editor view as HTML data; the shadow keeps the last such
        // load, whose data must carry the paragraph unchanged.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>Bring tea</p>"));
        assertEquals(View.GONE, activity.findViewById(R.id.v_center_loading).getVisibility());
    }

    @Test
    public void unknownEventShowsTheLoadErrorView() throws Exception {
        Activity activity = open(99);
        StandIn.waitFor(() -> activity.findViewById(R.id.v_load_error).getVisibility() == View.VISIBLE);
    }
}
