package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

public interface UserInfoContract {
    interface View extends IBaseView<Presenter> {
        void initUserInfo(UserInfoBean user);

        void updateTags(List<UserTagBean> tags);

        /**
         * The picture at filePath is the user's head on the server now.
         */
        void headIconUploaded(String filePath);

        /**
         * Offers all the tags, the user's own checked.
         */
        void chooseTags(List<UserTagBean> tags);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows the logged-in user and their tags: the stored ones at once, then the server's, which
         * are stored in turn.
         */
        void initUserInfo();

        void changeUserHeadIcon(String filePath);

        void chooseTags();

        void changeUserTag(long tagId, boolean chosen);

        /**
         * Sends the user's fields, and the uploaded head as the avatar, to the server; the kept
         * auth and the user store follow.
         */
        void changeUserInfo(String name, int sex, String location, String intro);
    }
}
