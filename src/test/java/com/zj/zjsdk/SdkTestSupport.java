package com.zj.zjsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zj.stub.StubServer;


import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public final class SdkTestSupport {

    /** Starts the stand-in server and initializes the SDK with a token it knows. */
    public static HttpServer startSdk() throws Exception {
        HttpServer server = StubServer.start();
        ZjSdk.init(RuntimeEnvironment.getApplication(), "demo-token");
        await(() -> logged("PlatformInitializer", "sig init true"));
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the SDK's HTTP requests to finish, then runs what they posted. */
    public static void awaitRequests() throws InterruptedException {
        final ThreadPoolExecutor executor = (ThreadPoolExecutor) ZjSdk.getThreadPoolExecutor();
        do {
            await(() -> executor.getCompletedTaskCount() == executor.getTaskCount());
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.getCompletedTaskCount() != executor.getTaskCount());
    }

    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
