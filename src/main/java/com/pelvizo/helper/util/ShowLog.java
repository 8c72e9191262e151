/*
 * Passes an info-level message and its tag straight to android.util.Log.
 */
package com.pelvizo.helper.util;

import android.util.Log;

/**
 * Logging.
 */
public class ShowLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
