package com.dorritro.lib.core.socket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.lib.core.bean.event.DeviceConnectEvent;
import com.dorritro.lib.core.bean.event.DeviceDisconnectEvent;
import com.dorritro.lib.core.bean.event.SocketMsgEvent;
import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.lib.core.device.DeviceConfig;
import com.dorritro.lib.core.http.DeviceAddress;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The WebSocket link to the Wi-Fi device (TC004/TC005 handhelds, TS004 monocular, TC007), at the URL of
 * DeviceAllType.getWebSocketUrl(). The link open is the device connected: DeviceConnectEvent is posted when it opens
 * and DeviceDisconnectEvent when it closes or is lost; every text message is posted as a SocketMsgEvent.
 */
public class WebSocketProxy {

    private static final WebSocketProxy INSTANCE = new WebSocketProxy();

    public static WebSocketProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Pings find a link that went silent (the device switched off or out of range) and report it lost.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(5, TimeUnit.SECONDS)
            .build();

    /** The link being opened or open, null when there is none. */
    @Nullable
    private volatile WebSocket webSocket = null;

    /** The device of the open link; UNKNOWN while none is connected. */
    @NonNull
    private volatile DeviceAllType connectType = DeviceAllType.UNKNOWN;

    private WebSocketProxy() {
    }

    /**
     * @return the type of the Wi-Fi device connected, UNKNOWN when none is
     */
    @NonNull
    public DeviceAllType getConnectType() {
        return connectType;
    }

    /**
     * Opens the link to the device whose Wi-Fi network is [ssid] (its type comes from the SSID prefix), closing any
     * other link first. An SSID of no Wi-Fi device does nothing.
     */
    public synchronized void startWebSocket(@NonNull String ssid) {
        DeviceAllType type = DeviceConfig.INSTANCE.toDeviceAllType(ssid);
        String url = type.getWebSocketUrl();
        if (url.isEmpty()) {
            return;
        }
        disconnectWebSocket();
        Request request = new Request.Builder().url(DeviceAddress.url(url)).build();
        webSocket = client.newWebSocket(request, new Listener(type));
    }

    /**
     * Closes the link; if a device was connected, DeviceDisconnectEvent is posted for it.
     */
    public synchronized void disconnectWebSocket() {
        WebSocket current = webSocket;
        if (current == null) {
            return;
        }
        webSocket = null;
        current.cancel();
        lost();
    }

    /** Called with the lock held, after the current link has gone. */
    private void lost() {
        DeviceAllType type = connectType;
        connectType = DeviceAllType.UNKNOWN;
        if (type != DeviceAllType.UNKNOWN) {
            EventBus.getDefault().post(new DeviceDisconnectEvent(type));
        }
    }

    private class Listener extends WebSocketListener {

        private final DeviceAllType type;

        Listener(DeviceAllType type) {
            this.type = type;
        }

        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            synchronized (WebSocketProxy.this) {
                if (socket != webSocket) {
                    return;
                }
                connectType = type;
            }
            EventBus.getDefault().post(new DeviceConnectEvent(type));
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            if (socket == webSocket) {
                EventBus.getDefault().post(new SocketMsgEvent(text));
            }
        }

        @Override
        public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
            socket.close(1000, null);
            gone(socket);
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, @Nullable Response response) {
            gone(socket);
        }

        private void gone(WebSocket socket) {
            synchronized (WebSocketProxy.this) {
                if (socket != webSocket) {
                    return;
                }
                webSocket = null;
                lost();
            }
        }
    }
}
