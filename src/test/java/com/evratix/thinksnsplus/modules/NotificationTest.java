/*
 * Checks the system-notification list against an ApiServer seeded with 17 system notices and one
 * comment notice for user 1, plus unread counters for two users. Opening the list is expected to
 * show 15 notices newest first and reset the system counter to 0 while leaving the comment counter
 * alone. Loading the rest by scrolling must not touch the counter. A user with no notices sees an
 * empty list with the counter cleared, and a run with no login shows the load-error view.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        StringBuilder notices = new StringBuilder();
        for (int i = 1; i <= 17; i++) {
            // Notice i gets id "n"+i, message "notice i" and a creation day of 10 + i, so higher i
            // is newer. Every pass ends with a comma, which the row appended after the loop closes
            // off.
            notices.append("{'id':'n").append(i).append("','user_id':1,'type':'system','created_at':'2018-03-").append(10 + i)
                    .append(" 08:00:00','data':{'event':{'id':").append(i).append(",'message':'notice ").append(i).append("'}}},");
        }
        // A comment-type notice for the same user, which must not appear in the system list.
        notices.append("{'id':'c1','user_id':1,'type':'comment','created_at':'2018-04-01 08:00:00','data':{'event':{'message':'other'}}}");
        server = StandIn.start("{'users':[{'id':1,'name':'ann'},{'id':2,'name':'bob'}],'tokens':[{'token':'t1','user_id':1},{'token':'t2','user_id':2}],"
                + "'user_counts':[{'user_id':1,'system':3,'comment':2},{'user_id':2,'system':4}],'notifications':[" + notices + "]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads one counter, named by type, from the user's user_counts row on the server.
     */
    private int count(long userId, String type) {
        return server.find("user_counts", "user_id", userId).get(type).getAsInt();
    }

    @Test
    public void listsNoticesByTheNextLinkAndClearsTheUnreadCount() throws Exception {
        StandIn.login("t1", 1, "ann");
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Polls for both the first page of 15 and the system counter cleared to 0 by opening the
        // list.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 15 && count(1, "system") == 0);
        assertEquals(2, count(1, "comment"));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Newest first: notice 17 has the latest day, so it heads the list and its time is
        // formatted the way TimeUtils formats it.
        assertEquals("notice 17", ((TextView) first.itemView.findViewById(R.id.tv_notification_content)).getText().toString());
        assertEquals(TimeUtils.getTimeFriendlyNormal("2018-03-27 08:00:00"), ((TextView) first.itemView.findViewById(R.id.tv_time)).getText().toString());

        // Sets the counter back to 5 on the server, so the assertion below can tell whether
        // loading more resets it.
        server.find("user_counts", "user_id", 1).addProperty("system", 5);
        list.scrollToPosition(14);
        // Scrolling to the last loaded row fetches the remaining 2 of the 17.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 17);
        list.scrollToPosition(16);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The oldest notice, number 1, ends the list at position 16.
        assertEquals("notice 1", ((TextView) list.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.tv_notification_content)).getText().toString());
        assertEquals("load-more leaves the count", 5, count(1, "system"));
    }

    @Test
    public void noNoticesShowsAnEmptyList() throws Exception {
        // bob has no notices, only a system counter of 4 that opening the list should clear.
        StandIn.login("t2", 2, "bob");
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshlayout);
        StandIn.waitFor(() -> !refresh.isRefreshing() && count(2, "system") == 0);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void refusedListShowsTheLoadErrorView() throws Exception {
        // No login happens in this test, so the list request is expected to be refused and the
        // load-error view shown.
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        StandIn.waitFor(() -> activity.findViewById(R.id.v_load_error).getVisibility() == android.view.View.VISIBLE);
    }
}
