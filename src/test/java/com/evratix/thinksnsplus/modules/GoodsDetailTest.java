/*
 * Drives the goods detail screen against a seeded ApiServer as a buyer, a tourist and the seller.
 * The tests check the shown prices, gold progress and buyer tips, the collect, follow, buy,
 * report, edit and delete actions, and how deleted or unknown goods refuse actions. Logging in
 * means writing an auth bean to shared preferences before the screen opens. open builds the
 * activity step by step so a text watcher is hooked onto the buy tip view before the fragment
 * first fills it. Clicks and snack checks go through small helpers that run the main looper, so
 * each assertion sees the finished UI.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.widget.CurrentMoneyProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    /** The buyer tips shown, in turn. */
    private final List<String> tips = new ArrayList<>();

    /**
     * Formats a time that many hours before now, in UTC, with the pattern the server rows use; the
     * long literal keeps hours times 3600000 in long arithmetic, so 3 hours gives 10,800,000 ms.
     */
    private static String hoursAgo(int hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    @Before
    public void setUp() throws Exception {
        // Each goods item gets this one photo, which is why the banner pager has a single page.
        String photos = "'photos':[{'image':{'url':'http://127.0.0.1:1/a.png'}}]";
        // Goods 1 has no buy conditions; goods 2 asks for 3 check-ins while user 1 has 1, hence
        // the tip of 2 more; goods 3 was deleted an hour ago. The two orders on goods 1 were made
        // 3 and 2 hours ago, so dan's is the newest.
        server = StandIn.start("{'users':[{'id':1,'name':'ann'},{'id':2,'name':'bob'},{'id':3,'name':'cat'},{'id':4,'name':'dan'}],"
                + "'tokens':[{'token':'t1','user_id':1},{'token':'t2','user_id':2}],'user_progress':[{'user_id':1,'checkin':1}],"
                + "'goods':[{'id':1,'user_id':2,'title':'Red cup','price':1000,'score':200,'market_price':3000," + photos + "},"
                + "{'id':2,'user_id':2,'title':'Blue cup','price':500,'score':0,'buy_conditions':{'checkin':3}," + photos + "},"
                + "{'id':3,'user_id':2,'title':'Old cup','price':500,'score':0,'deleted_at':'" + hoursAgo(1) + "'," + photos + "}],"
                + "'goods_orders':[{'user_id':3,'goods_id':1,'created_at':'" + hoursAgo(3) + "'},{'user_id':4,'goods_id':1,'created_at':'" + hoursAgo(2) + "'}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as the user with that much gold, as the log in keeps the user. */
    private void login(String token, long userId, String name, long gold) {
        // The gold goes into user.currency.sum, which the screen reads for its progress bar: 50 of
        // the 200 gold asked gives 25.
        SharePreferenceUtils.saveString(app, AppApplication.SP_AUTH_BEAN, "{'token':'" + token + "','user_id':" + userId
                + ",'user':{'user_id':" + userId + ",'name':'" + name + "','currency':{'sum':" + gold + "}}}".replace('\'', '"'));
    }

    /**
     * Opens the detail of a goods item known by its id alone and waits until it is loaded; the buyer
     * tips it shows are kept from the start.
     */
    private Activity open(long id, String title) throws Exception {
        // Only the id is set; every other field the screen shows comes from the server's answer.
        GoodsBean goods = new GoodsBean();
        goods.id = id;
        Intent intent = new Intent(app, GoodsDetailActivity.class).putExtra("bundle_data_goods", (Parcelable) goods);
        // Only create() runs here, so the fragment manager exists but the fragment view does not
        // yet, and the callback below is in place in time.
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class, intent).create();
        // Registered with recursive set to false, so only fragments of this activity's own manager
        // get the watcher; each created view adds one watcher to its buy tip.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                ((TextView) v.findViewById(R.id.tv_goods_buy_tip)).addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    public void afterTextChanged(Editable s) {
                        // Each change of the tip text is appended, so tips holds the tips in the
                        // order they were shown.
                        tips.add(s.toString());
                    }
                });
            }
        }, false);
        // The remaining lifecycle steps run only now, after the watcher hook is in place.
        Activity activity = controller.start().resume().visible().get();
        // Waits on the goods name because it is filled only once the server's answer arrives.
        StandIn.waitFor(() -> title.equals(((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString()));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first, children in order, and returns the first TextView whose text matches
     * exactly, or null when none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The item of the popup shown last with that text, or null. */
    private View popupItem(int text) {
        // Resolves the string resource and searches the latest popup window recorded for the
        // application.
        return withText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(text));
    }

    /** The text of the snack bar showing over the screen, or null. */
    private static String snack(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame, since a snack bar laid over the screen is
        // added after the layout; if that child is not a TextView the result is null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the tasks the click posted on the main looper, so the next assertion sees their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyerSeesTheGoodsCollectsFollowsBuysAndMayReport() throws Exception {
        login("t1", 1, "ann", 50);
        Activity activity = open(1, "Red cup");
        assertEquals("Red cup", text(activity, R.id.tv_name));
        // The price 1000 shows as ¥10.00, so prices are held in hundredths.
        assertEquals("¥10.00", text(activity, R.id.tv_bottom_total_price));
        assertEquals("200Gold", text(activity, R.id.tv_bottom_total_gold));
        CurrentMoneyProgressView gold = activity.findViewById(R.id.pb_current_money);
        assertEquals(25, ((ProgressBar) gold.getChildAt(1)).getProgress()); // 50 of the 200 gold
        assertEquals("Now ¥11.50", ((TextView) gold.getChildAt(0)).getText().toString()); // 10.00 + 2.00 - 0.50
        assertEquals("bob", text(activity, R.id.tv_user_name));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_banner_fragment)).getAdapter().getCount());
        StandIn.waitFor(() -> tips.size() == 2); // the newest buyer, then the one before
        assertTrue(tips.get(0).startsWith("dan bought it") && tips.get(1).startsWith("cat bought it"));

        click(activity.findViewById(R.id.bt_collect));
        StandIn.waitFor(() -> app.getString(R.string.dynamic_list_collected_dynamic).equals(text(activity, R.id.bt_collect)));
        // Collecting adds one row to the server's goods_collections table.
        assertEquals(1, server.table("goods_collections").size());
        assertEquals(app.getString(R.string.follow), text(activity, R.id.iv_user_follow));
        click(activity.findViewById(R.id.iv_user_follow));
        StandIn.waitFor(() -> app.getString(R.string.followed).equals(text(activity, R.id.iv_user_follow)));
        assertEquals(1, server.table("followings").size());

        click(activity.findViewById(R.id.bt_buy)); // no buy conditions: the order opens
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("Red cup", ((GoodsBean) order.getParcelableExtra("goods_data")).title);
        // The default of true would make this fail if the extra were absent, so false must be sent
        // explicitly.
        assertFalse(order.getBooleanExtra("is_origin", true));

        click(activity.findViewById(R.id.iv_more));
        // A buyer's more menu offers report but neither edit nor delete.
        assertNull(popupItem(R.string.edit));
        assertNull(popupItem(R.string.delete));
        click(popupItem(R.string.report));
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touristSeesTheGoodsWithNoGoldAndIsSentToLogInToBuy() throws Exception {
        // No login is written, so the screen runs as a tourist with no gold and the progress stays
        // at 0.
        Activity activity = open(1, "Red cup");
        assertEquals(0, ((ProgressBar) ((ViewGroup) activity.findViewById(R.id.pb_current_money)).getChildAt(1)).getProgress());
        click(activity.findViewById(R.id.bt_buy));
        // The login screen is looked up on the application's shadow rather than on the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellerEditsAndDeletesTheGoodsThenTheScreenCloses() throws Exception {
        login("t2", 2, "bob", 0);
        Activity activity = open(1, "Red cup");
        // The seller sees no follow button on the seller's own goods.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_user_follow).getVisibility());
        click(activity.findViewById(R.id.iv_more));
        assertNull(popupItem(R.string.report));
        click(popupItem(R.string.edit));
        // Edit starts the send-goods screen for a result, carrying the goods under
        // BUNDLE_EDIT_GOODS_BEAN_DATA.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SendGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Red cup", ((GoodsBean) edit.getParcelableExtra(SendGoodsActivity.BUNDLE_EDIT_GOODS_BEAN_DATA)).title);

        Thread.sleep(1100); // the more button takes one tap a second
        click(activity.findViewById(R.id.iv_more));
        click(popupItem(R.string.delete));
        // The second item confirms the delete chosen in the first popup.
        click(popupItem(R.string.delete_goods));
        StandIn.waitFor(() -> app.getString(R.string.delete_success).equals(snack(activity)));
        // The server marks the row deleted rather than removing it.
        assertTrue(server.find("goods", "id", 1).has("deleted_at"));
        // Moving the main looper clock on 2 seconds lets the delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unmetConditionsShowTheLimitTipAndDeletedGoodsRefuseChatCollectAndBuy() throws Exception {
        login("t1", 1, "ann", 50);
        Activity limited = open(2, "Blue cup");
        click(limited.findViewById(R.id.bt_buy));
        // The limit tip appears in a popup window, so the wait checks both that one exists and
        // that it carries the check-in count.
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && withText(shadowOf(app).getLatestPopupWindow().getContentView(), "To buy this, check in 2 more times.") != null);
        // With the conditions unmet, no order screen is started.
        assertNull(shadowOf(limited).getNextStartedActivity());

        Activity deleted = open(3, "Old cup");
        // Goods 3 carries deleted_at, so the deleted overlay shows.
        StandIn.waitFor(() -> deleted.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
        for (int button : new int[]{R.id.bt_chat, R.id.bt_collect, R.id.bt_buy}) {
            click(deleted.findViewById(button));
            // Each of the three buttons gives the same deleted warning instead of acting.
            assertEquals(app.getString(R.string.goods_had_deleted), snack(deleted));
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // the warning goes before the next tap
        }
        assertNull(shadowOf(deleted).getNextStartedActivity());
        // The collect tap on deleted goods sent nothing to the server.
        assertEquals(0, server.table("goods_collections").size());

        Activity unknown = open(9, ""); // the server has no goods item 9
        // An id the server lacks is shown the same way as deleted goods.
        StandIn.waitFor(() -> unknown.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
        click(unknown.findViewById(R.id.bt_buy));
        assertEquals(app.getString(R.string.goods_had_deleted), snack(unknown));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
