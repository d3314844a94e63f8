/*
 * Stand-in for the TC007 Wi-Fi thermal camera (192.168.40.1: HTTP API and WebSocket on 63206, files on 8080). Each
 * setting the app PUTs is kept as sent and read back by the matching GET; the rest of TC007Repository's calls get
 * plain successful answers. On its measuring link (the WebSocket) it sends, twice a second, what it measures in the
 * points, lines and rectangles it holds ({"Point"|"Line"|"Rect": [{"ID", "MaxTemp", "MinTemp"}]}, °C) in its scene:
 * 25 °C with a 60 °C square in the middle of its 256 x 192 picture.
 */
package com.dorritro.standin.wifi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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

    private ScheduledExecutorService measuring;

    @Override
    public synchronized void start() throws IOException {
        super.start();
        measuring = Executors.newSingleThreadScheduledExecutor();
        measuring.scheduleWithFixedDelay(this::sendMeasurements, 500, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stop() throws IOException {
        if (measuring != null) {
            measuring.shutdownNow();
            measuring = null;
        }
        super.stop();
    }

    private synchronized void sendMeasurements() {
        JsonObject message = new JsonObject();
        message.add("Point", measure(TEMPLATE + "point", "Point"));
        message.add("Line", measure(TEMPLATE + "line", "Line"));
        message.add("Rect", measure(TEMPLATE + "rect", "Rectangle"));
        broadcast(GSON.toJson(message));
    }

    /** The results of the enabled templates held at [path]; [shape] names their coordinates. */
    private JsonArray measure(String path, String shape) {
        JsonArray results = new JsonArray();
        JsonElement held = settings.get(path);
        if (held == null || !held.isJsonArray()) {
            return results;
        }
        for (JsonElement element : held.getAsJsonArray()) {
            JsonObject template = element.getAsJsonObject();
            if (!template.has("Enable") || !template.get("Enable").getAsBoolean()) {
                continue;
            }
            // the bounding box of the template's corners
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
            JsonObject coordinates = template.getAsJsonObject(shape);
            java.util.List<JsonElement> corners = new java.util.ArrayList<>();
            if (coordinates.has("X")) {
                corners.add(coordinates);
            } else {
                for (Map.Entry<String, JsonElement> corner : coordinates.entrySet()) {
                    corners.add(corner.getValue());
                }
            }
            for (JsonElement corner : corners) {
                int x = corner.getAsJsonObject().get("X").getAsInt();
                int y = corner.getAsJsonObject().get("Y").getAsInt();
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
            boolean touchesHot = left <= HOT_RIGHT && right >= HOT_LEFT && top <= HOT_BOTTOM && bottom >= HOT_TOP;
            boolean insideHot = left >= HOT_LEFT && right <= HOT_RIGHT && top >= HOT_TOP && bottom <= HOT_BOTTOM;
            JsonObject result = new JsonObject();
            result.addProperty("ID", template.get("ID").getAsInt());
            result.addProperty("MaxTemp", touchesHot ? HOT : AMBIENT);
            result.addProperty("MinTemp", insideHot ? HOT : AMBIENT);
            results.add(result);
        }
        return results;
    }

    private static final float AMBIENT = 25f;
    private static final float HOT = 60f;
    private static final int HOT_LEFT = 96;
    private static final int HOT_RIGHT = 160;
    private static final int HOT_TOP = 64;
    private static final int HOT_BOTTOM = 128;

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
                // The names come from the clock, and no file is stored, so a photo taken here is
                // never kept on the device as a real camera would keep it.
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
