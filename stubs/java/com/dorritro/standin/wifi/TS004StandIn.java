/*
 * Stand-in for the TS004 / TS004 Pro thermal monocular on Wi-Fi (192.168.40.1: WebSocket on 888, HTTP API and file
 * server on 8080). Holds its firmware version, serial number, storage, files and camera settings, and answers
 * TS004Repository's calls from them: a setting posted reads back, the upgrade package is checked against its MD5.
 */
package com.dorritro.standin.wifi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class TS004StandIn extends WifiDeviceStandIn {

    private static final String API = "/api/v1/";

    private final String firmware;
    private final String sn;
    private final long total = 64L * 1024 * 1024 * 1024;
    private final long system = 2L * 1024 * 1024 * 1024;
    private final long photoSize = 300L * 1024;
    private final long videoSize = 50L * 1024 * 1024;

    /** Files on the device, oldest first: name, path, fileType (1 picture, 2 video). */
    private final List<JsonObject> files = new ArrayList<>();

    /** Camera settings by name (zoom, panel, pip, ...), as last posted. */
    private final Map<String, JsonObject> camera = new HashMap<>();

    private final ByteArrayOutputStream upgradeData = new ByteArrayOutputStream();

    public TS004StandIn(String firmware, String sn) {
        super("192.168.40.1:888", "192.168.40.1:8080");
        this.firmware = firmware;
        this.sn = sn;
    }

    @Override
    protected MockResponse answer(String method, HttpUrl url, byte[] body) {
        String path = url.encodedPath();
        if (!path.startsWith(API)) {
            // the file server
            for (JsonObject file : files) {
                if ("GET".equals(method) && path.equals("/" + file.get("path").getAsString())) {
                    return new MockResponse().setBody("stand-in file " + file.get("name").getAsString());
                }
            }
            return null;
        }
        String name = path.substring(API.length());
        JsonObject request = parse(body);
        switch (method + " " + name) {
            case "GET system/version": {
                JsonObject version = new JsonObject();
                version.addProperty("firmware", firmware);
                return ok(version);
            }
            case "GET system/deviceInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("sn", sn);
                return ok(info);
            }
            case "POST system/time":
            case "POST system/timezone":
                return ok(JsonNull.INSTANCE);
            case "POST system/resetAll":
                camera.clear();
                return reply(100, JsonNull.INSTANCE);
            case "POST storage/fileCount": {
                JsonObject count = new JsonObject();
                count.addProperty("fileCount", filesOf(intOf(request, "fileType")).size());
                return ok(count);
            }
            case "POST storage/fileList": {
                // newest first, pages counted from 1
                List<JsonObject> ofType = filesOf(intOf(request, "fileType"));
                int pageCount = intOf(request, "pageCount");
                int from = (intOf(request, "pageNum") - 1) * pageCount;
                JsonArray page = new JsonArray();
                for (int i = Math.max(from, 0); i < ofType.size() && page.size() < pageCount; i++) {
                    page.add(ofType.get(i));
                }
                JsonObject list = new JsonObject();
                list.add("filelist", page);
                return ok(list);
            }
            case "GET storage/freeSpace": {
                JsonObject space = new JsonObject();
                space.addProperty("total", total);
                space.addProperty("system", system);
                space.addProperty("image_size", photoSize * filesOf(1).size());
                space.addProperty("video_size", videoSize * filesOf(2).size());
                return ok(space);
            }
            case "POST storage/format":
                files.clear();
                return ok(JsonNull.INSTANCE);
            case "POST camera/snapshot":
                addFile(1);
                return ok(JsonNull.INSTANCE);
            case "GET camera/vrecord": {
                JsonObject status = new JsonObject();
                status.addProperty("errCode", 0);
                status.addProperty("path", "");
                status.addProperty("pts", 0);
                status.addProperty("status", setting("vrecord", "enable", false));
                return ok(status);
            }
            case "POST camera/vrecord":
                if (setting("vrecord", "enable", false) && !intOrBool(request, "enable")) {
                    addFile(2);
                }
                camera.put("vrecord", request);
                return ok(JsonNull.INSTANCE);
            case "GET camera/tisr": {
                JsonObject tisr = new JsonObject();
                JsonObject set = camera.get("tisr");
                tisr.addProperty("enable", set == null ? 0 : intOf(set, "state"));
                return ok(tisr);
            }
            case "POST upgrade/start":
                upgradeData.reset();
                return ok(JsonNull.INSTANCE);
            case "POST upgrade/data":
                upgradeData.write(body, 0, body.length);
                return ok(JsonNull.INSTANCE);
            case "POST upgrade/end": {
                boolean intact = md5(upgradeData.toByteArray()).equalsIgnoreCase(request.has("MD5") ? request.get("MD5").getAsString() : "");
                return reply(intact ? 200 : 400, JsonNull.INSTANCE);
            }
            default:
                break;
        }
        if (name.startsWith("camera/")) {
            String setting = name.substring("camera/".length());
            if ("POST".equals(method)) {
                JsonObject merged = camera.containsKey(setting) ? camera.get(setting) : new JsonObject();
                for (Entry<String, JsonElement> entry : request.entrySet()) {
                    merged.add(entry.getKey(), entry.getValue());
                }
                camera.put(setting, merged);
                return ok(JsonNull.INSTANCE);
            }
            return ok(camera.containsKey(setting) ? camera.get(setting) : new JsonObject());
        }
        return null;
    }

    private void addFile(int fileType) {
        String name = String.format("%s_%04d.%s", fileType == 2 ? "VID" : "IMG", files.size() + 1, fileType == 2 ? "mp4" : "jpg");
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("path", "DCIM/" + name);
        file.addProperty("fileType", fileType);
        files.add(file);
    }

    /** Files of [fileType] (1 pictures, 2 videos, else all), newest first. */
    private List<JsonObject> filesOf(int fileType) {
        List<JsonObject> result = new ArrayList<>();
        for (int i = files.size() - 1; i >= 0; i--) {
            JsonObject file = files.get(i);
            if ((fileType != 1 && fileType != 2) || file.get("fileType").getAsInt() == fileType) {
                result.add(file);
            }
        }
        return result;
    }

    private boolean setting(String setting, String key, boolean defaultValue) {
        JsonObject set = camera.get(setting);
        return set == null || !set.has(key) ? defaultValue : intOrBool(set, key);
    }

    private static boolean intOrBool(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        return value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : value.getAsInt() != 0;
    }

    private static int intOf(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsInt();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse ok(JsonElement data) {
        return reply(200, data);
    }

    private static MockResponse reply(int status, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.add("data", data);
        return json(response);
    }
}
