/*
 * Builds a BaseResponse holding a single Data value. org.json reads the envelope, and Gson parses
 * Data unless the target is String or null.
 */
package com.ir.tas.base.net.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ir.sdk.network.rx.parser.AbstractParser;
import com.ir.tas.base.net.bean.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponseParser<T> extends AbstractParser<BaseResponse<T>> {

    private final Class<T> tClass;

    public BaseResponseParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public BaseResponse<T> parse(String response) throws JSONException {
        if(TextUtils.isEmpty(response)){
            return null;
        }
        JSONObject jsonObject = new JSONObject(response);

        BaseResponse baseResponse = new BaseResponse();

        // With String.class or null, Data "abc" stays "abc". Otherwise Gson parses the text, and a
        // missing Data gives "", which Gson turns into null.
        if(tClass != null && !tClass.equals(String.class)){
            Gson gson = new Gson();
            baseResponse.Data = gson.fromJson(jsonObject.optString("Data"), tClass);
        }else{
            //兼容string类型
            baseResponse.Data = jsonObject.optString("Data");
        }

        // Missing fields become 0 or "" and never throw.
        baseResponse.Code = jsonObject.optInt("Code");
        baseResponse.Message = jsonObject.optString("Message");
        baseResponse.Translate = jsonObject.optString("Translate");
        baseResponse.Detail = jsonObject.optString("Detail");

        return baseResponse;
    }
}
