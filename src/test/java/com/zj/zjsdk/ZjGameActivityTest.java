/*
 * Drives ZjGameActivity under Robolectric with one fixed set of user extras and checks what it
 * does with its WebView. It covers the query string the activity builds and loads, the Referer it
 * sends, the three JavaScript bridges, the download hand-off, both file-chooser callbacks and the
 * exit path through back and home. Every check reads Robolectric shadows, so the activity's own
 * code runs while the activities it starts and the broadcasts it sends are only recorded.
 */
package com.zj.zjsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zj.zjsdk.js.ZjJSAdSdk;
import com.zj.zjsdk.js.ZjJSAppSdk;
import com.zj.zjsdk.js.ZjJSSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ZjGameActivityTest {

    /**
     * The query the activity is expected to build from the extras in start, in this fixed order.
     * The name's space and ampersand appear as %20 and %26 so they cannot split the query, and its
     * last character appears as its UTF-8 bytes; for example, uIntegral 7 becomes integral=7.
     */
    private static final String PARAMS = "uid=u1&nickname=Ann%20Lee%26Co%20%E5%AE%89&avatar=a.png&integral=7&ext=e&deviceid=d1&ptype=p&appId=app&adId=ad";

    private ZjGameActivity start(String url) {
        Intent intent = new Intent().putExtra("uId", "u1").putExtra("uName", "Ann Lee&Co 安").putExtra("uAvatar", "a.png")
                .putExtra("uIntegral", 7).putExtra("ext", "e").putExtra("url", url).putExtra("adId", "ad")
                .putExtra("appId", "app").putExtra("ptype", "p").putExtra("deviceid", "d1");
        // setup() runs create, start and resume, so the page has already been loaded when the
        // activity is returned.
        return Robolectric.buildActivity(ZjGameActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.zj_gm_webView);
    }

    @Test
    public void playsTheGameWithTheUserBridgesFilesDownloadsAndExit() {
        ZjGameActivity activity = start("http://game.example/play");
        WebView webView = webView(activity);
        String url = "http://game.example/play?" + PARAMS;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(url, shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(shadowOf(webView).getJavascriptInterface("ZjJSSdk") instanceof ZjJSSdk);
        assertTrue(shadowOf(webView).getJavascriptInterface("ZjJSAdSdk") instanceof ZjJSAdSdk);
        assertTrue(shadowOf(webView).getJavascriptInterface("ZjJSAppSdk") instanceof ZjJSAppSdk);

        // Only the URL is checked afterwards: the listener must hand it to a started ACTION_VIEW
        // activity.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://game.example/a.apk", "", "", "", 1);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://game.example/a.apk", download.getDataString());

        // An empty url extra falls back to a fixed home page, with the same query appended.
        assertEquals("https://static.game-portal.example/game/bpbtz-default/home.html?" + PARAMS,
                shadowOf(webView(start(""))).getLastLoadedUrl());

        ShadowActivity shadow = shadowOf(activity);
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
        Uri file = Uri.parse("content://files/1");
        List<Object> got = new ArrayList<>();
        // Three chooser runs append to got in order: an OK result, a cancel, then the older
        // openFileChooser with OK. Each result is fed back through the activity that chooser
        // started.
        client.onShowFileChooser(webView, got::add, params);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        client.onShowFileChooser(webView, got::add, params);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        client.openFileChooser(got::add, "", "");
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        // The newer callback gets an array, a cancel gets null, and the older callback gets the
        // single Uri.
        assertArrayEquals(new Uri[]{file}, (Uri[]) got.get(0));
        assertNull(got.get(1));
        assertEquals(file, got.get(2));

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("ZJSDK_Message", sent.get(0).getAction());
        assertEquals("gameExit", sent.get(0).getStringExtra("event"));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Volume up, back and home together yield exactly two broadcasts, the first being
        // gameExit, and home also finishes the activity.
        assertEquals(2, sent.size());
        assertTrue(activity.isFinishing());
    }
}
