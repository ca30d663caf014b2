package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * Ordering a goods item (extras "goods_data" and "is_origin"): shows the goods item; ordering and
 * paying are this screen's own features.
 */
public class GoodsOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoodsBean goodsBean = getIntent().getParcelableExtra("goods_data");
        TextView title = new TextView(this);
        title.setText(goodsBean.title);
        setContentView(title);
    }
}
