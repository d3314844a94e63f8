/*
 * Stand-in for the Wi-Fi devices (TC004/TC005 handheld, TC007, TS004 monocular): a small HTTP and WebSocket server on
 * 127.0.0.1 (okhttp's MockWebServer) that answers the calls of lib.core's repositories and WebSocketProxy from the
 * state it holds. Not the devices' firmware: only what the app's code calls.
 */
package com.dorritro.standin.wifi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One device on one local port. start() points the app's setting for each of the device's fixed addresses
 * (system property "device.address.&lt;host&gt;:&lt;port&gt;", read by lib.core.http.DeviceAddress) at this server;
 * stop() takes the settings back and shuts the server down, which the app sees as the device gone.
 */
public abstract class WifiDeviceStandIn {

    /** The setting's name before the "host:port" it redirects (lib.core.http.DeviceAddress.SETTING_PREFIX). */
    public static final String SETTING_PREFIX = "device.address.";

    protected static final Gson GSON = new Gson();

    private final String[] addresses;

    private final List<WebSocket> webSockets = new CopyOnWriteArrayList<>();

    private MockWebServer server;

    /**
     * @param addresses the fixed "host:port"s the code names for this device, all served by this server
     */
    protected WifiDeviceStandIn(String... addresses) {
        this.addresses = addresses;
    }

    /**
     * Starts the stand-in named by the setting "standin.wifi" (system property: TC004, TC007 or TS004), for a start
     * of the app that wants such a device; null, and nothing started, without the setting.
     */
    public static WifiDeviceStandIn startWanted() throws IOException {
        WifiDeviceStandIn device;
        switch (System.getProperty("standin.wifi", "")) {
            case "TC004":
                device = new TC004StandIn("TC004-STANDIN-01");
                break;
            case "TC007":
                device = new TC007StandIn("TC007-STANDIN-01");
                break;
            case "TS004":
                device = new TS004StandIn("V1.00.000", "TS004-STANDIN-01");
                break;
            default:
                return null;
        }
        device.start();
        return device;
    }

    /**
     * An answer to one HTTP request, made from the device's state; null for a path the device does not have (404).
     */
    protected abstract MockResponse answer(String method, HttpUrl url, byte[] body);

    public synchronized void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new Listener());
                }
                MockResponse response;
                synchronized (WifiDeviceStandIn.this) {
                    response = answer(request.getMethod(), request.getRequestUrl(), request.getBody().readByteArray());
                }
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        for (String address : addresses) {
            System.setProperty(SETTING_PREFIX + address, "127.0.0.1:" + server.getPort());
        }
    }

    /** The device switched off: its links drop and its addresses point back at the code's own values. */
    public synchronized void stop() throws IOException {
        for (String address : addresses) {
            System.clearProperty(SETTING_PREFIX + address);
        }
        // the shutdown drops every connection, the WebSocket links too, without a closing handshake
        webSockets.clear();
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The number of WebSocket links open to the device. */
    public int getWebSocketCount() {
        return webSockets.size();
    }

    /** Sends [text] to every WebSocket client, as the device does when its state changes. */
    protected void broadcast(String text) {
        for (WebSocket webSocket : webSockets) {
            webSocket.send(text);
        }
    }

    protected static MockResponse json(JsonElement json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(json));
    }

    /** [body] (JSON) as a tree; JsonNull when empty or not JSON. */
    protected static JsonElement tree(byte[] body) {
        JsonElement element;
        try {
            element = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
        } catch (JsonParseException e) {
            element = null;
        }
        return element == null ? JsonNull.INSTANCE : element;
    }

    /** [body] as a JSON object; an empty one when it is not one. */
    protected static JsonObject parse(byte[] body) {
        JsonElement element = tree(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    protected static int intQuery(HttpUrl url, String name, int defaultValue) {
        String value = url.queryParameter(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            webSockets.add(webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            webSockets.remove(webSocket);
        }
    }
}
