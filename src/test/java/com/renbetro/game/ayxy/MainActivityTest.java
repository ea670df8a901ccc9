/*
 * Robolectric tests that start MainActivity, take the webview and the "android" bridge from it,
 * then call bridge methods as the page would. They check what reaches ChannelSdk by reading the
 * log lines under its tag. This relies on the ChannelSdk stub writing one line per call in a fixed
 * format.
 */
package com.renbetro.game.ayxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.gssdk.ChannelSdk;
import com.renbetro.game.ayxy.customwebview.x5webview.X5WebView;
import com.renbetro.game.ayxy.customwebview.x5webview.X5WebViewJSInterface;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private X5WebView webView;
    private X5WebViewJSInterface page;

    @Before
    public void start() {
        // setup() drives onCreate through resume, so by this point the webview is the content
        // frame's first child and its page has been requested.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        webView = (X5WebView) content.getChildAt(0);
        page = (X5WebViewJSInterface) Shadows.shadowOf(webView).getJavascriptInterface("android");
    }

    private List<String> sdkLog() {
        return ShadowLog.getLogsForTag(ChannelSdk.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startLoadsGameUrlWithBridge() {
        assertNotNull(page);
        assertEquals(activity.getString(R.string.game_url), Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void destroyedActivityIsNotKeptByStatics() throws Exception {
        // A second activity is built and destroyed, and only a weak reference to it is kept here.
        // Its onCreate replaces MainActivity's static, so only a strong static reference would
        // keep it alive.
        WeakReference<MainActivity> gone = new WeakReference<>(
                Robolectric.buildActivity(MainActivity.class).setup().destroy().get());
        // System.gc is only a hint, so this tries up to 20 times with a 50 ms pause each, about
        // one second at most.
        for (int i = 0; i < 20 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(gone.get());
    }

    @Test
    public void reqInitEndReachesSdkInit() {
        page.reqInitEnd("{}");
        assertEquals(List.of("init"), sdkLog());
    }

    @Test
    public void reqPayReachesSdkInFenAndUnpaid() {
        // Malformed JSON must not reach the SDK at all.
        page.reqPay("{money");
        assertTrue(sdkLog().isEmpty());
        // A money value of 6 reaches pay as amount=600, so the bridge multiplies by 100. The stub
        // then logs the order as unpaid.
        page.reqPay("{\"money\":6,\"billno\":\"B7\",\"productName\":\"gem\",\"roleId\":\"r1\"}");
        assertEquals(List.of("pay amount=600 cporderid=B7 ordername=gem roleid=r1",
                "pay unpaid: order B7 was not paid"), sdkLog());
    }

    @Test
    public void reqUpInfoMapsInfoType() {
        // Types 0, 1 and 2 should become "1", "2" and "3". Type 9 has no mapping, yet it still
        // makes a call, with an empty type.
        for (int infoType : new int[] {0, 1, 2, 9}) {
            page.reqUpInfo("{\"infoType\":" + infoType + ",\"roleId\":\"r1\",\"vip\":\"3\"}");
        }
        List<String> log = sdkLog();
        assertEquals(4, log.size());
        String[] types = {"1", "2", "3", ""};
        for (int i = 0; i < 4; i++) {
            assertTrue(log.get(i), log.get(i).startsWith("uploadInfo type=" + types[i] + " roleId=r1 "));
            assertTrue(log.get(i), log.get(i).contains(" vip=3 "));
        }
    }
}
