/*
 * Binds each UserNoticeBean to an item_notification row, showing the event message and a friendly
 * form of its creation time.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.content.Context;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NotificationAdapter extends CommonAdapter<UserNoticeBean> {

    public NotificationAdapter(Context context, List<UserNoticeBean> datas) {
        super(context, R.layout.item_notification, datas);

    }

    /**
     * Reads the text through getData().getEvent().getMessage(); the position argument is not used.
     */
    @Override
    public void convert(ViewHolder holder, UserNoticeBean userNoticeBean, int position) {
        holder.setText(R.id.tv_notification_content, userNoticeBean.getData().getEvent()
                .getMessage());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(userNoticeBean.getCreated_at
                ()));
    }
}
