/*
 * A mutable holder for one request, filled through the add and set methods and read back through
 * the getters. addBodyParameter sends File values to fileParams and every other value to
 * bodyParams, and getBody serializes only bodyParams. All maps keep insertion order, and the
 * getters return the live maps, not copies.
 */
package com.dorritro.lms.sdk.xutils.http;

import com.alibaba.fastjson.JSONObject;
import com.dorritro.lms.sdk.xutils.common.task.PriorityExecutor;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request's address and parameters: body parameters (sent as JSON, or as a form when one is a
 * file), query parameters, headers, and for a download the file to save to.
 */
public class RequestParams {
    private String uri;
    /**
     * Values keep their Java type until getBody serializes them, so an Integer stays a JSON
     * number.
     */
    private final Map<String, Object> bodyParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String saveFilePath;
    private boolean autoResume;
    private PriorityExecutor executor;

    public RequestParams() {
    }

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void addBodyParameter(String key, Object value) {
        // A null value is not a File, so it goes to bodyParams.
        if (value instanceof File) {
            fileParams.put(key, (File) value);
        } else {
            // A repeated key replaces the earlier value but keeps its first position in the order.
            bodyParams.put(key, value);
        }
    }

    public void addQueryStringParameter(String key, Object value) {
        // String.valueOf turns 5 into "5" and null into the text "null".
        queryParams.put(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /** The body parameters as JSON text, null without any. */
    public String getBody() {
        // After addBodyParameter("a", 1) and addBodyParameter("b", "x") this gives
        // {"a":1,"b":"x"}; with only file parameters it gives null.
        return bodyParams.isEmpty() ? null : new JSONObject(bodyParams).toJSONString();
    }

    public Map<String, Object> getBodyParams() {
        return bodyParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public PriorityExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(PriorityExecutor executor) {
        this.executor = executor;
    }
}
