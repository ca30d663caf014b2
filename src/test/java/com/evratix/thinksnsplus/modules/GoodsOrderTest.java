/*
 * Tests the goods order screen against a seeded ApiServer: paying with gold to the default
 * address, gold the server no longer holds, money left to pay, and the tips shown when an address,
 * option or pay way is missing. Each test logs in through the real login screen and then pulls the
 * bootstrappers settings, because the currency name Star and its ratio used in the prices appear
 * only in that row. open builds the order intent from the server's goods row. pay taps the pay
 * button and returns the new popup's content, which the tests search for texts. Server tables are
 * then read to see whether an order was stored and gold was taken.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    private ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // User 1 holds 100 Star and logs in with ann and pw. The goods has price 0, score 30,
        // market price 800 and two options, and address 2 is the default. The Star ratio of 10
        // makes 30 Star worth 3.00, and the recharge types offer both wx and alipay.
        server = StandIn.start("{'users':[{'id':1,'name':'ann','password':'pw','currency':{'sum':100}},{'id':2,'name':'sam'}],"
                + "'goods':[{'id':1,'user_id':2,'title':'Red cup','price':0,'score':30,'market_price':800,'options':['Small','Large'],'photos':[]}],"
                + "'addresses':[{'id':1,'user_id':1,'name':'Ann','phone':'555','city':'Lyon','detail':'1 Main St','is_default':false},"
                + "{'id':2,'user_id':1,'name':'Ann','phone':'555','city':'Nice','county':'Old Town','detail':'2 Port St','is_default':true}],"
                + "'bootstrappers':[{'currency':{'name':'Star','ratio':10},'wallet':{'recharge':{'types':['wx','alipay']}}}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in on the log in screen and takes the server's settings onto the device, as the app does. */
    private void logIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("ann");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("pw");
        // Uses the throttled click helper below, so even this first tap waits a second.
        click(login.findViewById(R.id.bt_login_login));
        // The login screen finishes once the server accepts the credentials.
        StandIn.waitFor(login::isFinishing);
        // Fetches the bootstrappers and waits until they are saved under SP_SYSTEM_CONFIG; the
        // Star name and ratio in the later prices appear only in that row.
        new SystemRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager(), app).getBootstrappersInfo().subscribe();
        StandIn.waitFor(() -> SharePreferenceUtils.getString(app, SystemRepository.SP_SYSTEM_CONFIG) != null);
    }

    /** Opens the order screen for the goods as the goods detail does, once its addresses arrived. */
    private Activity open(boolean origin) throws Exception {
        Intent intent = new Intent(app, GoodsOrderActivity.class);
        // The goods bean is built from the server row itself, so the screen sees the same price,
        // score and options the server stores.
        intent.putExtra("goods_data", (Parcelable) new Gson().fromJson(server.find("goods", "id", 1), GoodsBean.class));
        intent.putExtra("is_origin", origin);
        Activity activity = Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
        // Either the address row or the add address prompt becomes visible once the address
        // request has answered.
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_name).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** A click after the one-second throttle (real time) of the one before. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps pay and answers the content of the popup that shows then. */
    private View pay(Activity activity) throws Exception {
        // Keeps the popup shown before, so the wait below ends only when the tap opens a new one;
        // otherwise a tip left from an earlier pay would match at once.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(activity.findViewById(R.id.bt_sure));
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != before);
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView with exactly that text, or null.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void chooseOption(Activity activity, int position) {
        RecyclerView options = activity.findViewById(R.id.rv_goods_options);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so both
        // options must be on screen after setup.
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private long balance() {
        // Reads the Star balance from the server's users row, not from the device.
        return server.find("users", "id", 1).getAsJsonObject("currency").get("sum").getAsLong();
    }

    @Test
    public void ordersWithGoldToTheDefaultAddressAndTheStandInTakesTheGold() throws Exception {
        logIn();
        // A saved pay way that the gold-only order must leave untouched.
        SharePreferenceUtils.saveString(app, "recharge_integration_way", "AlipayOrder");
        Activity activity = open(false);
        // Address 2 is the default, so it is the one shown, with name and phone joined by two
        // spaces.
        assertEquals("Ann  555", text(activity, R.id.tv_name));
        // City, county and detail are joined with no separator.
        assertEquals("NiceOld Town2 Port St", text(activity, R.id.tv_address));
        click(activity.findViewById(R.id.iv_goods_num_add));
        assertEquals("2", text(activity, R.id.tv_goods_num));
        // 30 Star at 10 a yuan is worth 3.00; the 100 Star held cover both
        assertEquals("¥8.00 × 2 = ¥16.00", text(activity, R.id.tv_goods_price));
        assertEquals("¥3.00 × 2 = ¥6.00", text(activity, R.id.tv_score_max));
        assertEquals("−¥6.00, 40 Star left", text(activity, R.id.tv_score_useful));
        assertEquals("¥0.00", text(activity, R.id.tv_final_price));
        assertEquals("60Star", text(activity, R.id.tv_final_score));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay_type_container).getVisibility());
        // Position 1 is the Large option.
        chooseOption(activity, 1);
        ((UserInfoInroduceInputView) activity.findViewById(R.id.et_mark_content)).getEtContent().setText("Ring twice");

        assertTrue(StandIn.hasText(pay(activity), activity.getString(R.string.pay_success)));
        JsonArray orders = server.table("goods_orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(2, order.get("count").getAsInt());
        assertEquals("Large", order.get("option").getAsString());
        assertEquals("Ring twice", order.get("remark").getAsString());
        // The order carries the chosen address, the default one with id 2.
        assertEquals(2, order.getAsJsonObject("address").get("id").getAsInt());
        assertEquals(60, order.get("score").getAsInt());
        // The server took the 60 Star from the 100 held, and the device's auth bean was updated to
        // the same 40.
        assertEquals(40, balance());
        assertEquals(40, AppApplication.getAuthBean().getUser().currency.sum);
        assertEquals("AlipayOrder", SharePreferenceUtils.getString(app, "recharge_integration_way")); // no pay way needed, the saved one stays
    }

    @Test
    public void goldSpentElsewhereIsRefusedAndMoneyLeftToPayGoesThroughTheBillingStandInUnpaid() throws Exception {
        logIn();
        // Lowering the balance on the server after login leaves the device still counting 100
        // Star, so the screen allows the gold and only the server refuses it.
        server.find("users", "id", 1).getAsJsonObject("currency").addProperty("sum", 10);
        Activity activity = open(false);
        View result = pay(activity);
        assertTrue(StandIn.hasText(result, activity.getString(R.string.insufficient_balance_format, "Star")));
        assertTrue(StandIn.hasText(result, "Not enough Star: 10 left."));
        // The recharge button in the refusal popup opens the gold recharge screen.
        withText(result, activity.getString(R.string.go_recharge)).performClick();
        assertEquals(IntegrationRechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 4 × 30 Star are more than the 100 held: they pay 10.00 of 12.00, the rest is money
        Activity second = open(false);
        ((EditText) second.findViewById(R.id.tv_goods_num)).setText("4");
        // The screen counts the 100 Star it knows, so all of them are used.
        assertEquals("−¥10.00, 0 Star left", text(second, R.id.tv_score_useful));
        assertEquals("¥2.00", text(second, R.id.tv_final_price));
        assertEquals("100Star", text(second, R.id.tv_final_score));
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_wxpay).getVisibility());
        // With money left to pay, the wx pay way shows and is checked at once.
        assertTrue(((CompoundButton) second.findViewById(R.id.rb_select_wxpay)).isChecked());
        assertTrue(StandIn.hasText(pay(second), activity.getString(R.string.pay_fail)));
        // The unpaid order is not stored, and the balance stays at the 10 set above.
        assertEquals(0, server.table("goods_orders").size());
        assertEquals(10, balance());
    }

    @Test
    public void aMissingAddressOptionOrPayWayShowsItsTipAndSendsNothing() throws Exception {
        // Index 1 is removed before index 0 so the second removal still points at a row; the table
        // ends empty.
        server.table("addresses").remove(1);
        server.table("addresses").remove(0);
        JsonArray types = new JsonArray();
        types.add("alipay");
        // Only alipay is kept as a recharge type, so the wx row is hidden later.
        server.table("bootstrappers").get(0).getAsJsonObject().getAsJsonObject("wallet").getAsJsonObject("recharge").add("types", types);
        logIn();
        // at the market price: no gold, all of it is money
        Activity activity = open(true);
        // At the market price of 800 the total is ¥8.00, and no gold is offered.
        assertEquals("¥8.00", text(activity, R.id.tv_final_price));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_score_useful).getVisibility());
        // With no address, the pay tap only shows the set address tip.
        assertTrue(StandIn.hasText(pay(activity), activity.getString(R.string.pz_set_address)));

        click(activity.findViewById(R.id.tv_add_address));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        // The add address form is built from the intent the order screen started, as the app would
        // open it.
        Activity form = Robolectric.buildActivity(AddGoodsAddressActivity.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_address_name)).setText("Ann");
        ((EditText) form.findViewById(R.id.et_address_phone)).setText("555");
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("3 Hill Rd");
        // Saving posts the address to the server and finishes the form.
        form.findViewById(R.id.bt_address_save).performClick();
        StandIn.waitFor(form::isFinishing);
        // Robolectric does not route the form's result back on its own, so the result code and
        // intent are handed to the order screen here, and the looper then runs its handling.
        shadowOf(activity).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann  555", text(activity, R.id.tv_name));
        assertEquals("3 Hill Rd", text(activity, R.id.tv_address));
        // The new address is stored as the only row.
        assertEquals(1, server.table("addresses").size());

        chooseOption(activity, 0); // the chosen one: now none is
        assertTrue(StandIn.hasText(pay(activity), activity.getString(R.string.pz_choose_goods_option)));
        chooseOption(activity, 0);
        // With alipay as the only type, the wx row stays hidden and no pay way is chosen yet.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_wxpay).getVisibility());
        assertTrue(StandIn.hasText(pay(activity), activity.getString(R.string.pz_choose_pay_type)));
        assertEquals(0, server.table("goods_orders").size());

        click(activity.findViewById(R.id.ll_alipay));
        // The alipay payment ends in pay_fail, and no order is stored.
        assertTrue(StandIn.hasText(pay(activity), activity.getString(R.string.pay_fail)));
        assertEquals(0, server.table("goods_orders").size());
        // the pay way chosen is offered again next time
        assertTrue(((CompoundButton) open(true).findViewById(R.id.rb_select_alipay)).isChecked());
    }
}
