/*
 * Covers publishing and editing goods: the SendGoodsActivity form, then the
 * EditGoodsDetailActivity step it starts for a result, against an ApiServer seeded with two
 * categories and bootstrapper settings for currency and pricing. Pictures come from answering the
 * system picker with content URIs whose streams hold the file name's bytes, so each stored file
 * can be traced back by decoding it. The helpers fix the call order: fetchSettings before open,
 * detail once the form is filled, and publish to hand the detail step's result back to the form.
 * The tests publish then edit goods, edit goods whose photo carries a video, and check that a
 * score-only policy hides the price field and blocks Next until a title and a picture are given.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendGoodsTest {
    private ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Goods posted under the goods_updated tag: one entry per successful publish or edit.
     */
    private final List<GoodsBean> updated = new ArrayList<>();

    @Subscriber(tag = "goods_updated")
    public void onGoodsUpdated(GoodsBean goods) {
        updated.add(goods);
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("{'users':[{'id':1,'name':'ann'}],'tokens':[{'token':'t1','user_id':1}],"
                + "'goods_categories':[{'id':1,'name':'Books'},{'id':2,'name':'Toys'}],"
                + "'bootstrappers':[{'currency':{'name':'Star','ratio':10},'goods':{'price_policy':'both','min_price':100}}]}");
        StandIn.login("t1", 1, "ann");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Takes the server's settings onto the device, as the app does once it starts. */
    private void fetchSettings() throws Exception {
        // Subscribing starts the fetch. The wait then polls until the config has been stored in
        // shared preferences, which is where the form reads it.
        new SystemRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager(), app).getBootstrappersInfo().subscribe();
        StandIn.waitFor(() -> SharePreferenceUtils.getString(app, SystemRepository.SP_SYSTEM_CONFIG) != null);
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(SendGoodsActivity.class, intent).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rv_goods_classify);
        // Waiting for both seeded categories means the form's category request has landed before
        // the test touches the list.
        StandIn.waitFor(() -> categories.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** A click after the one-second throttle (real time) of the one before. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void addOption(Activity activity, String option) throws InterruptedException {
        TagFlowLayout options = activity.findViewById(R.id.rv_goods_options);
        // The last child of the flow layout is the add-option tag. Clicking it opens the input,
        // and sending the text adds the option ahead of that tag.
        options.getChildAt(options.getChildCount() - 1).performClick();
        ((EditText) activity.findViewById(R.id.et_input_limit_content)).setText(option);
        activity.findViewById(R.id.bt_input_limit_send).performClick();
    }

    /** Goes on to the detail step. */
    private Activity detail(Activity form) throws Exception {
        click(form.findViewById(R.id.bt_next));
        // Robolectric records the start-for-result instead of launching it, so the detail screen
        // is built from the recorded intent.
        return Robolectric.buildActivity(EditGoodsDetailActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Publishes on the detail step and waits for the message; the detail screen then closes. */
    private void publish(Activity form, Activity detail, String message) throws Exception {
        click(detail.findViewById(R.id.bt_publish));
        StandIn.waitFor(() -> StandIn.hasText(detail.getWindow().getDecorView(), message));
        // Moves the clock forward 2 seconds so the detail screen's delayed close runs after the
        // message.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(detail.isFinishing());
        // Delivers the detail step's result code to the form as the return of its request, with no
        // data intent.
        shadowOf(form).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
    }

    /** Answers the system picker the activity opened with pictures whose bytes are their names. */
    private void pick(Activity activity, String... names) {
        // The picker must be a GET_CONTENT request; its recorded intent is reused to answer it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData picked = null;
        for (String name : names) {
            Uri uri = Uri.parse("content://picker/" + name);
            // Makes each URI readable with its name as content: "a.png" is stored as those five
            // bytes.
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(name.getBytes()));
            // The first URI creates the ClipData, and every later one is added to it as an item.
            if (picked == null) picked = ClipData.newRawUri("", uri);
            else picked.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent();
        data.setClipData(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes of the stored file behind node. */
    private String fileData(JsonObject image) {
        // Finds the files row whose id equals the image's node and Base64-decodes its data back
        // into the original bytes.
        return new String(Base64.getDecoder().decode(server.find("files", "id", image.get("node").getAsString()).get("data").getAsString()));
    }

    private String photoData(JsonObject goods, int index) {
        return fileData(goods.getAsJsonArray("photos").get(index).getAsJsonObject().getAsJsonObject("image"));
    }

    @Test
    public void publishesGoodsWithUploadedPhotosThenEditsIt() throws Exception {
        fetchSettings();
        Activity form = open(new Intent(app, SendGoodsActivity.class));
        EditText gold = form.findViewById(R.id.et_goods_gold);
        EditText originPrice = form.findViewById(R.id.et_goods_origin_price);
        // The gold hint names the currency taken from the fetched settings.
        assertEquals(form.getString(R.string.goods_price_gold_format, "Star"), gold.getHint().toString());
        ((UserInfoInroduceInputView) form.findViewById(R.id.et_goods_title)).getEtContent().setText("Red cup");
        ((EditText) form.findViewById(R.id.et_goods_price)).setText("12.5");
        gold.setText("30");
        assertEquals("15.50", originPrice.getText().toString()); // 30 Star at 10 a yuan add 3.00
        RecyclerView categories = form.findViewById(R.id.rv_goods_classify);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is Toys, which has id 2 and is later expected as category_id 2.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        addOption(form, "Small");
        addOption(form, "Large");

        RecyclerView photos = form.findViewById(R.id.rv_photo_list);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dynamic_img).performClick();
        // Tapping the add placeholder opens a popup; the entry with the send-image text leads to
        // the picker.
        withText(shadowOf(app).getLatestPopupWindow().getContentView(), form.getString(R.string.send_image_dynamic)).performClick();
        pick(form, "a.png", "b.png");
        assertEquals(3, photos.getAdapter().getItemCount()); // two pictures and the add placeholder

        Activity detail = detail(form);
        ((EditText) detail.findViewById(R.id.et_top_text)).setText("Handmade");
        RecyclerView content = detail.findViewById(R.id.rv_content_photos);
        content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dynamic_img).performClick();
        pick(detail, "c.png");
        // One picked picture plus the add placeholder.
        assertEquals(2, content.getAdapter().getItemCount());
        publish(form, detail, form.getString(R.string.publish_success));
        assertTrue(form.isFinishing());
        // One stored file for each picked picture: a, b and c.
        assertEquals(3, server.table("files").size());
        JsonArray goodsTable = server.table("goods");
        assertEquals(1, goodsTable.size());
        JsonObject goods = goodsTable.get(0).getAsJsonObject();
        assertEquals("Red cup", goods.get("title").getAsString());
        // Prices are stored in hundredths: 12.5 becomes 1250, and the 15.50 market price becomes
        // 1550.
        assertEquals(1250, goods.get("price").getAsLong());
        assertEquals(30, goods.get("score").getAsLong());
        assertEquals(1550, goods.get("market_price").getAsLong());
        assertEquals(2, goods.get("category_id").getAsLong());
        assertEquals("[\"Small\",\"Large\"]", goods.get("options").toString());
        assertEquals("a.png", photoData(goods, 0));
        assertEquals("b.png", photoData(goods, 1));
        assertEquals("Handmade", goods.get("top_text").getAsString());
        assertEquals("c.png", fileData(goods.getAsJsonArray("content_images").get(0).getAsJsonObject()));
        assertEquals(1, updated.size());

        // Reopens the form in edit mode with the goods posted by the publish, using request code
        // 9.
        SendGoodsActivity.Companion.startForResult(form, updated.get(0), 9);
        Activity edit = open(shadowOf(form).getNextStartedActivityForResult().intent);
        UserInfoInroduceInputView title = edit.findViewById(R.id.et_goods_title);
        assertEquals("Red cup", title.getEtContent().getText().toString());
        // 1250 is shown back as "12.50".
        assertEquals("12.50", ((EditText) edit.findViewById(R.id.et_goods_price)).getText().toString());
        assertEquals("30", ((EditText) edit.findViewById(R.id.et_goods_gold)).getText().toString());
        assertEquals(form.getString(R.string.edit_goods), ((TextView) edit.findViewById(R.id.tv_send_goods_title)).getText().toString());
        // The two options plus the add tag.
        assertEquals(3, ((TagFlowLayout) edit.findViewById(R.id.rv_goods_options)).getChildCount());
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount());
        title.getEtContent().setText("Blue cup");
        detail = detail(edit);
        ((EditText) detail.findViewById(R.id.et_bottom_text)).setText("Boxed");
        detail.onBackPressed(); // the form takes back what the step holds
        Intent result = shadowOf(detail).getResultIntent(); // on a device the form gets copies
        String photosKey = EditGoodsDetailActivity.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS;
        result.putExtra(photosKey, new ArrayList<>((List<?>) result.getSerializableExtra(photosKey)));
        shadowOf(edit).receiveResult(detail.getIntent(), Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = edit.findViewById(R.id.rv_photo_list);
        // Deletes the first photo, a.png, leaving b.png and the placeholder.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        detail = detail(edit);
        // The detail step gets back the text from before the back press, together with the new
        // bottom text.
        assertEquals("Handmade", ((EditText) detail.findViewById(R.id.et_top_text)).getText().toString());
        assertEquals("Boxed", ((EditText) detail.findViewById(R.id.et_bottom_text)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_content_photos)).getAdapter().getItemCount());
        publish(edit, detail, form.getString(R.string.edit_success));
        assertEquals(1, server.table("goods").size());
        // No new upload is made: the kept photo b.png reuses its stored file.
        assertEquals(3, server.table("files").size());
        goods = server.table("goods").get(0).getAsJsonObject();
        assertEquals("Blue cup", goods.get("title").getAsString());
        assertEquals(1, goods.getAsJsonArray("photos").size());
        assertEquals("b.png", photoData(goods, 0));
        assertEquals("Boxed", goods.get("bottom_text").getAsString());
        assertEquals(1, goods.getAsJsonArray("content_images").size());
        assertEquals(2, updated.size());
    }

    @Test
    public void editKeepsTheServersVideoAndSortsNewPicturesIntoPhotosAndContent() throws Exception {
        fetchSettings();
        // Three empty file rows for the photos' nodes 1 and 3 and the video's node 2 to point at.
        for (int i = 0; i < 3; i++) server.insert("files", new JsonObject());
        String files = server.url() + "api/v2/files/";
        // Single quotes are swapped for double ones before Gson parses the seed. The inserted row
        // is later read back as goods id 1.
        JsonObject row = server.insert("goods", server.gson.fromJson(("{'user_id':1,'title':'Cam','price':1250,'score':30,'category_id':1,"
                + "'photos':[{'image':{'url':'" + files + "1','node':'1'}},{'image':{'url':'" + files + "3','node':'3'},"
                + "'video':{'url':'" + files + "2','node':'2'}}]}").replace('\'', '"'), JsonObject.class));
        Intent edit = new Intent(app, SendGoodsActivity.class);
        edit.putExtra(SendGoodsActivity.BUNDLE_EDIT_GOODS_BEAN_DATA, (Parcelable) server.gson.fromJson(row, GoodsBean.class));
        RecyclerView grid = open(edit).findViewById(R.id.rv_photo_list);
        // Position 1 is the photo that carries the video. Deleting it leaves one photo and the
        // placeholder; this first form is then left aside.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick(); // the video
        assertEquals(2, grid.getAdapter().getItemCount());

        // The second form starts again from the stored row, with both photos present.
        edit.putExtra(SendGoodsActivity.BUNDLE_EDIT_GOODS_BEAN_DATA, (Parcelable) server.gson.fromJson(row, GoodsBean.class));
        Activity form = open(edit);
        grid = form.findViewById(R.id.rv_photo_list);
        // Position 2 is the add placeholder after the two existing photos.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_dynamic_img).performClick();
        pick(form, "d.png");
        Activity detail = detail(form);
        ((RecyclerView) detail.findViewById(R.id.rv_content_photos)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dynamic_img).performClick();
        pick(detail, "e.png");
        publish(form, detail, form.getString(R.string.edit_success));
        JsonObject goods = server.find("goods", "id", 1);
        // After the edit the photo with the video is listed first, still pointing at node 2, and
        // the new picture d.png is third.
        assertEquals("2", goods.getAsJsonArray("photos").get(0).getAsJsonObject().getAsJsonObject("video").get("node").getAsString());
        assertEquals(3, goods.getAsJsonArray("photos").size());
        assertEquals("d.png", photoData(goods, 2));
        assertEquals("e.png", fileData(goods.getAsJsonArray("content_images").get(0).getAsJsonObject()));
    }

    @Test
    public void formUnderTheServersPolicyWarnsOfAMissingTitleAndPublishesNothing() throws Exception {
        // Switching the server's policy to score before fetchSettings makes the form take the
        // score-only layout.
        server.table("bootstrappers").get(0).getAsJsonObject().getAsJsonObject("goods").addProperty("price_policy", "score");
        fetchSettings();
        Activity form = open(new Intent(app, SendGoodsActivity.class));
        assertEquals(View.GONE, form.findViewById(R.id.et_goods_price).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_goods_gold).getVisibility());
        click(form.findViewById(R.id.bt_next));
        // Next with no title shows the title warning.
        assertTrue(StandIn.hasText(form.getWindow().getDecorView(), form.getString(R.string.goods_tip_pz_input_goods_title)));
        ((UserInfoInroduceInputView) form.findViewById(R.id.et_goods_title)).getEtContent().setText("Red cup");
        click(form.findViewById(R.id.bt_next));
        assertTrue(StandIn.hasText(form.getWindow().getDecorView(), form.getString(R.string.goods_tip_pz_input_goods_pic)));
        // Even with a title, the missing picture stops the form: no detail step is started and no
        // goods are stored.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        assertEquals(0, server.table("goods").size());
    }
}
