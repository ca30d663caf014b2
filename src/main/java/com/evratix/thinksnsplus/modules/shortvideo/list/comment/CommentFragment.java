package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

/**
 * The listeners of a comment sheet.
 */
public class CommentFragment {
    /** Told when the comment count of the shown item changes. */
    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(int count);
    }

    /** Told when the comment sheet hides. */
    public interface OnCommentHideListener {
        void onCommentHide();
    }
}
