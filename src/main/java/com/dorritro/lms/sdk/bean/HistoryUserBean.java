package com.dorritro.lms.sdk.bean;

/**
 * An account that signed in on this device.
 */
public class HistoryUserBean {
    public String account;
    public String userName;
    public String url;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
