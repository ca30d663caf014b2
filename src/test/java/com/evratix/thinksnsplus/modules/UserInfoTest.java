/*
 * Exercises the user info edit screen against a seeded API server. Before the activity is built,
 * ann (id 1) is written into shared preferences as the auth bean, so the screen opens on her
 * profile. The tests check the fields and tags shown on open, then the sex chooser and avatar
 * upload followed by a save. A third test covers the city and tag choosers and the blank-name
 * check. Each test gets a fresh server and activity from setUp, and tearDown stops the server.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Sex 2 is expected to show as Female. The food tag belongs to user 2, so it must never
        // show for ann.
        server = StandIn.start("{'users':[{'id':1,'name':'ann','sex':2,'location':'Chengdu','intro':'Hi there'}],"
                + "'tokens':[{'token':'t1','user_id':1}],'tags':[{'id':1,'name':'music'},{'id':2,'name':'travel'},{'id':3,'name':'food'}],"
                + "'user_tags':[{'user_id':1,'tag_id':1},{'user_id':1,'tag_id':2},{'user_id':2,'tag_id':3}]}");
        // The single quotes are swapped for double quotes so the stored auth bean is standard
        // JSON. The seed string passed to StandIn.start keeps its single quotes.
        SharePreferenceUtils.saveString(RuntimeEnvironment.getApplication(), AppApplication.SP_AUTH_BEAN,
                "{'token':'t1','token_type':'Bearer','user_id':1,'user':{'user_id':1,'name':'ann','sex':2,'location':'Chengdu','intro':'Hi there'}}"
                        .replace('\'', '"'));
        activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Draining the main looper lets the activity bind the profile fields before each test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheUserAndTheirTagsKeptInTheTagStore() throws Exception {
        assertEquals("ann", ((EditText) activity.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("Female", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("Chengdu", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("Hi there", ((UserInfoInroduceInputView) activity.findViewById(R.id.et_user_introduce)).getEtContent().getText().toString());
        TagFlowLayout tags = activity.findViewById(R.id.fl_tags);
        // Tags arrive after the screen opens, so the test waits for the flow layout to hold ann's
        // two tags.
        StandIn.waitFor(() -> tags.getChildCount() == 2);
        assertEquals("music", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("travel", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tag_hint).getVisibility());
        // The same two tags are also kept in the local tag store under user id 1.
        assertEquals(2, new UserTagBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getUserTags(1).size());
    }

    @Test
    public void sexOffersItsChoicesAndHeadUploadsTheChosenPhoto() throws Exception {
        activity.findViewById(R.id.ll_sex_container).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser has three entries. Position 2 is pre-checked because ann's sex is 2, and
        // picking item 1 sets sex 1, shown as Male.
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Male", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());

        // A real 40×40 PNG is written to the cache dir so the upload has a non-zero size to
        // record.
        File photo = new File(activity.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.rl_change_head_container).performClick();
        // The head tap starts a content picker for a result. receiveResult hands the file's URI
        // back as if the user had picked it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StandIn.waitFor(() -> StandIn.hasText(activity.getWindow().getDecorView(), activity.getString(R.string.head_uploaded)));
        // The server's files table records the upload: owner user 1, channel public, and a size
        // above zero.
        JsonObject file = server.table("files").get(0).getAsJsonObject();
        assertEquals(1, file.get("user_id").getAsLong());
        assertEquals("public", file.get("channel").getAsString());
        assertTrue(file.get("size").getAsLong() > 0);

        // Saving sends the new sex and avatar. Sex 1 must then appear on the server, in the auth
        // bean and in the local user store. The avatar URL ends in files/1, matching the first
        // uploaded file.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        StandIn.waitFor(() -> StandIn.hasText(activity.getWindow().getDecorView(), activity.getString(R.string.edit_success)));
        JsonObject ann = server.find("users", "id", 1);
        assertEquals(1, ann.get("sex").getAsInt());
        assertTrue(ann.getAsJsonObject("avatar").get("url").getAsString().endsWith("api/v2/files/1"));
        assertEquals(1, AppApplication.getAuthBean().getUser().sex);
        assertEquals(1, new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getSingleDataFromCache(1L).sex);
    }

    @Test
    public void cityAndTagsAreChosenAndAnEmptyNameIsNotSent() throws Exception {
        activity.findViewById(R.id.ll_city_container).performClick();
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(city).getView()).setText("Wuhan");
        city.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wuhan", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());

        TagFlowLayout row = activity.findViewById(R.id.fl_tags);
        activity.findViewById(R.id.ll_tag_container).performClick();
        // The tag dialog opens only after its data loads, so the test waits until the latest
        // dialog is no longer the city one.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != city);
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog pre-checks ann's tags: item 0 (music) is checked and item 2 (food) is not.
        assertTrue(tags.getListView().isItemChecked(0));
        assertFalse(tags.getListView().isItemChecked(2));
        // Checking food raises the row to three tags, and unchecking music brings it back to two.
        shadowOf(tags).clickOnItem(2);
        StandIn.waitFor(() -> row.getChildCount() == 3);
        shadowOf(tags).clickOnItem(0);
        StandIn.waitFor(() -> row.getChildCount() == 2);
        assertEquals("travel", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("food", ((TextView) row.getChildAt(1)).getText().toString());
        // On the server, ann's music row is removed and her new food row is appended at the end.
        // User 2's row is left as it was.
        assertEquals("[{'user_id':1,'tag_id':2},{'user_id':2,'tag_id':3},{'user_id':1,'tag_id':3}]".replace('\'', '"'), server.table("user_tags").toString());
        assertEquals(2, new UserTagBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getUserTags(1).size());

        ((EditText) activity.findViewById(R.id.et_user_name)).setText(" ");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertTrue(StandIn.hasText(activity.getWindow().getDecorView(), activity.getString(R.string.user_name_empty)));
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("amy");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // The second save also carries the city Wuhan chosen earlier, which the server row
        // confirms.
        StandIn.waitFor(() -> "amy".equals(AppApplication.getAuthBean().getUser().name));
        assertEquals("amy", server.find("users", "id", 1).get("name").getAsString());
        assertEquals("Wuhan", server.find("users", "id", 1).get("location").getAsString());
    }
}
