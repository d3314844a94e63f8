/*
 * Reads the whole envelope with org.json and keeps Data as text, so no Gson or target class is
 * needed.
 */
package com.ir.tas.base.net.parser;

import android.text.TextUtils;

import com.ir.sdk.network.rx.parser.AbstractParser;
import com.ir.tas.base.net.bean.NormalResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalParser extends AbstractParser<NormalResponse> {

    @Override
    public NormalResponse parse(String response) throws JSONException {
        // A null or empty body returns null, before JSONObject can throw on it.
        if(TextUtils.isEmpty(response)){
            return null;
        }

        JSONObject jsonObject = new JSONObject(response);
        NormalResponse normalResponse = new NormalResponse();
        // A missing Data becomes "" here, not null as in BaseResponseListParser.
        normalResponse.Data = jsonObject.optString("Data");
        normalResponse.Code = jsonObject.optInt("Code");
        normalResponse.Message = jsonObject.optString("Message");
        normalResponse.Translate = jsonObject.optString("Translate");
        normalResponse.Detail = jsonObject.optString("Detail");

        return normalResponse;
    }
}
