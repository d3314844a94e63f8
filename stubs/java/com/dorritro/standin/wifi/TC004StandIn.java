/*
 * Stand-in for the TC004/TC005 handheld thermal camera on Wi-Fi (192.168.50.1: HTTP API and WebSocket on 63206,
 * file server on 8080). Holds product info, storage, the files on its card and the recording state, and answers
 * TC004Repository's calls from them; serves each file at /DCIM/<path>; tells its WebSocket clients the API path of
 * each change ({"url": ...}).
 */
package com.dorritro.standin.wifi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public class TC004StandIn extends WifiDeviceStandIn {

    /**
     * Every photo counts as exactly 1 MiB and every video as exactly 20 MiB in the storage
     * figures, and the card is always 32 GiB, whatever a real camera's files and card would hold.
     */
    private static final long PHOTO_SIZE = 1024L * 1024;
    private static final long VIDEO_SIZE = 20L * 1024 * 1024;

    private final String productSN;
    private final long total = 32L * 1024 * 1024 * 1024;
    private final long system = 512L * 1024 * 1024;

    /** The files on the card, oldest first. */
    private final List<JsonObject> files = new ArrayList<>();
    private int nextId = 1;
    private boolean recording = false;

    public TC004StandIn(String productSN) {
        super("192.168.50.1:63206", "192.168.50.1:8080");
        this.productSN = productSN;
    }

    @Override
    protected MockResponse answer(String method, HttpUrl url, byte[] body) {
        String path = url.encodedPath();
        for (JsonObject file : files) {
            if ("GET".equals(method) && path.equals("/DCIM/" + file.get("path").getAsString())) {
                // The body is a short text naming the file's path, not the image or video data a
                // real camera's file server returns.
                return new MockResponse().setBody("stand-in file " + file.get("path").getAsString());
            }
        }
        switch (method + " " + path) {
            case "GET /v1/system/product/info": {
                JsonObject version = new JsonObject();
                version.addProperty("Major", "1");
                version.addProperty("Minor", "20");
                version.addProperty("Build", "0315");
                JsonObject product = new JsonObject();
                product.addProperty("productSN", productSN);
                product.add("version", version);
                return ok(product);
            }
            case "GET /v1/storage/info": {
                long picture = sizeOf(1);
                long video = sizeOf(2);
                JsonObject info = new JsonObject();
                info.addProperty("total", total);
                info.addProperty("free", total - system - picture - video);
                info.addProperty("system", system);
                info.addProperty("picture", picture);
                info.addProperty("video", video);
                return ok(info);
            }
            case "GET /v1/storage/file": {
                // newest first, of one type (1 pictures, 2 videos, else all), count files from offset
                int count = intQuery(url, "count", 0);
                int offset = intQuery(url, "offset", 0);
                int fileType = intQuery(url, "fileType", 0);
                JsonArray page = new JsonArray();
                int skipped = 0;
                for (int i = files.size() - 1; i >= 0 && page.size() < count; i--) {
                    JsonObject file = files.get(i);
                    if ((fileType == 1 || fileType == 2) && file.get("fileType").getAsInt() != fileType) {
                        continue;
                    }
                    if (skipped++ >= offset) {
                        page.add(file);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("storageFile", page);
                return ok(data);
            }
            case "PUT /v1/storage/file": {
                Set<Integer> ids = new HashSet<>();
                JsonElement idArray = parse(body).get("ids");
                if (idArray != null && idArray.isJsonArray()) {
                    for (JsonElement id : idArray.getAsJsonArray()) {
                        if (!id.isJsonNull()) {
                            ids.add(id.getAsInt());
                        }
                    }
                }
                files.removeIf(file -> ids.contains(file.get("id").getAsInt()));
                broadcastUrl(path);
                return ok(new JsonPrimitive(true));
            }
            case "PUT /v1/system/local/time":
                return ok(JsonNull.INSTANCE);
            case "PUT /v1/storage/format":
                files.clear();
                broadcastUrl(path);
                return ok(JsonNull.INSTANCE);
            case "PUT /v1/storage/picture/snap/manual": {
                JsonObject ir = addFile(1);
                JsonObject photo = new JsonObject();
                photo.add("iRName", ir.get("path"));
                photo.add("dCName", JsonNull.INSTANCE);
                broadcastUrl(path);
                return ok(photo);
            }
            case "PUT /v1/storage/video/record/manual": {
                boolean enable = "true".equals(url.queryParameter("enable"));
                if (recording && !enable) {
                    addFile(2);
                }
                recording = enable;
                broadcastUrl(path);
                return ok(JsonNull.INSTANCE);
            }
            case "GET /v1/storage/video/record/status": {
                JsonObject status = new JsonObject();
                status.addProperty("status", recording);
                return ok(status);
            }
            default:
                return null;
        }
    }

    private JsonObject addFile(int fileType) {
        int id = nextId++;
        String name = String.format("%s_%04d.%s", fileType == 2 ? "VID" : "IR", id, fileType == 2 ? "mp4" : "jpg");
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("path", name);
        file.addProperty("thumb", "/mnt/sd/DCIM/thumb/" + name.replace(".mp4", ".jpg"));
        file.addProperty("fileType", fileType);
        files.add(file);
        return file;
    }

    private long sizeOf(int fileType) {
        long size = 0;
        for (JsonObject file : files) {
            if (file.get("fileType").getAsInt() == fileType) {
                size += fileType == 2 ? VIDEO_SIZE : PHOTO_SIZE;
            }
        }
        return size;
    }

    private void broadcastUrl(String path) {
        JsonObject message = new JsonObject();
        message.addProperty("url", path);
        broadcast(GSON.toJson(message));
    }

    private static MockResponse ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("Code", 200);
        response.addProperty("Message", "success");
        response.add("Data", data);
        return json(response);
    }
}
