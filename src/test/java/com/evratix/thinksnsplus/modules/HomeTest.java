/*
 * Checks the home screen's tabs, badges, send menu and delayed start-up work against a seeded
 * ApiServer. Tourists are sent to log in from the mine tab, while a user logged in with
 * StandIn.login opens the message tab and sees the unread counts set on the TSEMHyphenate
 * instance. The version check and the push alias run five seconds after opening, so the tests move
 * the main looper clock on before checking the update dialog and the saved JpushAlias. The unread
 * counts live on a shared instance, so tearDown sets them back to zero for the next test.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.screenbage.BadgeNumberManager;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The version row carries the description Faster, which the update dialog shows; goods and
        // knowledge are switched on in the bootstrappers so the send menu can offer them.
        server = StandIn.start("{'users':[{'id':1,'name':'ann'}],'tokens':[{'token':'t1','user_id':1}],"
                + "'bootstrappers':[{'goods':{'open':true},'knowledge':{'open':true}}],"
                + "'versions':[{'id':1,'version_code':99999,'version':'9.9','type':'android','description':'Faster','link':'http://localhost/a.apk'}]}");
    }

    @After
    public void tearDown() {
        server.stop();
        TSEMHyphenate.getInstance().setUnreadCount(0, 0);
    }

    private Activity open() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the activity posted while it was set up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int resId(Activity activity, int imageView) {
        // Reads which drawable resource the tab icon was created from, which tells the on and off
        // icons apart.
        return shadowOf(((ImageView) activity.findViewById(imageView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsMoveThePagerAndTouristsAreSentToLogIn() throws Exception {
        Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp_home);
        assertEquals(R.mipmap.tabar_homepage_on, resId(activity, R.id.iv_home));
        activity.findViewById(R.id.ll_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.tabar_circle_on, resId(activity, R.id.iv_find));
        assertEquals(R.mipmap.tabar_homepage, resId(activity, R.id.iv_home));

        activity.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mine needs a login: the tourist is sent to the login screen, and the pager stays on page
        // 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());

        // the version check and the push alias run after five seconds
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // The dialog shows only after the version request answers, so it is polled for.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster", shadowOf(dialog).getMessage().toString());
        // A tourist gets no push alias.
        assertNull(SharePreferenceUtils.getString(activity, "JpushAlias"));
    }

    @Test
    public void loggedInUserOpensTabsGetsBadgesAndAlias() throws Exception {
        StandIn.login("t1", 1, "ann");
        TSEMHyphenate.getInstance().setUnreadCount(5, 2);
        // The server is stopped after the login is saved, so every request the screen makes fails.
        server.stop();
        Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp_home);
        activity.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The logged-in pager holds four pages, the third being the message conversations.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MessageConversationFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("2", ((TextView) activity.findViewById(R.id.v_mine_tip)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_mine_tip).getVisibility());
        assertEquals("3", ((TextView) activity.findViewById(R.id.v_top_right_tip)).getText().toString());
        assertEquals(5, BadgeNumberManager.getBadgeNumber());

        // with the server gone the version check fails without reaching the screen
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // Gives the failing version request real time to end; the looper then runs its callback.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The alias saved is the user id 1.
        assertEquals("1", SharePreferenceUtils.getString(activity, "JpushAlias"));
    }

    @Test
    public void sendMenuItemsOpenTheirScreens() throws Exception {
        Activity activity = open();
        // The send menu offers goods only once the permission util has seen the goods switch from
        // the bootstrappers.
        StandIn.waitFor(() -> com.evratix.thinksnsplus.utils.TSUerPerMissonUtil.getInstance().canSendGoods());
        String[][] items = {{"Goods", SendGoodsActivity.class.getName()}, {"Knowledge", CreateKownledgeActivity.class.getName()},
                {"Event", CreateActivitiesActivity.class.getName()}, {"Question", CreateQAActivity.class.getName()}};
        for (String[] item : items) {
            // The menu is reopened for each item, and the latest popup window is taken each time.
            activity.findViewById(R.id.ll_earn_gold).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click((ViewGroup) menu.getContentView(), item[0]);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(item[1], started.getComponent().getClassName());
        }
    }

    /**
     * Looks only at direct children of the menu, each expected to be a TextView, and fails the
     * test with an AssertionError when no label matches.
     */
    private static void click(ViewGroup menu, String label) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }
}
