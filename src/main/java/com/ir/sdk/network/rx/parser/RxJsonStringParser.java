/*
 * Reads a response body as UTF-8 JSON text and hands it to the subclass's parse(String). The
 * stream is first wrapped by RxIoUtils.getInputStream using the response headers, then read into
 * bytes through a ResponseSizeChecker. If the checker flags the size, the overrun is reported;
 * otherwise the decoded string is parsed into responseData.result.
 */
package com.ir.sdk.network.rx.parser;

import android.util.Log;

import com.ir.sdk.network.monitor.ResponseSizeChecker;
import com.ir.sdk.network.rx.RxRequest;
import com.ir.sdk.network.rx.RxResponse;
import com.ir.sdk.network.toolbox.IAbsJsonParser;
import com.ir.sdk.network.utils.RxIoUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Cookie;

import org.json.JSONException;

public abstract class RxJsonStringParser<T> implements RxParser<T>, IAbsJsonParser<T>{
    @Override
    public final void parse(RxRequest<T> requestData, RxResponse<T> responseData) throws Throwable {
        responseData.in = RxIoUtils.getInputStream(responseData.in, responseData.headers);
        ResponseSizeChecker checker = new ResponseSizeChecker(requestData.getUrl(), requestData.getParams());
        byte[] bytes = RxIoUtils.getBytes(responseData.in, checker);
        // On the over-limit path responseData.result is left unset and no exception is thrown
        // here.
        if (checker.isOutOfLimit()) {
            checker.report();
        } else {
            checker.dump(bytes.length);

            String bodyString = new String(bytes, StandardCharsets.UTF_8);
            Log.d("NetWorkSDK", "RxJsonStringParser|return string="+bodyString);
            responseData.result = parse(bodyString);
        }
    }


    @Override
    public T setCookies(T t, List<Cookie> cookieList) throws Throwable {
        return t;
    }

    @Override
    public abstract T parse(String res) throws JSONException;
}
