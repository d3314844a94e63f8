/*
 * Form checks for e-mail, passwords, numbers and web addresses, plus lookups of texts by resource
 * name.
 */
package com.dorritro.lms.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * isEmail() trims the text before matching, so surrounding spaces are accepted.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern LETTER = Pattern.compile("[A-Za-z]");
    private static final Pattern DIGIT = Pattern.compile("[0-9]");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    private static final Pattern HTTP_URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);

    /**
     * The text for a server answer code: the string resource http_code&lt;code&gt; (or
     * http_code_z&lt;code&gt;); empty when neither exists.
     */
    public static String getResString(Context context, int code) {
        return getResString(context, String.valueOf(code));
    }

    public static String getResString(Context context, String code) {
        if (context == null || TextUtils.isEmpty(code)) {
            return "";
        }
        // A negative code such as -1 becomes "_1", so it looks up http_code_1, then http_code_z_1.
        String name = code.replace("-", "_");
        for (String key : new String[]{"http_code" + name, "http_code_z" + name}) {
            // getIdentifier() returns 0 when no such string exists, so the loop tries the next
            // name.
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            }
        }
        return "";
    }

    public static String getString(int resId) {
        // Reads from the application context held by the blankj Utils.
        return Utils.getApp().getString(resId);
    }

    public static boolean isEmpty(CharSequence text) {
        // Text of only whitespace counts as empty.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** 8 to 16 characters. */
    public static boolean isMatchBit(String password) {
        // Counts UTF-16 characters, so "abcd1234" (8) passes and a 17-character password fails.
        return password != null && password.length() >= 8 && password.length() <= 16;
    }

    /** Letters and digits both, no spaces. */
    public static boolean isMatchRules(String password) {
        // find() looks anywhere in the text: "abcd1234" passes, while "abcdefgh" fails for lack of
        // a digit.
        return password != null && LETTER.matcher(password).find() && DIGIT.matcher(password).find()
                && !password.contains(" ");
    }

    public static boolean isRegisterPassword(String password) {
        // A password must pass both the length and the content checks.
        return isMatchBit(password) && isMatchRules(password);
    }

    public static boolean isNumeric(String text) {
        // Empty text fails, because + needs at least one digit.
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static boolean isHttpUrl(String url) {
        return url != null && HTTP_URL.matcher(url.trim()).matches();
    }
}
