/*
 * Opens the join list for event 7 against an ApiServer seeded with 17 users, 17 joins on activity
 * 7 and one join on activity 8. The test expects a first page of 15 rows, then the last 2 once the
 * list is scrolled to its final loaded row, and no row for the other event. It then taps the first
 * row's avatar and checks that PersonalCenterActivity is started carrying that joiner's user bean.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.activities.joinlist.JoinListActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        StringBuilder users = new StringBuilder();
        StringBuilder joins = new StringBuilder();
        for (int i = 1; i <= 17; i++) {
            // Each pass appends one JSON object. The comma prefix is skipped when i is 1, so the
            // list has no leading comma: i = 2 gives ",{'id':2,'name':'user2'}".
            users.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'name':'user").append(i).append("'}");
            joins.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'activity_id':7,'user_id':").append(i)
                    .append(",'nickname':'nick").append(i).append("','name':'n','phone':'13800000000'}");
        }
        // A join on a different activity. The list must filter by event id, or the count would
        // reach 18 instead of 17.
        joins.append(",{'id':18,'activity_id':8,'user_id':1,'nickname':'other','name':'n','phone':'13800000000'}");
        server = StandIn.start("{'users':[" + users + "],'activity_joins':[" + joins + "]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsWhoJoinedPageByPageAndOpensTheirPersonalCenter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinListActivity.class);
        intent.putExtra("event_id", 7L);
        Activity activity = Robolectric.buildActivity(JoinListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // 15 is the size of the first page the screen is expected to load.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 15);

        // Position 14 is the last row of the first page. Reaching it should fetch the next page,
        // which holds users 16 and 17.
        list.scrollToPosition(14);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 17);

        list.scrollToPosition(0);
        // Lets the holder at position 0 be bound again after scrolling back, so
        // findViewHolderForAdapterPosition can return it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("nick1", ((android.widget.TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());
        first.itemView.findViewById(R.id.iv_headpic).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), started.getComponent().getClassName());
        UserInfoBean user = started.getParcelableExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA);
        // The started screen carries the user row behind the join: user_id 1 gives the name
        // "user1", not the nickname "nick1" shown in the list.
        assertEquals("user1", user.name);
    }
}
