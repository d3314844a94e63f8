package com.dorritro.upgrademodel.utils;

import com.dorritro.lms.sdk.UrlConstant;
import com.dorritro.lms.sdk.network.HttpProxy;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.xutils.http.RequestParams;

import java.util.List;

/**
 * The account server's firmware calls.
 */
public class HttpUtils {

    /**
     * The newest packages of the software softCode for the device sn; valueTypeList names the
     * kinds of explanation wanted with them. The answer is a FirmwareBean.
     */
    public static void getSoftPage(String sn, List<Integer> valueTypeList, String softCode, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sn", sn == null ? "" : sn);
        params.addBodyParameter("softCode", softCode == null ? "" : softCode);
        params.addBodyParameter("valueTypeList", valueTypeList);
        params.addBodyParameter("current", 1);
        params.addBodyParameter("size", 1);
        HttpProxy.getInstant().post(UrlConstant.BASE_URL + "api/v1/soft/page", params, callback);
    }

    /**
     * The download address of the package softId for the device sn. The answer is a SoftDownBean.
     */
    public static void getSoftUrl(int softId, String sn, IResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("softId", softId);
        params.addBodyParameter("sn", sn == null ? "" : sn);
        HttpProxy.getInstant().post(UrlConstant.BASE_URL + "api/v1/soft/downloadUrl", params, callback);
    }
}
