package com.dorritro.lms.sdk.network;

import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;

/**
 * Reads the server's envelope {code, data}. A body that is no envelope reads as code -1000 (data
 * error), with the body as data.
 */
public class ResponseBean {

    public static CommonBean convertCommonBean(String json, ICommonCallback callback) {
        CommonBean bean;
        try {
            JSONObject object = JSONObject.parseObject(json);
            bean = new CommonBean(object.getIntValue("code"), object.getString("data"));
        } catch (Exception e) {
            bean = new CommonBean(-1000, json);
        }
        if (callback != null) {
            callback.callback(bean);
        }
        return bean;
    }
}
