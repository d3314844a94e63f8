package com.dorritro.lms.sdk.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.utils.SPUtils;

/**
 * The signed-in account's data kept on the device: its profile and its values by key (the account
 * name, the remembered password).
 */
public class AccountManagerHelper {
    public static final String KEY_USER_INFO = "USER_INFO";

    private final Context context;

    private AccountManagerHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountManagerHelper getInstance(Context context) {
        return new AccountManagerHelper(context);
    }

    public void updatePersonData(PersonInfoBean bean) {
        SPUtils.getInstance(context).put(KEY_USER_INFO, bean == null ? null : JSONObject.toJSONString(bean));
    }

    /** The stored profile, null without one. */
    public PersonInfoBean getPersonData() {
        String json = (String) SPUtils.getInstance(context).get(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSONObject.parseObject(json, PersonInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value stored under key ("" without one); encoded true gives it as stored, false decoded
     * (for a value kept through Encryption, such as "PASS").
     */
    public String getAccountDataByKey(String key, boolean encoded) {
        Object value = SPUtils.getInstance(context).get(key, "");
        String text = value == null ? "" : value.toString();
        return encoded ? text : Encryption.decodeKey(text);
    }
}
