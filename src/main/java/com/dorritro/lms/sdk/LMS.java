package com.dorritro.lms.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.dorritro.dc.lib.DCApp;
import com.dorritro.dc.lib.type.DCEnumTime;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.HistoryUserBean;
import com.dorritro.lms.sdk.bean.LoginBean;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.bean.RegisterBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.helper.AccountManagerHelper;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.ILoginCallback;
import com.dorritro.lms.sdk.listener.ILogoutCallback;
import com.dorritro.lms.sdk.listener.IPersonCallback;
import com.dorritro.lms.sdk.listener.IRegisterCallback;
import com.dorritro.lms.sdk.network.HttpProxy;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.network.ResponseBean;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account SDK: the session (token and profile kept in SPUtils), the account server's calls the
 * screens make (through HttpProxy, answers on the main thread), and the ways into the account
 * screens.
 */
public class LMS {
    /** Codes the SDK itself answers with: the request failed (no answer) or the answer was no envelope. */
    public static final int CODE_REQUEST_FAIL = -1;
    public static final int CODE_DATA_ERROR = -1000;

    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_PASS = "PASS";
    private static final String KEY_HEAD_PATH = "HEAD_PATH";
    private static final String KEY_HISTORY_USERS = "HISTORY_USERS";

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /** The product the SDK runs in (LoginTypeTool); 0 for this app. */
    public static int mLoginType = 0;
    public static boolean isInternational = true;

    private static volatile LMS instance;
    private ILogoutCallback logoutCallback;

    private LMS() {
    }

    public static LMS getInstance() {
        if (instance == null) {
            synchronized (LMS.class) {
                if (instance == null) {
                    mContext = Utils.getApp();
                    UrlConstant.load(mContext);
                    instance = new LMS();
                }
            }
        }
        // the application's context, whichever application runs now
        mContext = Utils.getApp();
        return instance;
    }

    // ---- product ----

    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** 0: the maker's own app, 1: a neutral (unbranded) app. */
    public int getAppType() {
        return 0;
    }

    /** The tablets (the 800 and 500 login types): the account screens open in their tablet form (activity.hd). */
    public boolean isAd800AndAd500() {
        return com.dorritro.lms.sdk.utils.LoginTypeToolKt.isArtiDiag800() || com.dorritro.lms.sdk.utils.LoginTypeToolKt.isArtiDiag500();
    }

    public boolean isAd800() {
        return com.dorritro.lms.sdk.utils.LoginTypeToolKt.isArtiDiag800();
    }

    public boolean isDOIProject() {
        return (boolean) SPUtils.getInstance(mContext).get(UrlConstant.KEY_IS_DOI, false);
    }

    /** Two-step verification (an authenticator's codes) is offered on the user centre. */
    public boolean isShowVerification() {
        return true;
    }

    public boolean isShowIdentity() {
        return false;
    }

    public boolean isShowBindAccount() {
        return false;
    }

    public String getProductType() {
        return "";
    }

    // ---- events ----

    public void setDCEvent(String eventId) {
        DCApp.INSTANCE.collectEvent(mContext, eventId, null, null);
    }

    public void setDCEvent(String eventId, String key, String value) {
        DCApp.INSTANCE.collectEvent(mContext, eventId, key, value);
    }

    /** An event that names the account it concerns (type 3: a failure for that account). */
    public void setDCEvent(int type, String eventId, String account) {
        DCApp.INSTANCE.collectEvent(mContext, eventId, "account", account);
    }

