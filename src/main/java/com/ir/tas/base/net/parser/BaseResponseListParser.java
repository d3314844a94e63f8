/*
 * Builds a BaseResponse whose Data is a list of tClass. org.json reads the envelope fields and
 * Gson reads only the Data text.
 */
package com.ir.tas.base.net.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ir.sdk.network.rx.parser.AbstractParser;
import com.ir.tas.base.net.bean.BaseResponse;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponseListParser<T> extends AbstractParser<BaseResponse<List<T>>> {

    private final Class<T> tClass;

    public BaseResponseListParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public BaseResponse<List<T>> parse(String response) throws JSONException {
        if(TextUtils.isEmpty(response)){
            return null;
        }
        // A body that is not valid JSON throws JSONException here, and it passes out to the
        // caller.
        JSONObject jsonObject = new JSONObject(response);

        BaseResponse baseResponse = new BaseResponse();

        // optString returns "" when Data is absent, so a missing key leaves Data null, while "[]"
        // is not empty and gives an empty list.
        if (!TextUtils.isEmpty(jsonObject.optString("Data"))) {
            Gson gson = new Gson();
            //这里获取List<Data>的方式
            Type type = TypeToken.getParameterized(List.class, tClass).getType();
            baseResponse.Data = gson.fromJson(jsonObject.optString("Data"), type);
        }else{
            baseResponse.Data = null;
        }

        // A missing or non-numeric Code gives 0, and a missing text field gives "".
        baseResponse.Code = jsonObject.optInt("Code");
        baseResponse.Message = jsonObject.optString("Message");
        baseResponse.Translate = jsonObject.optString("Translate");
        baseResponse.Detail = jsonObject.optString("Detail");

        return baseResponse;
    }
}
