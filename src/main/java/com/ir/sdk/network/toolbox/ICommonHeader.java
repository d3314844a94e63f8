package com.ir.sdk.network.toolbox;

import java.util.Map;

/**
 * Headers sent with every request.
 */
public interface ICommonHeader {
    Map<String, String> getHeaders();
}
