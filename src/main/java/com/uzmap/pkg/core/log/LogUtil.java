/*
 * Translates between WebView console message levels and android.util.Log priorities, and writes
 * messages to logcat through thin wrappers around Log.i, Log.d, Log.w and Log.e. print picks the
 * wrapper from a priority and uses the tag "app3c"; warnAcw uses "acw".
 */
package com.uzmap.pkg.core.log;

import android.util.Log;
import android.webkit.ConsoleMessage;

public class LogUtil
{

    /**
     * TIP shares DEBUG's priority, and LOG or any other level falls to INFO.
     */
    public static int toAndroidPriority(ConsoleMessage.MessageLevel level)
    {
        switch (level) {
            case TIP:
            case DEBUG:
                return Log.DEBUG;

            case WARNING:
                return Log.WARN;

            case ERROR:
                return Log.ERROR;

            default:
                return Log.INFO;
        }
    }

    /**
     * This is not an exact inverse of toAndroidPriority: INFO, VERBOSE and ASSERT all become LOG,
     * and a TIP sent through both methods comes back as DEBUG.
     */
    public static ConsoleMessage.MessageLevel fromAndroidPriority(int priority)
    {
        switch (priority) {
            case Log.DEBUG:
                return ConsoleMessage.MessageLevel.DEBUG;

            case Log.WARN:
                return ConsoleMessage.MessageLevel.WARNING;

            case Log.ERROR:
                return ConsoleMessage.MessageLevel.ERROR;

            default:
                return ConsoleMessage.MessageLevel.LOG;
        }
    }

    /**
     * VERBOSE, ASSERT and unknown values log at INFO.
     */
    public static void print(int priority, String log)
    {
        switch (priority) {
            case Log.DEBUG:
                LogUtil.debug("app3c", log);
                break;

            case Log.WARN:
                LogUtil.warn("app3c", log);
                break;

            case Log.ERROR:
                LogUtil.error("app3c", log);
                break;

            case Log.INFO:
            default:
                LogUtil.info("app3c", log);
        }
    }

    public static void warnAcw(String log)
    {
        LogUtil.warn("acw", log);
    }

    public static void info(String tag, String log)
    {
        Log.i(tag, log);
    }

    public static void debug(String tag, String log)
    {
        Log.d(tag, log);
    }

    public static void warn(String tag, String log)
    {
        Log.w(tag, log);
    }

    public static void error(String tag, String log)
    {
        Log.e(tag, log);
    }

}
