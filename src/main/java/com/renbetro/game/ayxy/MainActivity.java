/*
 * Shows the H5 game page in a full-screen webview and passes the page's requests to ChannelSdk.
 * onCreate keeps the activity in a static weak reference, registers the X5WebViewJSInterface
 * bridge as "android", and then loads the game_url resource. The init, pay and uploadInfo methods
 * hand their arguments to ChannelSdk unchanged.
 */
package com.renbetro.game.ayxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.gssdk.ChannelSdk;
import com.gssdk.model.PaymentInfo;
import com.renbetro.game.ayxy.customwebview.x5webview.X5WebView;
import com.renbetro.game.ayxy.customwebview.x5webview.X5WebViewJSInterface;

import java.lang.ref.WeakReference;

/**
 * 微端入口：用webview显示H5游戏页，把页面的请求交给渠道SDK
 */
public class MainActivity extends Activity {
    /**
     * Held weakly so this static never keeps a destroyed activity alive; each onCreate replaces it
     * with the newest activity.
     */
    private static WeakReference<MainActivity> instance;

    public static MainActivity getInstace() {
        // Gives null once the activity has been collected, and onCreate must have run first.
        return instance.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        X5WebView webView = new X5WebView(this);
        // Registered before loadUrl because an added interface is seen only by pages loaded after
        // it.
        webView.addJavascriptInterface(X5WebViewJSInterface.getInstance(this, webView), "android");
        setContentView(webView);
        String url = getString(R.string.game_url);
        Log.d("[微端]loadUrl: ", url);
        webView.loadUrl(url);
    }

    public void init() {
        ChannelSdk.init();
    }

    public void pay(PaymentInfo paymentInfo) {
        ChannelSdk.pay(paymentInfo);
    }

    public void uploadInfo(String type, String roleId, String roleName, String roleLevel, String sex,
                           String serverId, String serverName, String yb, String fight, String vip,
                           String createRoleTime, String roleUpLevelTime) {
        ChannelSdk.uploadInfo(type, roleId, roleName, roleLevel, sex, serverId, serverName, yb, fight,
                vip, createRoleTime, roleUpLevelTime);
    }
}
