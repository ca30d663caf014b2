/*
 * Fills the dependencies of a UserInfoPresenter from four providers supplied at construction.
 * injectMembers runs the base-presenter steps first (application, then injectMethods, then the
 * base dynamic repository). Only after those does it set the presenter's own upload repository and
 * user tag DAO, so the inherited parts are in place before the subclass fields. The two own fields
 * are read with get() on every injection, so whether a presenter gets a shared or a fresh object
 * depends on the provider. The static inject methods set one field each, for callers that inject
 * fields separately.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector
    implements MembersInjector<UserInfoPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public final Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;

  public UserInfoPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.userTagBeanDaoProvider = userTagBeanDaoProvider;
  }

  /**
   * This factory only forwards the four providers to the constructor; no provider is asked for a
   * value until injectMembers runs.
   */
  public static MembersInjector<UserInfoPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {
    return new UserInfoPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        upLoadRepositoryProvider,
        userTagBeanDaoProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // A null presenter is rejected before any step runs, so no injection is left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // These fields are assigned directly rather than through setters, so they must stay accessible
    // from this package.
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
    instance.mUserTagBeanGreenDao = userTagBeanDaoProvider.get();
  }

  /**
   * This repeats the upload-repository step of injectMembers alone and does not check for a null
   * presenter.
   */
  public static void injectUpLoadRepository(UserInfoPresenter instance,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
  }

  public static void injectUserTagBeanDao(UserInfoPresenter instance,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider) {
    instance.mUserTagBeanGreenDao = userTagBeanDaoProvider.get();
  }
}
