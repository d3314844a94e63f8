package com.ir.tas.base.net.base;

import java.net.InetSocketAddress;

/**
 * Where the device's fixed addresses point. Each "host:port" (or bare host) the code names has a
 * setting, the system property {@code device.address.<host:port>} (e.g.
 * {@code device.address.192.168.50.1:63206}), whose value is the "host:port" to use instead,
 * such as a stand-in on this machine ({@code 127.0.0.1:40123}). Without the setting the code's own
 * address is used.
 */
public class DeviceHost {
    public static final String SETTING_PREFIX = "device.address.";

    /**
     * The url (http://, rtsp://, ...) with its host[:port] replaced by its setting, if any.
     */
    public static String url(String url) {
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = url.indexOf('/', hostStart);
        if (hostEnd < 0) {
            hostEnd = url.length();
        }
        String target = System.getProperty(SETTING_PREFIX + url.substring(hostStart, hostEnd));
        return target == null ? url : url.substring(0, hostStart) + target + url.substring(hostEnd);
    }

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
