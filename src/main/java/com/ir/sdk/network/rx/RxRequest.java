/*
 * Mutable description of one call, which RxOkhttpRequestObservableFactory turns into an OkHttp
 * request and whose parser fills the result. What is sent depends on the method and on which of
 * the JSON body, form items and parameters are set.
 */
package com.ir.sdk.network.rx;

import com.ir.sdk.network.rx.parser.RxParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request: url, method, parameters or a JSON body or form parts, timeout and the parser
 * of its answer.
 */
public class RxRequest<T> {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int METHOD_PUT = 2;
    public static final int METHOD_DELETE = 3;

    private String url;
    private int method = METHOD_GET;
    /**
     * The map keeps insertion order, so query and form fields follow the order of the addParam
     * calls; a repeated key keeps its first position and takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * When this is non-null it becomes the POST or PUT body, and the parameters and form items are
     * not sent.
     */
    private String paramsJson;
    private final List<RxFormItem> formItems = new ArrayList<>();
    /** seconds; 0 for the engine's default */
    private int timeout;
    public RxParser<T> parser;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    /**
     * 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    public void setMethod(int method) {
        // The factory sends any value other than 0, 2 or 3 as POST.
        this.method = method;
    }

    public Map<String, String> getParams() {
        // This returns the live map rather than a copy, so changes made through it are sent.
        return params;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParamMap(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    /**
     * The body, sent as application/json.
     */
    public void addParamsJson(String json) {
        this.paramsJson = json;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void addBytes(String formName, String fileName, byte[] data, String contentType) {
        formItems.add(new RxFormItem(formName, fileName, data, contentType));
    }

    public List<RxFormItem> getFormItems() {
        return formItems;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int seconds) {
        // Only values above 0 make the factory use a client with its own timeouts; 0 or less keeps
        // the shared client's timeouts.
        this.timeout = seconds;
    }

    public RxParser<T> getParser() {
        return parser;
    }

    public void setParser(RxParser<T> parser) {
        this.parser = parser;
    }
}
