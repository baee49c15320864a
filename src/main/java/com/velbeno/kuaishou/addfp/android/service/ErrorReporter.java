/*
 * Logs a throwable as a warning under the tag ServiceProxy.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.util.Log;

final class ErrorReporter {

    static void report(Throwable t) {
        Log.w("ServiceProxy", t);
    }
}
