package com.ir.sdk.network.toolbox;

import org.json.JSONException;

import java.util.List;

import okhttp3.Cookie;

/**
 * Turns a JSON body into the result.
 */
public interface IAbsJsonParser<T> {
    T parse(String res) throws JSONException;

    T setCookies(T t, List<Cookie> cookieList) throws Throwable;
}
