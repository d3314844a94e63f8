/*
 * Starts a Wi-Fi device on the local machine, opens WebSocketProxy's link by network name and
 * watches EventBus for the connect, disconnect and message events it posts. Events collects every
 * event in a blocking queue, and next() waits for the next one, so assertions follow the order in
 * which events were posted. awaitLink then waits until the device side also counts the link, so
 * that stopping the device or sending through it reaches an established connection. The proxy is a
 * singleton shared by all tests, so tearDown closes its link before unregistering.
 */
package com.dorritro.lib.core.socket

import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.bean.event.DeviceConnectEvent
import com.dorritro.lib.core.bean.event.DeviceDisconnectEvent
import com.dorritro.lib.core.bean.event.SocketMsgEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.standin.wifi.TC004StandIn
import com.dorritro.standin.wifi.TS004StandIn
import com.dorritro.standin.wifi.WifiDeviceStandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The WebSocket link to a Wi-Fi device (a stand-in on 127.0.0.1) is the device connected. */
@RunWith(RobolectricTestRunner::class)
class WebSocketProxyTest {

    /**
     * EventBus's default threading calls each subscriber on the posting thread, which may be the
     * socket's thread; the LinkedBlockingQueue hands those events to the test thread.
     */
    class Events {
        val posted = LinkedBlockingQueue<Any>()

        @Subscribe
        fun onConnect(event: DeviceConnectEvent) {
            posted.add(event)
        }

        @Subscribe
        fun onDisconnect(event: DeviceDisconnectEvent) {
            posted.add(event)
        }

        @Subscribe
        fun onMessage(event: SocketMsgEvent) {
            posted.add(event)
        }

        /**
         * Returns null if nothing arrives within ten seconds, which then fails the assertEquals it
         * feeds.
         */
        fun next(): Any? = posted.poll(10, TimeUnit.SECONDS)
    }

    private val events = Events()

    /** Until the device has the link on its side too. */
    private fun awaitLink(device: WifiDeviceStandIn) {
        // Gives up after ten seconds without failing; later assertions catch a link that never
        // came up.
        val deadline = System.currentTimeMillis() + 10_000
        while (device.webSocketCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }
    private val proxy = WebSocketProxy.getInstance()

    @Before
    fun setUp() {
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        proxy.disconnectWebSocket()
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun connectionPostsTheConnectEventAndItsLossTheDisconnectEvent() {
        val monocular = TS004StandIn("V1.02.003", "TS04-SN-7")
        monocular.start()
        try {
            // In these tests, the network name decides the device type: "TS004_5C2E01" gives TS004
            // and "ThermalCamera04_0001" gives TC004.
            proxy.startWebSocket("TS004_5C2E01")
            assertEquals(DeviceConnectEvent(DeviceAllType.TS004), events.next())
            assertEquals(DeviceAllType.TS004, proxy.connectType)
            awaitLink(monocular)
        } finally {
            // switched off
            monocular.stop()
        }
        assertEquals(DeviceDisconnectEvent(DeviceAllType.TS004), events.next())
        // Once the link is lost, connectType falls back to UNKNOWN.
        assertEquals(DeviceAllType.UNKNOWN, proxy.connectType)
    }

    @Test
    fun deviceMessagesArePostedUntilTheAppDisconnects() {
        val handheld = TC004StandIn("TC004-SN-1")
        handheld.start()
        try {
            proxy.startWebSocket("ThermalCamera04_0001")
            assertEquals(DeviceConnectEvent(DeviceAllType.TC004), events.next())
            awaitLink(handheld)

            // A snapshot request makes the device send a socket message; getUrlResponse takes from
            // it the request path it answers.
            runBlocking { TC004Repository.getPhoto() }
            val message = events.next() as SocketMsgEvent
            assertEquals("/v1/storage/picture/snap/manual", SocketCmdUtil.getUrlResponse(message.text))

            // This time the app side closes the link, through BaseApplication rather than the
            // proxy.
            BaseApplication.instance.disconnectWebSocket()
            assertEquals(DeviceDisconnectEvent(DeviceAllType.TC004), events.next())
            assertEquals(DeviceAllType.UNKNOWN, proxy.connectType)
            // the link is gone: the device's later messages reach nobody, and no second disconnect comes
            runBlocking { TC004Repository.getPhoto() }
            // A short poll is enough here, because any message or second disconnect would already
            // be queued.
            assertNull(events.posted.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            handheld.stop()
        }
    }

    @Test
    fun networkOfNoWifiDeviceOpensNoLink() {
        // A network name that matches no Wi-Fi device type.
        proxy.startWebSocket("HomeNetwork")
        assertEquals(DeviceAllType.UNKNOWN, proxy.connectType)
        assertNull(events.posted.poll(300, TimeUnit.MILLISECONDS))
    }
}
