/*
 * Binds each UserRankBean to one row of the given layout. The row shows the bean's rank number, a
 * circular avatar, the user name and the amount count.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.content.Context;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per ranked user below the top three: place, head picture, name and gold.
 */
public class UserRankListAdapter extends CommonAdapter<UserRankBean> {

    public UserRankListAdapter(Context context, int layoutId, List<UserRankBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserRankBean userRankBean, int position) {
        holder.setText(R.id.tv_rank, String.valueOf(userRankBean.getRank()));
        // Every bean must carry a user, because this line and the next both read from getUser().
        ImageUtils.loadCircleUserHeadPic(userRankBean.getUser(), (UserAvatarView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, userRankBean.getUser().getName());
        // The amount is shown as a plain number through String.valueOf, with no formatting or
        // unit.
        holder.setText(R.id.tv_gold, String.valueOf(userRankBean.getAmount_count()));
    }
}
