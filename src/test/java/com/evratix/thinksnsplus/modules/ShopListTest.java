/*
 * Drives the shop's goods home screen under Robolectric against a local API server seeded with
 * users, categories, goods and an advert. It checks how each goods row is drawn, how the category
 * chips and the search box narrow the list, and that tapping a row opens the detail screen with
 * that goods. It then checks that an advert fetched by the app's home screen later shows on a
 * fresh shop screen. The test assigns server and tearDown stops it afterwards.
 */
package com.evratix.thinksnsplus.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text is measured as drawn (native graphics), so titles are cut to their real width. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    /**
     * The title is far wider than the row's text lines when measured at native width, so the name
     * view has to cut it and add the ellipsis.
     */
    private static final String LONG_TITLE = "A very long title of a red cup that goes on and on about the cup, its colour, its size "
            + "and the many ways it can be used at home, at work and on the road";
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a view from the row at an adapter position. findViewHolderForAdapterPosition returns
     * null for rows that are not laid out, so callers idle the main looper first.
     */
    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int visibility(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void listsGoodsNarrowsThemByCategoryAndSearchAndOpensOne() throws Exception {
        // Ann (id 1) has one check-in. Goods 2 needs 3 check-ins and 1 comment, so both are unmet.
        // Goods 3 needs 1 check-in, so it is met. Goods 1 has no conditions, and goods 4 carries
        // deleted_at.
        server = StandIn.start("{'users':[{'id':1,'name':'ann'},{'id':2,'name':'bob'}],'tokens':[{'token':'t1','user_id':1}],"
                + "'goods_categories':[{'id':1,'name':'Books'},{'id':2,'name':'Toys'}],'user_progress':[{'user_id':1,'checkin':1}],"
                + "'goods':[{'id':1,'user_id':2,'category_id':1,'title':'Free book','price':0,'score':0,'market_price':500},"
                + "{'id':2,'user_id':2,'category_id':2,'title':'Toy car','price':1250,'score':30,'market_price':2000,'buy_conditions':{'checkin':3,'comments':1}},"
                + "{'id':3,'user_id':2,'category_id':2,'title':'" + LONG_TITLE + "','price':800,'score':0,'market_price':900,'buy_conditions':{'checkin':1}},"
                + "{'id':4,'user_id':2,'category_id':2,'title':'Old toy','price':100,'deleted_at':'2026-01-01 00:00:00'}],"
                + "'advert_spaces':[{'id':1,'space':'app:shop:top'}],'adverts':[{'space_id':1,'image':'a.png'}]}");
        StandIn.login("t1", 1, "ann");
        Activity activity = Robolectric.buildActivity(GoodsHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        RecyclerView categories = activity.findViewById(R.id.rv_goods_categories);
        // The list is expected to hold three goods, not four, because goods 4 with deleted_at is
        // left out. The categories list is expected to hold two.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3 && categories.getAdapter().getItemCount() == 2);
        // Draining the main looper lets both lists lay out their rows before any view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, categories.getChildCount()); // both chips side by side

        // newest first: the long title is cut to fit its lines and ends in the ellipsis
        String cut = text(list, 0, R.id.tv_goods_name).getText().toString();
        // The cut text is passed as the failure message, so a failing run shows what was actually
        // drawn.
        assertTrue(cut, cut.endsWith(activity.getString(R.string.ellipsis)) && cut.length() < LONG_TITLE.length());
        // Goods 3 has a met condition, so the pending-condition block is hidden and the done label
        // is shown.
        assertEquals(View.GONE, visibility(list, 0, R.id.rl_condition));
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.tv_done_condition)); // its condition is met
        assertEquals("Toy car", text(list, 1, R.id.tv_goods_name).getText().toString());
        // A price of 1250 shows as ¥12.50, so the price is read in hundredths.
        assertEquals("¥12.50", text(list, 1, R.id.tv_goods_price).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorShopMoney), text(list, 1, R.id.tv_goods_price).getCurrentTextColor());
        assertEquals("30", text(list, 1, R.id.tv_goods_gold).getText().toString());
        assertEquals("Gold", text(list, 1, R.id.tv_goods_gold_name).getText().toString());
        // Worked numbers: 3 needed − 1 done = 2 check-ins, and 1 needed − 0 done = 1 comment.
        assertEquals("check in 2 more times, comment 1 more times", text(list, 1, R.id.tv_condition).getText().toString());
        assertEquals("", text(list, 1, R.id.tv_condition_done).getText().toString());
        assertEquals(activity.getString(R.string.go_checkIn), text(list, 1, R.id.tv_do_condition).getText().toString());
        // Position 2 is goods 1. Its price of 0 is drawn in colorW3 instead of the money colour,
        // and its score of 0 hides the gold view but keeps its space.
        assertEquals("¥0.00", text(list, 2, R.id.tv_goods_price).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorW3), text(list, 2, R.id.tv_goods_price).getCurrentTextColor());
        assertEquals(View.INVISIBLE, visibility(list, 2, R.id.tv_goods_gold));
        assertEquals(View.GONE, visibility(list, 2, R.id.tv_done_condition)); // no conditions at all

        // The first chip is Books, which narrows the list to goods 1. Tapping the same chip again
        // clears the filter.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick(); // again: all categories
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        EditText search = activity.findViewById(R.id.et_goods_search);
        // The upper-case query is expected to match only "Toy car". The long title holds no "toy",
        // and the deleted goods stays excluded.
        search.setText("TOY");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Toy car", text(list, 0, R.id.tv_goods_name).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap only records the started intent, so it is read back here without the detail
        // screen running.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, (long) ((GoodsBean) detail.getParcelableExtra("bundle_data_goods")).id);

        // The first shop screen was built before any advert was stored, so a new instance is built
        // once the local advert store holds the shop-top advert.
        Robolectric.buildActivity(HomeActivity.class).setup(); // the app's start fetches the adverts
        StandIn.waitFor(() -> new AllAdvertListBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getShopTopAdvert() != null);
        activity = Robolectric.buildActivity(GoodsHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_goods_top_advert).getVisibility());
    }
}
