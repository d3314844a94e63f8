/*
 * One remembered account: its e-mail, which AccountAdapter shows and compares with the current
 * account, plus a user name and url, with plain getters and setters.
 */
package com.dorritro.lms.sdk.bean;

/**
 * An account that signed in on this device.
 */
public class HistoryUserBean {
    public String email;
    public String userName;
    public String url;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
