/*
 * Checks the user ranking screen's four pages against gold logs timed relative to now. setUp seeds
 * five users and their logs, then logs in as ann through the real login screen so the local user
 * store holds her. The test visits each page in turn and compares the top three names, the
 * remaining list, the my-rank line and the first-place tip. It then taps second place on the city
 * page and checks that the personal center opens for that user.
 */
package com.evratix.thinksnsplus.modules;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.rank.user.UserRankActivity;
import com.evratix.thinksnsplus.modules.rank.user.UserRankViewPagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserRankTest {
    private ApiServer server;

    /**
     * Builds one gold log row whose created_at is hoursAgo before now, written in UTC. The long
     * literal matters: the 960-hour log gives 3,456,000,000 ms, which would overflow an int.
     */
    private static String log(long userId, long amount, int hoursAgo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{'user_id':" + userId + ",'amount':" + amount + ",'created_at':'"
                + format.format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)) + "'}";
    }

    @Before
    public void setUp() throws Exception {
        // Worked totals for the four pages. Last 24 hours: bob 30, cat 20, ann 10, dan 5, eve 1.
        // Week: dan 105, then bob, cat, ann, eve. Month: eve 501, dan 105, then bob, cat, ann.
        // Cat's 900 at 40 days falls outside every page. The CD city page, with 24-hour amounts,
        // gives bob 30, ann 10, dan 5.
        server = StandIn.start("{'users':[{'id':1,'name':'ann','city':'CD','password':'pw'},{'id':2,'name':'bob','city':'CD'},{'id':3,'name':'cat','city':'GZ'},"
                + "{'id':4,'name':'dan','city':'CD'},{'id':5,'name':'eve','city':'GZ'}],'gold_logs':["
                + String.join(",", log(1, 10, 2), log(2, 30, 1), log(3, 20, 3), log(4, 5, 4), log(5, 1, 5), log(4, 100, 72), log(5, 500, 480), log(3, 900, 24 * 40))
                + "]}");
        // a real log in, which keeps the user (and the city that the City page asks for) in the user store
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("ann");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pw");
        // The login finishes its activity once it succeeds, so setUp waits for that before any
        // test runs.
        login.findViewById(R.id.bt_login_login).performClick();
        StandIn.waitFor(login::isFinishing);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks up a view id by its resource name at runtime and returns that view's text.
     */
    private static String text(View page, String name) {
        int id = page.getResources().getIdentifier(name, "id", page.getContext().getPackageName());
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void fourPeriodsShowTopThreeRestAndMyRank() throws Exception {
        UserRankActivity activity = Robolectric.buildActivity(UserRankActivity.class).setup().get();
        UserRankViewPagerFragment pager = (UserRankViewPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        ViewPager viewPager = activity.findViewById(R.id.vp_rank);
        assertEquals(4, viewPager.getAdapter().getCount());
        // per page: the top three, the rest, my rank line
        String[][] expected = {{"bob", "cat", "ann", "dan eve", activity.getString(R.string.mycircle_rank_tip_24hour_format, 3)},
                {"dan", "bob", "cat", "ann eve", activity.getString(R.string.mycircle_rank_tip_week_format, 4)},
                {"eve", "dan", "bob", "cat ann", activity.getString(R.string.mycircle_rank_tip_month_format, 5)},
                {"bob", "ann", "dan", "", activity.getString(R.string.mycircle_rank_tip_city_format, 2)}};
        // The city page is expected to show the same first-place tip as the 24-hour page.
        String[] tips = {"24时获得Gold", "7天获得Gold", "30天获得Gold", "24时获得Gold"};
        for (int p = 0; p < 4; p++) {
            viewPager.setCurrentItem(p);
            // The page is drained, then the test waits for the my-rank line to be filled. It
            // drains again so the list rows exist before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            // initFragments() is expected to return the pager's page fragments in page order, so
            // index p is the page just shown.
            View page = pager.initFragments().get(p).getView();
            StandIn.waitFor(() -> text(page, "tv_msg").length() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = page.findViewById(R.id.swipe_target);
            StringBuilder rest = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                rest.append(i > 0 ? " " : "").append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText());
            }
            assertEquals(expected[p][0] + " " + expected[p][1] + " " + expected[p][2] + " " + expected[p][3] + " " + expected[p][4],
                    text(page, "iv_rank1_name") + " " + text(page, "iv_rank2_name") + " " + text(page, "iv_rank3_name") + " " + rest + " " + text(page, "tv_msg"));
            assertEquals(tips[p], text(page, "iv_rank1_tip"));
        }
        View cityPage = pager.initFragments().get(3).getView();
        // Bob's 24-hour total of 30 tops the city page.
        assertEquals("30", text(cityPage, "iv_rank1_gold"));
        // Second place on the city page is ann, so the started intent must carry her user info.
        cityPage.findViewById(cityPage.getResources().getIdentifier("iv_rank2_container", "id", activity.getPackageName())).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ann", ((UserInfoBean) started.getParcelableExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA)).name);
    }
}
