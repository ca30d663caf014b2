/*
 * Connects the edit screen's widgets to UserInfoContract.Presenter in both directions. Clicks and
 * the toolbar save call the presenter, and its answers come back through the View methods, which
 * fill the fields, the tag list and the head picture. Picking a head picture goes through
 * PhotoSelectorImpl, whose results arrive through onActivityResult and the photo callbacks. The
 * fragment keeps the chosen sex index and the user's current tags, which the save request and the
 * tag dialog read later.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.wcy.overscroll.OverScrollLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Edit user info: the logged-in user's head, name, sex, city, introduction and tags. The head
 * container picks a new head picture and uploads it; the sex container offers the sexes, the city
 * container an input, the tag container the server's tags. Save sends the fields to the server.
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View, PhotoSelectorImpl.IPhotoBackListener {
    @BindView(R.id.iv_head_icon)
    UserAvatarView mIvHeadIcon;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_city_container)
    LinearLayout mLlCityContainer;
    @BindView(R.id.et_user_introduce)
    UserInfoInroduceInputView mEtUserIntroduce;
    @BindView(R.id.overscroll)
    OverScrollLayout mDvViewGroup;
    @BindView(R.id.fl_tags)
    TagFlowLayout mFlTags;
    @BindView(R.id.tv_tag_hint)
    TextView mTvTagHint;
    @BindView(R.id.tv_go_certification)
    TextView mTvGoCertification;
    @BindView(R.id.bt_manage_address)
    CombinationButton mBtManageAddress;

    private PhotoSelectorImpl mPhotoSelector;
    /**
     * The index of the sex shown in R.array.sex_choices, as the server counts sexes.
     */
    private int mSex;
    private List<UserTagBean> mTags;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.edit_user_info);
    }

    @Override
    protected void initView(View rootView) {
        // The selector is given this fragment twice, as its host and as its result listener. It is
        // set here, before any click or activity result can use it.
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl();
        mToolbarRight.setText(R.string.save);
    }

    @Override
    protected void setRightClick() {
        // The name is trimmed, so a name of only spaces counts as empty and no request is sent.
        String name = mEtUserName.getText().toString().trim();
        if (name.isEmpty()) {
            showSnackWarningMessage(getString(R.string.user_name_empty));
            return;
        }
        // The city is read back from its label rather than kept separately, so either the dialog's
        // last confirmed text or the loaded location is what gets sent.
        mPresenter.changeUserInfo(name, mSex, mTvCity.getText().toString(), mEtUserIntroduce.getInputContent());
    }

    @Override
    protected void initData() {
        mPresenter.initUserInfo();
    }

    @OnClick({R.id.ll_city_container, R.id.rl_change_head_container, R.id.ll_sex_container, R.id.ll_tag_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_head_container:
                // Only the first picture in the result is uploaded, in getPhotoSuccess.
                mPhotoSelector.getPhotoListFromSelector(1, null);
                break;
            case R.id.ll_sex_container:
                new AlertDialog.Builder(mActivity)
                        .setSingleChoiceItems(R.array.sex_choices, mSex, (dialog, which) -> {
                            setSex(which);
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.ll_city_container:
                EditText city = new EditText(mActivity);
                city.setText(mTvCity.getText());
                // The city changes only through the confirm button; any other way of closing keeps
                // the old text.
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.city)
                        .setView(city)
                        .setPositiveButton(R.string.determine, (dialog, which) -> mTvCity.setText(city.getText().toString().trim()))
                        .show();
                break;
            // This branch is reached only by the tag container, the fourth id in the click list.
            // The dialog opens after the presenter has fetched all tags.
            default:
                mPresenter.chooseTags();
                break;
        }
    }

    private void setSex(int sex) {
        mSex = sex;
        // sex must be an index into R.array.sex_choices, because it is used directly to pick the
        // label.
        mTvSex.setText(getResources().getStringArray(R.array.sex_choices)[sex]);
    }

    @Override
    public void initUserInfo(UserInfoBean user) {
        ImageUtils.loadUserHead(user, mIvHeadIcon, false);
        mEtUserName.setText(user.name);
        setSex(user.sex);
        mTvCity.setText(user.location);
        mEtUserIntroduce.setText(user.intro);
    }

    @Override
    public void updateTags(List<UserTagBean> tags) {
        // The list is kept so chooseTags can tick the tags the user already has; the hint shows
        // only when the list is empty.
        mTags = tags;
        mFlTags.setAdapter(new UserInfoTagsAdapter(tags, getContext()));
        mTvTagHint.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void chooseTags(List<UserTagBean> tags) {
        // A tag is ticked when any of the user's tags has the same id. For example, with all tags
        // A(1), B(2), C(3) and the user's tags C(3), chosen becomes false, false, true. mTags must
        // have been set by updateTags first.
        String[] names = new String[tags.size()];
        boolean[] chosen = new boolean[tags.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tags.get(i).getTagName();
            for (UserTagBean mine : mTags) {
                chosen[i] |= mine.getId().equals(tags.get(i).getId());
            }
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.user_tags)
                .setMultiChoiceItems(names, chosen, (dialog, which, isChecked) -> mPresenter.changeUserTag(tags.get(which).getId(), isChecked))
                .setPositiveButton(R.string.determine, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector needs this result to deliver getPhotoSuccess or getPhotoFailure.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        if (!photoList.isEmpty()) {
            mPresenter.changeUserHeadIcon(photoList.get(0).getImgUrl());
        }
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void headIconUploaded(String filePath) {
        // The local file is shown, not the uploaded copy, so the head picture changes without
        // another download.
        Glide.with(mActivity).load(new File(filePath)).into(mIvHeadIcon.getIvAvatar());
        showSnackSuccessMessage(getString(R.string.head_uploaded));
    }
}
