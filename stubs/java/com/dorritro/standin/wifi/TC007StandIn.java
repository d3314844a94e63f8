/*
 * Stand-in for the TC007 Wi-Fi thermal camera (192.168.40.1: HTTP API and WebSocket on 63206, files on 8080). Each
 * setting the app PUTs is kept as sent and read back by the matching GET; the rest of TC007Repository's calls get
 * plain successful answers.
 */
package com.dorritro.standin.wifi;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class TC007StandIn extends WifiDeviceStandIn {

    private static final String REGISTRATION = "/v1/thermal/registration";
    private static final String TEMP_FRAME = "/v1/thermal/temp/frame";
    private static final String TEMPLATE = "/v1/thermal/temp/template/";

    private final String productSN;

    /** The settings, by API path, as last set (or the factory values). */
    private final Map<String, JsonElement> settings = new HashMap<>();

    public TC007StandIn(String productSN) {
        super("192.168.40.1:63206", "192.168.40.1:8080");
        this.productSN = productSN;
        resetToFactory();
    }

    private void resetToFactory() {
        settings.clear();
        settings.put(REGISTRATION, defaultRegistration());
        JsonObject frame = new JsonObject();
        for (String name : new String[]{"frameLow", "frameCenter", "frameHigh"}) {
            JsonObject one = new JsonObject();
            one.addProperty("enable", true);
            frame.add(name, one);
        }
        settings.put(TEMP_FRAME, frame);
    }

    private static JsonObject defaultRegistration() {
        JsonObject registration = new JsonObject();
        registration.addProperty("Ratio", 1);
        registration.addProperty("X", 0);
        registration.addProperty("Y", 0);
        return registration;
    }

    @Override
    protected MockResponse answer(String method, HttpUrl url, byte[] body) {
        String path = url.encodedPath();
        switch (method + " " + path) {
            case "GET /v1/system/product/info": {
                JsonObject version = new JsonObject();
                version.addProperty("Major", "1");
                version.addProperty("Minor", "3");
                version.addProperty("Build", "7");
                JsonObject product = new JsonObject();
                product.addProperty("ProductSN", productSN);
                product.add("Version", version);
                return ok(product);
            }
            case "PUT /v1/system/local/time":
            case "PUT /v1/thermal/correction":
                return ok(JsonNull.INSTANCE);
            case "PUT /v1/system/factory/reset":
                resetToFactory();
                return ok(JsonNull.INSTANCE);
            case "POST /v1/system/upgrade/file":
                return ok(JsonNull.INSTANCE);
            case "PUT /v1/storage/picture/snap/manual": {
                JsonObject photo = new JsonObject();
                photo.addProperty("IRName", "IR_" + System.currentTimeMillis() + ".jpg");
                photo.addProperty("DCName", "DC_" + System.currentTimeMillis() + ".jpg");
                return ok(photo);
            }
            case "GET " + REGISTRATION:
                return ok("true".equals(url.queryParameter("IsDefault")) ? defaultRegistration() : settings.get(REGISTRATION));
            case "PUT /v1/thermal/ratio":
                // the ratio goes with the registration, in one bean
                settings.put(REGISTRATION, tree(body));
                return ok(JsonNull.INSTANCE);
            case "PUT " + TEMPLATE + "clear":
                settings.remove(TEMPLATE + "point");
                settings.remove(TEMPLATE + "line");
                settings.remove(TEMPLATE + "rect");
                return ok(JsonNull.INSTANCE);
            default:
                break;
        }
        if ("PUT".equals(method) && path.startsWith("/v1/thermal/")) {
            settings.put(path, tree(body));
            return ok(JsonNull.INSTANCE);
        }
        if ("GET".equals(method) && settings.containsKey(path)) {
            return ok(settings.get(path));
        }
        return null;
    }

    private static MockResponse ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("Code", 200);
        response.addProperty("Message", "success");
        response.add("Data", data);
        return json(response);
    }
}
