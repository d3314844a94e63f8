package com.gartelor.ac020library.bean;

import com.gartelor.ac020library.IrcmdEngine;

/**
 * Result of IrcamEngine.initHandle / initUpgradeHandle.
 */
public interface HandleInitCallback {
    /**
     * The handle is open; commands go through the given engine.
     */
    void onSuccess(IrcmdEngine ircmdEngine);

    void onFail(ErrorCode errorCode);
}
