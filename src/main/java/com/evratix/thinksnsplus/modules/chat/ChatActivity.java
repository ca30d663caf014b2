package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * A chat with a user, here about a goods item: shows what it is about. Chatting itself is the
 * instant messaging service's, which can't be had here.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String BUNDLE_CHAT_USER = "bundle_chat_user";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";
    public static final String BUNDLE_CHAT_GOODS = "bundle_chat_goods";

    public static void start(Activity activity, String userId, int chatType, GoodsBean goodsBean) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_USER, userId);
        intent.putExtra(BUNDLE_CHAT_TYPE, chatType);
        intent.putExtra(BUNDLE_CHAT_GOODS, (Parcelable) goodsBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoodsBean goodsBean = getIntent().getParcelableExtra(BUNDLE_CHAT_GOODS);
        TextView about = new TextView(this);
        about.setText(goodsBean == null ? "" : goodsBean.title);
        setContentView(about);
    }
}
