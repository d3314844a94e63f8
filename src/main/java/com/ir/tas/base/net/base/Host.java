/*
 * Keeps the base URL for device HTTP calls, resolved once through DeviceAddress.url.
 */
package com.ir.tas.base.net.base;

import com.dorritro.lib.core.http.DeviceAddress;

public class Host {

    /**
     * base url
     */
    public static String BaseUrl = DeviceAddress.url(
            "http://192.168.50.1:63206/v1"
            );
}
