/*
 * Opens HomeActivity for logged-in user ann against an ApiServer seeded with rows for each home
 * section. Most tables also hold rows that the assertions expect to be left out or reordered. The
 * section helper finds a section inside ll_main_contiaenr by its header text and reads the text of
 * each row, so every list can be compared whole. After the sections and the top banner fill, the
 * test checks each list, opens a goods row, and follows and then unfollows bob. It checks both the
 * server's followings table and the local user cache after each step.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A seed with extra rows the home screen should not show: activity 4 has type 1, group 6
        // is not recommended, and one advert belongs to space 2.
        server = StandIn.start("{'users':[{'id':1,'name':'ann','active':1},{'id':2,'name':'bob','active':9},{'id':3,'name':'cid','active':5}],"
                + "'tokens':[{'token':'t1','user_id':1}],"
                + "'activities':[{'id':1,'type':0,'title':'Run'},{'id':2,'type':0,'title':'Swim'},{'id':3,'type':0,'title':'Ride'},{'id':4,'type':1,'title':'Other'}],"
                + "'groups':[{'id':1,'name':'G1','recommended':true},{'id':2,'name':'G2','recommended':true},{'id':3,'name':'G3','recommended':true},"
                + "{'id':4,'name':'G4','recommended':true},{'id':5,'name':'G5','recommended':true},{'id':6,'name':'G6','recommended':false}],"
                + "'goods':[{'id':1,'title':'Free cup','price':0},{'id':2,'title':'Paid pen','price':500},{'id':3,'title':'Old pen','price':300}],"
                + "'knowledge':[{'id':1,'title':'Free guide','price':0},{'id':2,'title':'Newer guide','price':0}],"
                + "'news':[{'id':1,'title':'A1','topped_at':null},{'id':2,'title':'A2','topped_at':'2018-01-01'},{'id':3,'title':'A3','topped_at':null}],"
                + "'questions':[{'id':1,'user_id':1,'subject':'Q1','comments_count':1},{'id':2,'user_id':1,'subject':'Q2','comments_count':7},"
                + "{'id':3,'user_id':1,'subject':'Q3','comments_count':3}],"
                + "'advert_spaces':[{'id':1,'space':'app:index:top'}],'adverts':[{'space_id':1},{'space_id':1},{'space_id':2}]}");
        StandIn.login("t1", 1, "ann");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the container's children for the section whose first child's text equals the header
     * string, then returns the text of every later child in order. It throws an AssertionError
     * when no header matches.
     */
    private static List<String> section(View root, int title) {
        ViewGroup container = (ViewGroup) root.findViewById(R.id.ll_main_contiaenr);
        String header = root.getContext().getString(title);
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup section = (ViewGroup) container.getChildAt(i);
            if (header.equals(((TextView) section.getChildAt(0)).getText().toString())) {
                List<String> rows = new ArrayList<>();
                for (int j = 1; j < section.getChildCount(); j++) {
                    View row = section.getChildAt(j);
                    // A row is either a TextView itself or a layout whose first child carries the
                    // text.
                    rows.add(((TextView) (row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : row)).getText().toString());
                }
                return rows;
            }
        }
        throw new AssertionError("no section " + header);
    }

    @Test
    public void sectionsShowWhatTheServerHoldsAndFollowingReachesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The sections can fill at different times, so this polls until every expected row count
        // is met together.
        StandIn.waitFor(() -> root.findViewById(R.id.ll_main_contiaenr) != null && section(root, R.string.active_users).size() == 2
                && section(root, R.string.send_qa).size() == 2 && section(root, R.string.kownledge).size() == 3
                && section(root, R.string.goods).size() == 3 && section(root, R.string.info).size() == 2
                && section(root, R.string.circles).size() == 4 && section(root, R.string.activity).size() == 2);
        // The Banner's first child is its ViewPager. Two pages match the two adverts in space 1;
        // the advert for space 2 is not shown.
        StandIn.waitFor(() -> ((ViewPager) ((Banner) root.findViewById(R.id.banner_home_top)).getChildAt(0)).getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Ride", "Swim"), section(root, R.string.activity));
        assertEquals(Arrays.asList("G1", "G2", "G3", "G4"), section(root, R.string.circles));
        assertEquals(Arrays.asList("Free cup", "Old pen", "Old pen"), section(root, R.string.goods));
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.ll_main_contiaenr)).getChildAt(2)).getChildAt(1).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("Newer guide", "", "Newer guide"), section(root, R.string.kownledge));
        assertEquals(Arrays.asList("A2", "A3"), section(root, R.string.info));
        assertEquals(Arrays.asList("Q2", "Q3"), section(root, R.string.send_qa));
        assertEquals(Arrays.asList("bob", "cid"), section(root, R.string.active_users));

        // Child 6 of the container is taken as the active-users section. Its child 1 is bob's row,
        // whose second child is the follow button.
        ViewGroup bob = (ViewGroup) ((ViewGroup) root.findViewById(R.id.ll_main_contiaenr)).getChildAt(6);
        TextView follow = (TextView) ((ViewGroup) bob.getChildAt(1)).getChildAt(1);
        // A positive width shows the follow button was actually laid out, not hidden.
        assertTrue(follow.getWidth() > 0);
        follow.performClick();
        // Following writes one row to the server's followings table and marks user 2 as followed
        // in the local cache.
        StandIn.waitFor(() -> server.table("followings").size() == 1);
        UserInfoBeanGreenDaoImpl store = new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        assertTrue(store.getSingleDataFromCache(2L).follower);
        assertEquals(activity.getString(R.string.followed), follow.getText().toString());
        // A second click on the now "followed" button unfollows, which removes the row and clears
        // the cached flag.
        follow.performClick();
        StandIn.waitFor(() -> server.table("followings").size() == 0);
        assertFalse(store.getSingleDataFromCache(2L).follower);
        // Runs any main-thread work still pending before tearDown stops the server.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
