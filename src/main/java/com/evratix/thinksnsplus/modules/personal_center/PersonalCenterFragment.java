/*
 * Shows the name of the user a personal center was opened for. startToPersonalCenter puts the user
 * into an Intent for PersonalCenterActivity. That activity passes its extras to newInstance as the
 * fragment's arguments, and initView reads the user back under PERSONAL_CENTER_DATA.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's personal center: the user it was opened for.
 */
public class PersonalCenterFragment extends TSFragment<IBasePresenter> {
    /**
     * The same key is used for writing in startToPersonalCenter and for reading in initView.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        // The cast picks the Parcelable overload of putExtra, matching the getParcelable read in
        // initView, so the bean must be Parcelable.
        intent.putExtra(PERSONAL_CENTER_DATA, (Parcelable) userInfoBean);
        context.startActivity(intent);
    }

    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initView(View rootView) {
        // A missing entry yields null, and the name view then shows an empty string.
        UserInfoBean user = getArguments().getParcelable(PERSONAL_CENTER_DATA);
        ((TextView) rootView.findViewById(R.id.tv_user_name)).setText(user == null ? "" : user.name);
    }
}
