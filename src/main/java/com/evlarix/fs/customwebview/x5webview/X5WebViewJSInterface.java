/*
 * Bridges calls from page script into the native host and sends replies back. Each method marked
 * for JavaScript takes one JSON string, reads fields with optString or optInt (missing keys give
 * an empty string or zero), and passes them to the MainActivity singleton. Parse or host errors
 * are caught and only printed. One instance is shared through a static field, and every
 * getInstance call replaces its weak references to the context and the web view. Replies go
 * through callJs, which loads a javascript: URL into the referenced view.
 */
package com.evlarix.fs.customwebview.x5webview;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.gssdk.model.PaymentInfo;
import com.renbetro.game.ayxy.MainActivity;
import com.renbetro.game.ayxy.customwebview.x5webview.X5WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class X5WebViewJSInterface {

    /**
     * Held weakly so this bridge does not keep the view alive; callJs needs it still reachable
     * when a reply is sent.
     */
    private WeakReference<X5WebView> x5WebView;

    private WeakReference<Context> context;

    private static X5WebViewJSInterface instance;
    /**
     * Creates the single instance on first use; later calls reuse it but retarget it at the newest
     * context and view.
     */
    public static X5WebViewJSInterface getInstance(Context context, X5WebView x5WebView){
        if(instance == null){
            instance = new X5WebViewJSInterface();
        }
        instance.context = new WeakReference<>(context);
        instance.x5WebView = new WeakReference<>(x5WebView);
        return instance;
    }

    public static String mCurrentPhotoPath = null;

    /**
     * Builds a fixed reply map and sends it to the page function rspLogin as one JSON string
     * argument.
     */
    private void rspLogin() {
        Map<String, String> rspValue = new HashMap<>();
        rspValue.put("userId", "1");
        rspValue.put("platfortUserId", "exin");
        rspValue.put("platfromId", "a123");
        rspValue.put("desc", "suc");
        rspValue.put("timestamp", "95120411");
        rspValue.put("sign", "SClsfj1234adfe");
        callJs("rspLogin", rspValue);
    }

    @JavascriptInterface
    public void reqReportPay(String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            String type = jsonObject.optString("type");
            int num = jsonObject.optInt("num");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void reqPay(String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            // Converts to the smallest currency unit: 6 becomes 600. optInt truncates decimals
            // first, so 6.5 also becomes 600.
            int money = jsonObject.optInt("money") * 100;
            String yb = jsonObject.optString("yb");
            String billno = jsonObject.optString("billno"); 
            String callBackStr = jsonObject.optString("callBackStr");
            String sex = jsonObject.optString("sex");
            String productName = jsonObject.optString("productName");
            String roleLevel = jsonObject.optString("roleLevel");
            String roleId = jsonObject.optString("roleId");
            String roleName = jsonObject.optString("roleName");
            String fight = jsonObject.optString("fight");
            String serverId = jsonObject.optString("serverId");
            String serverName = jsonObject.optString("serverName");
            String vip = jsonObject.optString("vip");

            Log.d("[微端]reqPay: ", "===================");

            // All other fields are copied over as strings unchanged, so absent keys reach the
            // payment object as empty strings.
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setAmount(String.valueOf(money)); //单位是分
            paymentInfo.setBalance(yb);
            paymentInfo.setCporderid(billno); //商户订单号
            paymentInfo.setExt(callBackStr);
            paymentInfo.setGender(sex);
            paymentInfo.setLevel(roleLevel);
            paymentInfo.setOrdername(productName);
            paymentInfo.setPower(fight);
            paymentInfo.setRoleid(roleId);
            paymentInfo.setRolename(roleName);
            paymentInfo.setServerno(serverId);
            paymentInfo.setZoneName(serverName);
            paymentInfo.setViplevel(vip);

            // Any exception thrown by the host pay call is also caught and printed below, so the
            // page gets no failure signal.
            MainActivity.getInstace().pay(paymentInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void reqInitEnd(String jsonValue) {
        Log.d("[微端][安卓]init: ", "h5初始化完成");
        // The argument is ignored; this only tells the host that the page finished starting up.
        MainActivity.getInstace().init();
    }

    @JavascriptInterface
    public void reqRealName(String jsonValue) {

    }

    // showVideoAd 看广告接口
    // id: -> int 广告物id
    // data: -> string
    @JavascriptInterface
    public void showVideoAd(String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            int id = jsonObject.optInt("id");
            String param = jsonObject.optString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // showInterstitialAd 插屏广告
    // id: -> int 广告物id
    @JavascriptInterface
    public void showInterstitialAd(String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            int id = jsonObject.optInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上传信息 0初始化（进入选区页面）、1选区页面以后 （选择服务器前、走登陆逻辑开始） 2登陆并选区完成 （点击开始游戏走进入游戏逻辑，为角色创建页面）
    @JavascriptInterface
    public void reqUpInfo(String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            String roleName = jsonObject.optString("roleName"); //角色名
            String roleId = jsonObject.optString("roleId"); //角色id
            String roleLevel = jsonObject.optString("roleLevel"); //角色等级
            String serverId = jsonObject.optString("serverId"); //服id
            String serverName = jsonObject.optString("serverName"); //服名
            String yb = jsonObject.optString("yb");
            String vip = jsonObject.optString("vip"); //vip等级
            String fight = jsonObject.optString("fight"); //战力
            String createRoleTime = jsonObject.optString("createRoleTime"); //创建角色的时间
            String roleUpLevelTime = jsonObject.optString("roleUpLevelTime"); //升级角色的时间
            String sex = jsonObject.optString("sex"); //性别
            // A missing infoType reads as 0, so it is treated as the first stage.
            int infoType = jsonObject.optInt("infoType");

            // Maps stage 0, 1 and 2 to "1", "2" and "3". Any other number leaves type empty, yet
            // the upload below still runs.
            String type = "";
            if (infoType == 0) { // 进入选区页面
                type = "1";
            } else if (infoType == 1) { // 选择选区前
                type = "2";
            } else if (infoType == 2) { // 点击开始游戏 （进入创建页面）
                type = "3";
            }

            // Arguments are positional strings, so swapping two of them would silently send values
            // under the wrong fields.
            MainActivity.getInstace().uploadInfo(type,roleId,roleName,roleLevel,sex,serverId,serverName,yb,fight,vip,createRoleTime,roleUpLevelTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callJs(String method, Map value) {
        // The JSON text is wrapped in single quotes, so the page function receives a string that
        // it has to parse itself.
        String jsonString = new JSONObject(value).toString();
        x5WebView.get().loadUrl("javascript:" + method + "('" + jsonString + "')");
    }

    private void callJs(String method) {
        // Variant for page functions that take no argument.
        x5WebView.get().loadUrl("javascript:" + method + "()");
    }

}
