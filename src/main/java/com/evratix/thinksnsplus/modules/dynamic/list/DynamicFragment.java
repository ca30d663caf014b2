package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * The host of a dynamic list opens the comments of a dynamic.
 */
public class DynamicFragment {
    public interface OnCommentClickListener {
        void showCommentView(DynamicDetailBean dynamicDetailBean, int position, CommentFragment.OnCommentCountUpdateListener updateListener);
    }
}
