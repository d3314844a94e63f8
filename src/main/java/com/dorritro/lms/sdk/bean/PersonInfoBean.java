/*
 * Plain fields with getters and setters, so AccountManagerHelper can write the object as JSON text
 * under USER_INFO and parse it back. Every field is public, so screens change it in place:
 * MyIdentityActivity sets userIdentity on the stored copy and sends the whole object back through
 * setUserInfo. Unset String fields stay null, while the primitive fields fall back to 0 or false.
 */
package com.dorritro.lms.sdk.bean;

/**
 * The signed-in user's profile, as the account server sends it (user info) and as it is kept on the device.
 */
public class PersonInfoBean {
    public String email;
    public String phone;
    public String userName;
    public String url;
    public String profilePicture;
    public String dorritroId;
    /**
     * A primitive int, so a profile whose JSON lacks it reads as 0.
     */
    public int twoFactorStatus;
    /**
     * An IdentityType ordinal, 0 to 4 as MyIdentityActivity writes it; an absent value reads as 0,
     * the first constant.
     */
    public int userIdentity;
    public String vspId;
    /**
     * A primitive boolean, so an absent key reads as false rather than null.
     */
    public boolean bindWechat;
    public String wechatNickname;
    public String wechatAvatar;
    /**
     * Both balances are ints that read as 0 when absent, so 0 cannot tell an empty balance from a
     * missing one.
     */
    public int pointCardBalance;
    public int pointBalance;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getDorritroId() {
        return dorritroId;
    }

    public void setDorritroId(String dorritroId) {
        this.dorritroId = dorritroId;
    }

    public int getTwoFactorStatus() {
        return twoFactorStatus;
    }

    public void setTwoFactorStatus(int twoFactorStatus) {
        this.twoFactorStatus = twoFactorStatus;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getVspId() {
        return vspId;
    }

    public void setVspId(String vspId) {
        this.vspId = vspId;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getWechatAvatar() {
        return wechatAvatar;
    }

    public void setWechatAvatar(String wechatAvatar) {
        this.wechatAvatar = wechatAvatar;
    }

    public int getPointCardBalance() {
        return pointCardBalance;
    }

    public void setPointCardBalance(int pointCardBalance) {
        this.pointCardBalance = pointCardBalance;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }
}
