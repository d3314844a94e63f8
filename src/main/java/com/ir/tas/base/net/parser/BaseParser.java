/*
 * Reads the whole response body straight into tClass with Gson, with no Data envelope.
 */
package com.ir.tas.base.net.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ir.sdk.network.rx.parser.AbstractParser;

import org.json.JSONException;

public class BaseParser<T> extends AbstractParser<T> {

    private final Class<T> tClass;

    public BaseParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T parse(String response) throws JSONException {
        // A null or empty body returns null without calling Gson.
        if(TextUtils.isEmpty(response)){
            return null;
        }

        Gson gson = new Gson();
        T result= gson.fromJson(response,tClass);

        return result;
    }
}
