/*
 * Points IXUtil's HTTP calls, its RTSP address and UDPConnect's discovery at local sockets by
 * setting Host.BaseUrl, properties named device.address.<address> and Constants.SEARCH_TIMEOUT,
 * then checks what is sent and what comes back. These settings are static, so tearDown puts back
 * the base URL, resets the RxAndroid hooks, clears both address properties and closes the
 * UDPConnect singleton after every test. The HTTP tests make the main-thread scheduler a
 * trampoline, so that work handed to it runs on the calling thread.
 */
package com.ir.tas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.ir.tas.base.net.base.Host;
import com.ir.tas.base.net.bean.BaseResponse;
import com.ir.tas.base.net.bean.NormalResponse;
import com.ir.tas.base.net.bean.ShutdownMode;
import com.ir.tas.base.utils.Constants;
import com.ir.tas.utils.connect.UDPConnect;
import com.ir.tas.utils.connect.UDPListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The Wi-Fi camera's HTTP interface and its discovery, pointed by their settings at stand-ins on
 * this machine (127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionTest {
    private HttpServer server;
    /**
     * Captured when the test instance is created, before any test changes it, so tearDown can
     * restore it.
     */
    private final String savedBaseUrl = Host.BaseUrl;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        Host.BaseUrl = savedBaseUrl;
        RxAndroidPlugins.reset();
        System.clearProperty("device.address.*:63203");
        System.clearProperty("device.address.192.168.50.1");
        UDPConnect.ins().close();
    }

    @Test
    public void requestsGoToTheDeviceAndAnswersComeBack() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system choose a free loopback port; the base URL is then built from the
        // port it chose.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/system/magic/shutdown/auto", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Every request is recorded as method, URI and body, so the order and exact form can
            // be asserted. GET answers with Mode 2 and any other method with a plain success.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] answer = ("GET".equals(exchange.getRequestMethod())
                    ? "{\"Code\":200,\"Message\":\"ok\",\"Data\":{\"Mode\":2}}"
                    : "{\"Code\":200,\"Message\":\"ok\",\"Data\":\"\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Host.BaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Initialized only after the base URL and scheduler hook are set, the same order the
        // failure test uses.
        IXUtil.Companion.initialize(RuntimeEnvironment.getApplication());

        BaseResponse<ShutdownMode> mode = IXUtil.Companion.getShutdownMode().blockingFirst();
        assertEquals(200, mode.Code);
        assertEquals(2, mode.Data.getMode());
        assertEquals("20分钟无操作自动关机", mode.Data.getStr());

        NormalResponse set = IXUtil.Companion.setShutdownMode(new ShutdownMode(1)).blockingFirst();
        assertEquals(200, set.Code);
        // The read is a GET with default=false in the query and an empty body; the write is a PUT
        // of the mode as JSON to the same path.
        assertEquals("GET /v1/system/magic/shutdown/auto?default=false ", seen.get(0));
        assertEquals("PUT /v1/system/magic/shutdown/auto {\"Mode\":1}", seen.get(1));
    }

    @Test
    public void unreachableDeviceIsAnError() throws Exception {
        // a port nothing listens on
        int port;
        // Binding port 0 and closing the socket at once leaves a port that was free a moment ago,
        // so the request is expected to be refused.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        Host.BaseUrl = "http://127.0.0.1:" + port + "/v1";
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        IXUtil.Companion.initialize(RuntimeEnvironment.getApplication());
        // materialize turns the failure into a notification, so blockingFirst returns it instead
        // of throwing, and it must be an IOException.
        Throwable error = IXUtil.Companion.getShutdownMode().materialize().blockingFirst().getError();
        assertTrue(error instanceof java.io.IOException);
    }

    @Test
    public void rtspAddressFollowsItsSetting() {
        // With no property set, the default device address is used; setting the property for that
        // address swaps in the given host and port.
        assertEquals("rtsp://192.168.50.1/stream0", IXUtil.Companion.getRTSPURL());
        System.setProperty("device.address.192.168.50.1", "127.0.0.1:8554");
        assertEquals("rtsp://127.0.0.1:8554/stream0", IXUtil.Companion.getRTSPURL());
    }

    @Test
    public void discoveryIsSentToItsSettingAndAnswersAreHeard() throws Exception {
        assertEquals("TS004", answerDiscovery("TS004\0".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aDiscoveryAnswerOfOnlyZeroBytesIsHeardAsEmpty() throws Exception {
        // Four zero bytes must come out as an empty string, just as the trailing zero of TS004\0
        // is dropped in the test above.
        assertEquals("", answerDiscovery(new byte[4]));
    }

    /** Starts the discovery as the application does, answers its broadcast with reply and returns what it heard. */
    private static String answerDiscovery(byte[] reply) throws Exception {
        // The socket that plays the device waits at most 5 seconds for the broadcast, so a missing
        // send fails the test instead of hanging it.
        try (DatagramSocket device = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            device.setSoTimeout(5000);
            // Sends discovery to this socket's port, through the property that tearDown clears.
            System.setProperty("device.address.*:63203", "127.0.0.1:" + device.getLocalPort());
            // A shorter search timeout for this run; the finally block sets it back to 15 seconds
            // whatever happens.
            Constants.setSEARCH_TIMEOUT(3000);
            AtomicReference<String> heard = new AtomicReference<>();
            // The latch lets the test wait up to 5 seconds for onReceive, and the AtomicReference
            // holds the message for reading once the latch opens.
            CountDownLatch answered = new CountDownLatch(1);
            // as the application does at its start
            Utils.init(RuntimeEnvironment.getApplication());
            UDPConnect udp = UDPConnect.ins();
            udp.setListener(new UDPListener() {
                @Override public void onReceive(String msg) { heard.set(msg); answered.countDown(); }
                @Override public void onError(String errorMsg) { }
                @Override public void onStop() { }
            });
            udp.start();

            DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
            // Blocks until the discovery broadcast arrives; its payload must equal
            // BROADCAST_CONTENT.
            device.receive(packet);
            assertEquals(Constants.BROADCAST_CONTENT,
                    new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            // Replies to the address and port taken from the received packet, so the answer goes
            // back to the sending socket.
            device.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            assertTrue(answered.await(5, TimeUnit.SECONDS));
            return heard.get();
        } finally {
            Constants.setSEARCH_TIMEOUT(15 * 1000);
        }
    }
}