    /** type 0: the page opens, 1: it closes; the event carries the time between. */
    public void setEntryOrExitPageDCEvent(String pageName, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageName);
        DCApp.INSTANCE.collectMapTimeEvent(mContext, "Event_Page_" + pageName, type == 0 ? DCEnumTime.BEGIN : DCEnumTime.FINISH, map);
    }

    // ---- session ----

    public String getToken() {
        return (String) SPUtils.getInstance(mContext).get(KEY_TOKEN, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getLoginName() {
        return (String) SPUtils.getInstance(mContext).get(KEY_EMAIL, "");
    }

    public AccountManagerHelper getAccountManagerHelper() {
        return AccountManagerHelper.getInstance(mContext);
    }

    /** The profile kept from the last user-info answer, null when signed out. */
    public PersonInfoBean getLocalUserInfo() {
        if (!isLogin()) {
            return null;
        }
        return getAccountManagerHelper().getPersonData();
    }

    public void getLocalUserInfo(IPersonCallback callback) {
        PersonInfoBean bean = getLocalUserInfo();
        callback.callback(bean != null ? bean : new PersonInfoBean());
    }

    public void setLocalHeadPath(String path) {
        SPUtils.getInstance(mContext).put(KEY_HEAD_PATH, path);
    }

    /** Signed in without an e-mail address on the account. */
    public boolean checkEmailNotBind() {
        PersonInfoBean bean = getLocalUserInfo();
        return bean != null && TextUtils.isEmpty(bean.email);
    }

    public void setLogoutCallback(ILogoutCallback callback) {
        logoutCallback = callback;
    }

    public List<HistoryUserBean> getHistoryUsers() {
        String json = (String) SPUtils.getInstance(mContext).get(KEY_HISTORY_USERS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(JSONArray.parseArray(json, HistoryUserBean.class));
    }

    /** Forgets the accounts listed (by e-mail) from this device's sign-in history. */
    public void deleteHistoryUser(List<HistoryUserBean> gone) {
        List<HistoryUserBean> users = getHistoryUsers();
        for (HistoryUserBean bean : gone) {
            for (int i = users.size() - 1; i >= 0; i--) {
                if (users.get(i).email != null && users.get(i).email.equals(bean.email)) {
                    users.remove(i);
                }
            }
        }
        SPUtils.getInstance(mContext).put(KEY_HISTORY_USERS, JSONArray.toJSONString(users));
    }

    private void addHistoryUser(String account) {
        List<HistoryUserBean> users = getHistoryUsers();
        for (int i = users.size() - 1; i >= 0; i--) {
            if (account.equals(users.get(i).email)) {
                users.remove(i);
            }
        }
        HistoryUserBean bean = new HistoryUserBean();
        bean.email = account;
        users.add(0, bean);
        SPUtils.getInstance(mContext).put(KEY_HISTORY_USERS, JSONArray.toJSONString(users));
    }

    private void saveSession(String account, String token) {
        SPUtils.getInstance(mContext).put(KEY_TOKEN, token);
        SPUtils.getInstance(mContext).put(KEY_EMAIL, account);
    }

    /** Ends the session on this device and tells the screen waiting for it. */
    private void clearSession() {
        SPUtils.getInstance(mContext).remove(KEY_TOKEN);
        SPUtils.getInstance(mContext).remove(KEY_HEAD_PATH);
        getAccountManagerHelper().updatePersonData(null);
        if (logoutCallback != null) {
            logoutCallback.callback();
        }
    }

    // ---- screens ----

    public void activityLogin() {
        startScreen(isAd800AndAd500() ? "com.dorritro.lms.sdk.activity.hd.HDLoginForPwActivity" : "com.dorritro.lms.sdk.activity.LoginForPwActivity");
    }

    public void activityModifyName() {
        startScreen(isAd800AndAd500() ? "com.dorritro.lms.sdk.activity.hd.HDModifyNameActivity" : "com.dorritro.lms.sdk.activity.LmsModifyNameActivity");
    }

    /** The user centre, in the tablet form on a tablet. */
    public void activityUserInfo() {
        startScreen(isAd800AndAd500() ? "com.dorritro.lms.sdk.activity.hd.HDUserInfoActivity" : "com.dorritro.lms.sdk.activity.LmsUserInfoActivity");
    }

    /** The feedback form (its log is the tablet one, the only one there is). */
    public void activityFeedback() {
        startScreen("com.dorritro.lms.sdk.feedback.activity.FeedbackActivity");
    }

    public static void showBindEmailDialog() {
        startBindEmailActivity();
    }

    /** An account without e-mail binds one through the sign-up screen's e-mail step. */
    public static void startBindEmailActivity() {
        getInstance().startScreen("com.dorritro.lms.sdk.activity.RegisterActivity");
    }

    private void startScreen(String className) {
        Intent intent = new Intent().setClassName(mContext, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    // ---- server calls ----

    private static String url(String path) {
        return UrlConstant.BASE_URL + path;
    }

    /** Sends the request and hands the envelope (or the failure, as code -1) to the callback. */
    private void request(String path, boolean get, RequestParams params, ICommonCallback callback) {
        IResponseCallback responseCallback = new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                callback.callback(ResponseBean.convertCommonBean(response, null));
            }

            @Override
            public void onFail(Exception e) {
                callback.callback(new CommonBean(CODE_REQUEST_FAIL, null));
            }

            @Override
            public void onFail(String message, String errorCode) {
                int code;
                try {
                    code = Integer.parseInt(errorCode);
                } catch (NumberFormatException e) {
                    code = CODE_REQUEST_FAIL;
                }
                callback.callback(new CommonBean(code, message));
            }
        };
        if (get) {
            HttpProxy.getInstant().get(url(path), params, responseCallback);
        } else {
            HttpProxy.getInstant().post(url(path), params, responseCallback);
        }
    }

    /**
     * Signs in with e-mail and password. On success the session and profile are kept, the password
     * too when remember is set, and the account joins the history when saveHistory is set. code 1111:
     * the account asks for its second factor (verifyCode).
     */
    public void loginNew(String account, String password, boolean remember, boolean saveHistory, ILoginCallback callback, String verifyCode) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("account", account);
        params.addBodyParameter("password", password);
        if (!TextUtils.isEmpty(verifyCode)) {
            params.addBodyParameter("verifyCode", verifyCode);
        }
        request("api/v1/user/login", false, params, bean -> {
            if (bean.code == 1111 && TextUtils.isEmpty(verifyCode)) {
                // the account asks for its second factor: the code screen signs in with it
                Intent intent = new Intent().setClassName(mContext, "com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity");
                intent.putExtra("intentType", 2);
                intent.putExtra("account", account);
                intent.putExtra("password", password);
                intent.putExtra("remember", remember);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            if (bean.code != 2000) {
                callback.callback(new LoginBean(bean.code, bean.data));
                return;
            }
            saveSession(account, JSONObject.parseObject(bean.data).getString("token"));
            SPUtils.getInstance(mContext).put(KEY_PASS, remember ? Encryption.encodeKey(password) : null);
            if (saveHistory) {
                addHistoryUser(account);
            }
            getUserInfo(info -> callback.callback(new LoginBean(bean.code, bean.data)));
        });
    }

    public void loginNew(String account, String password, boolean remember, boolean saveHistory, ILoginCallback callback) {
        loginNew(account, password, remember, saveHistory, callback, null);
    }

    public void loginNew(String account, String password, boolean remember, ILoginCallback callback, String verifyCode) {
        loginNew(account, password, remember, true, callback, verifyCode);
    }

    public void loginNew(String account, String password, boolean remember, ILoginCallback callback) {
        loginNew(account, password, remember, true, callback, null);
    }

    /**
     * Signs in with a third party's authorisation code (type 5 Google, 6 Facebook). Again: go on
     * although the e-mail address is bound to another account (60511).
     */
    public void quickLogin(String authCode, int type, String email, boolean saveHistory, ILoginCallback callback) {
        thirdLogin(authCode, type, email, false, saveHistory, callback);
    }

    public void quickLoginAgain(String authCode, int type, String email, boolean saveHistory, ILoginCallback callback) {
        thirdLogin(authCode, type, email, true, saveHistory, callback);
    }

    private void thirdLogin(String authCode, int type, String email, boolean force, boolean saveHistory, ILoginCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("authCode", authCode == null ? "" : authCode);
        params.addBodyParameter("type", type);
        params.addBodyParameter("force", force);
        if (email != null) {
            params.addBodyParameter("email", email);
        }
        request("api/v1/user/thirdLogin", false, params, bean -> {
            if (bean.code != 2000) {
                callback.callback(new LoginBean(bean.code, bean.data));
                return;
            }
            JSONObject data = JSONObject.parseObject(bean.data);
            saveSession(data.getString("account"), data.getString("token"));
            if (saveHistory) {
                addHistoryUser(data.getString("account"));
            }
            getUserInfo(info -> callback.callback(new LoginBean(bean.code, bean.data)));
        });
    }

    /** Fetches the profile and keeps it on success. */
    public void getUserInfo(ICommonCallback callback) {
        request("api/v1/user/info", true, new RequestParams(), bean -> {
            if (bean.code == 2000) {
                getAccountManagerHelper().updatePersonData(JSONObject.parseObject(bean.data, PersonInfoBean.class));
            } else if (bean.code == 401) {
                clearSession();
            }
            callback.callback(bean);
        });
    }

    public void setUserInfo(PersonInfoBean info, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName", info.userName == null ? "" : info.userName);
        if (info.profilePicture != null) {
            params.addBodyParameter("profilePicture", info.profilePicture);
        }
        request("api/v1/user/updateInfo", false, params, bean -> {
            if (bean.code == 2000 && !TextUtils.isEmpty(bean.data)) {
                getAccountManagerHelper().updatePersonData(JSONObject.parseObject(bean.data, PersonInfoBean.class));
            }
            callback.callback(bean);
        });
    }

    public void uploadFile(File file, int type, int module, int maxSizeMb, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("module", module);
        params.addBodyParameter("maxSize", maxSizeMb);
        params.addBodyParameter("file", file);
        request("api/v1/file/upload", false, params, callback);
    }

    public void getStatement(String type, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("type", type);
        HttpProxy.getInstant().get(url("api/v1/statement"), params, callback);
    }

    public void checkAppUpdate(ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("packageName", mContext.getPackageName());
        request("api/v1/app/checkUpdate", false, params, callback);
    }

    /** E-mails a code for the purpose type (CaptchaCodeType.value()); the answer as the server sends it. */
    public void sendCaptcha(String contact, String type, boolean isPhone, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("contactWay", contact);
        params.addBodyParameter("type", isPhone ? 2 : 1);
        params.addBodyParameter("operationType", Integer.parseInt(type));
        HttpProxy.getInstant().post(url("api/v1/captcha/send"), params, callback);
    }

    public void sendVerifyCode(String contact, String type, IResponseCallback callback) {
        sendCaptcha(contact, type, false, callback);
    }

    public void register(String email, String password, String code, IRegisterCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("password", password);
        params.addBodyParameter("confirmPassword", password);
        params.addBodyParameter("validateCode", code);
        request("api/v1/user/register", false, params, bean -> {
            if (bean.code == 2000) {
                SPUtils.getInstance(mContext).put(KEY_EMAIL, email);
                SPUtils.getInstance(mContext).put(KEY_PASS, Encryption.encodeKey(password));
            }
            callback.callback(new RegisterBean(bean.code, bean.data));
        });
    }

    public void forgetPass(String email, String code, String password, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("validateCode", code);
        params.addBodyParameter("password", password);
        params.addBodyParameter("confirmPassword", password);
        request("api/v1/user/forgetPassword", false, params, callback);
    }

    public void setPassword(String oldPassword, String newPassword, String code, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("oldPwd", oldPassword);
        params.addBodyParameter("password", newPassword);
        params.addBodyParameter("confirmPassword", newPassword);
        params.addBodyParameter("validateCode", code);
        request("api/v1/user/editPassword", false, params, bean -> {
            if (bean.code == 2000 && SPUtils.getInstance(mContext).contains(KEY_PASS)) {
                SPUtils.getInstance(mContext).put(KEY_PASS, Encryption.encodeKey(newPassword));
            }
            callback.callback(bean);
        });
    }

    /** Deletes the signed-in account (code e-mailed for DELETE_USER; isEmail 1 for an e-mail code). */
    public void delUser(String code, int isEmail, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", isEmail);
        params.addBodyParameter("validateCode", code);
        request("api/v1/user/delete", false, params, callback);
    }

    /** Checks an e-mailed code for the purpose type without using it up. */
    public void validateCaptcha2(String contact, int isPhone, String code, String type, boolean check, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("contactWay", contact);
        params.addBodyParameter("type", isPhone == 1 ? 2 : 1);
        params.addBodyParameter("operationType", Integer.parseInt(type));
        params.addBodyParameter("captcha", code);
        HttpProxy.getInstant().post(url("api/v1/captcha/verify"), params, callback);
    }

    /** Whether an account (type 1: a phone number, else an e-mail address) is registered. */
    public void validateAccount(String account, int type, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("userAccount", account);
        HttpProxy.getInstant().post(url("api/v1/user/checkRegister"), params, callback);
    }

    /** Sign-up (type 0) or a forgotten password (type 1) with the e-mailed code. */
    public void platuserproRegister(String account, String code, String password, String rePassword, int type, ICommonCallback callback) {
        if (type == 0) {
            register(account, password, code, bean -> callback.callback(new CommonBean(bean.code, bean.data)));
        } else {
            forgetPass(account, code, password, callback);
        }
    }

    /** The host hears of sign-ups through its own screens; the SDK keeps no listener for them. */
    public void registerCallback(CommonBean bean) {
    }

    /** A new password set with the code e-mailed for CHANGE_PASSWORD (type 2). */
    public void updatePassword(String account, String code, String password, String rePassword, int type, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("email", account);
        params.addBodyParameter("validateCode", code);
        params.addBodyParameter("password", password);
        params.addBodyParameter("confirmPassword", rePassword);
        params.addBodyParameter("operationType", type);
        request("api/v1/user/updatePassword", false, params, bean -> {
            if (bean.code == 2000 && SPUtils.getInstance(mContext).contains(KEY_PASS)) {
                SPUtils.getInstance(mContext).put(KEY_PASS, Encryption.encodeKey(password));
            }
            callback.callback(bean);
        });
    }

    public void updatePassword(String account, String code, String password, String oldPassword, String rePassword, int type, ICommonCallback callback) {
        updatePassword(account, code, password, rePassword, type, callback);
    }

    /** WeChat is not on this device: no WeChat app answers the sign-in request. */
    public static void loginWeixin(String state) {
    }

    public void unBindThirdAccount(int type, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        HttpProxy.getInstant().post(url("api/v1/user/unbindThird"), params, callback);
    }

    public void havePassword(IResponseCallback callback) {
        HttpProxy.getInstant().get(url("api/v1/user/havePassword"), new RequestParams(), callback);
    }

    /** Binds the e-mail address (code e-mailed for it) to the account signed in by phone (its code). */
    public void bindEmailAccount(String email, String code, String phoneCode, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("validateCode", code);
        if (phoneCode != null) {
            params.addBodyParameter("phoneCode", phoneCode);
        }
        HttpProxy.getInstant().post(url("api/v1/user/bindEmail"), params, callback);
    }

    /** A new secret for the authenticator; two-step verification is on once a code from it is confirmed. */
    public void getTwoFactorSecret(ICommonCallback callback) {
        request("api/v1/user/twoFactor/secret", false, new RequestParams(), callback);
    }

    /** open: confirm the secret with a code from it; else turn two-step verification off with a code. */
    public void setTwoFactor(boolean open, String code, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("code", code);
        request(open ? "api/v1/user/twoFactor/open" : "api/v1/user/twoFactor/close", false, params, bean -> {
            PersonInfoBean info = getLocalUserInfo();
            if (bean.code == 2000 && info != null) {
                info.twoFactorStatus = open ? 1 : 0;
                getAccountManagerHelper().updatePersonData(info);
            }
            callback.callback(bean);
        });
    }

    /** Sends a feedback of the problem type (its code) from the signed-in account. */
    public void addFeedback(String type, String content, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("content", content);
        request("api/v1/feedback/add", false, params, callback);
    }

    /** The account's feedback of the status (1 in progress, 2 completed), newest first. */
    public void getFeedbackList(int status, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("status", status);
        request("api/v1/feedback/list", false, params, callback);
    }

    public void deleteFeedback(List<Integer> ids, ICommonCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("ids", ids);
        request("api/v1/feedback/delete", false, params, callback);
    }

    /** Signs out at the server, then on this device whatever it answers. */
    public void logout() {
        request("api/v1/user/logout", false, new RequestParams(), bean -> clearSession());
    }

    /** Ends the session on this device (the account is gone). */
    public void accountLogout() {
        SPUtils.getInstance(mContext).remove(KEY_PASS);
        clearSession();
    }
}
