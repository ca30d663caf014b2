package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Local store of the accounts that logged in on this device, one per account name.
 */
public class AccountBeanGreenDaoImpl {
    private static final String KEY_ACCOUNTS = "accounts";

    private final SharedPreferences mStore;
    private final Gson mGson = new Gson();

    @Inject
    public AccountBeanGreenDaoImpl(Application application) {
        mStore = application.getSharedPreferences("account_bean", Context.MODE_PRIVATE);
    }

    /**
     * The accounts, the one that logged in last first.
     */
    public List<AccountBean> getMultiDataFromCache() {
        AccountBean[] accounts = mGson.fromJson(mStore.getString(KEY_ACCOUNTS, "[]"), AccountBean[].class);
        List<AccountBean> list = new ArrayList<>();
        Collections.addAll(list, accounts);
        return list;
    }

    /**
     * Puts the account first, replacing the one with the same name.
     */
    public void insertOrReplaceByName(AccountBean accountBean) {
        List<AccountBean> accounts = getMultiDataFromCache();
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getAccountName().equals(accountBean.getAccountName())) {
                accounts.remove(i);
            }
        }
        accounts.add(0, accountBean);
        mStore.edit().putString(KEY_ACCOUNTS, mGson.toJson(accounts)).apply();
    }
}
