package com.evratix.thinksnsplus.data.beans;

/**
 * An account name that logged in on this device, offered back on the login screen.
 */
public class AccountBean {
    private String accountName;

    public AccountBean(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
