/*
 * A plain android.webkit WebView with JavaScript and DOM storage turned on, and a default
 * WebViewClient so that navigation stays inside the view.
 */
package com.renbetro.game.ayxy.customwebview.x5webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示H5游戏页的webview
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面跳转留在webview内
        setWebViewClient(new WebViewClient());
    }
}
