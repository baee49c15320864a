/*
 * Checks LogUtil's two mappings between WebView console levels and Android log priorities. It also
 * checks that print writes each message under the app3c tag at the mapped priority.
 */
package com.uzmap.pkg.core.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.webkit.ConsoleMessage.MessageLevel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void levelsMapBothWays() {
        // TIP and DEBUG both map to Log.DEBUG, so the reverse of Log.DEBUG can give only one of
        // them; the checks below expect DEBUG.
        assertEquals(Log.DEBUG, LogUtil.toAndroidPriority(MessageLevel.TIP));
        assertEquals(Log.DEBUG, LogUtil.toAndroidPriority(MessageLevel.DEBUG));
        assertEquals(Log.WARN, LogUtil.toAndroidPriority(MessageLevel.WARNING));
        assertEquals(Log.ERROR, LogUtil.toAndroidPriority(MessageLevel.ERROR));
        // The plain LOG level maps to INFO, and INFO maps back to LOG.
        assertEquals(Log.INFO, LogUtil.toAndroidPriority(MessageLevel.LOG));

        assertEquals(MessageLevel.DEBUG, LogUtil.fromAndroidPriority(Log.DEBUG));
        assertEquals(MessageLevel.WARNING, LogUtil.fromAndroidPriority(Log.WARN));
        assertEquals(MessageLevel.ERROR, LogUtil.fromAndroidPriority(Log.ERROR));
        assertEquals(MessageLevel.LOG, LogUtil.fromAndroidPriority(Log.INFO));
    }

    @Test
    public void printLogsUnderAppTagWithItsPriority() {
        // Clears logs from earlier tests, so the count of 4 covers only the calls below.
        ShadowLog.clear();
        LogUtil.print(Log.DEBUG, "d");
        LogUtil.print(Log.WARN, "w");
        LogUtil.print(Log.ERROR, "e");
        // VERBOSE is logged at INFO, as the fourth expected priority shows, and its message is
        // kept as given.
        LogUtil.print(Log.VERBOSE, "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("app3c");
        assertEquals(4, logs.size());
        int[] expected = {Log.DEBUG, Log.WARN, Log.ERROR, Log.INFO};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], logs.get(i).type);
        }
        assertEquals("v", logs.get(3).msg);
    }
}
