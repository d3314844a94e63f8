package com.ir.tas.base.net.base;

import com.dorritro.lib.core.http.DeviceAddress;

import java.net.InetSocketAddress;

/**
 * Where the device's fixed datagram addresses point, with the settings of DeviceAddress (which
 * does the same for URLs): the system property {@code device.address.<host:port>}, whose value is
 * the "host:port" to use instead, such as a stand-in on this machine ({@code 127.0.0.1:40123}).
 * Without the setting the code's own address is used.
 */
public class DeviceHost {
    private static final String SETTING_PREFIX = DeviceAddress.SETTING_PREFIX;

    /**
     * Where a datagram for host:port goes: the setting for "host:port", else the setting for
     * "*:port" (every host, e.g. the local network's broadcast address, which differs from network
     * to network), else host:port itself.
     */
    public static InetSocketAddress socketAddress(String host, int port) {
        String target = System.getProperty(SETTING_PREFIX + host + ":" + port,
                System.getProperty(SETTING_PREFIX + "*:" + port));
        if (target == null) {
            return new InetSocketAddress(host, port);
        }
        int colon = target.lastIndexOf(':');
        return colon < 0 ? new InetSocketAddress(target, port)
                : new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
    }
}
