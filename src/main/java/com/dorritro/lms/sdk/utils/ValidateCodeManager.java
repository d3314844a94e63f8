package com.dorritro.lms.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers when a code was last sent for an account and purpose (CaptchaCodeType value).
 */
public class ValidateCodeManager {
    private static final ValidateCodeManager INSTANCE = new ValidateCodeManager();
    private final Map<String, Long> sentAt = new HashMap<>();

    public static ValidateCodeManager getInstance() {
        return INSTANCE;
    }

    /** Notes that a code for this account and purpose has just been sent. */
    public void ValidateCodeStatus(String account, String type) {
        sentAt.put(account + "|" + type, System.currentTimeMillis());
    }
}
