/*
 * Takes calls from page JavaScript through methods marked @JavascriptInterface, each getting one
 * JSON string. It passes payment, init and role-info requests on to the MainActivity singleton.
 * Android runs these methods on the WebView's JavaScript thread, not the UI thread. One shared
 * instance is kept, and getInstance points it at the caller's context and web view. Each method
 * catches and prints its own parse or forwarding errors instead of passing them back to the page.
 * Replies reach the page as a javascript: URL that calls a named function with a quoted JSON
 * string.
 */
package com.renbetro.game.ayxy.customwebview.x5webview;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.gssdk.model.PaymentInfo;
import com.renbetro.game.ayxy.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * js调sdk接口
 */
public class X5WebViewJSInterface {
    private static X5WebViewJSInterface instance;
    private WeakReference<Context> context;
    private WeakReference<X5WebView> x5WebView;
    public static String mCurrentPhotoPath = null;

    /**
     * Creates the instance on first use, then replaces both weak references on every call, so the
     * last view passed in is the one callJs targets. Weak references let the context and view be
     * collected while the singleton lives on.
     */
    public static X5WebViewJSInterface getInstance(Context context, X5WebView x5WebView) {
        if (instance == null) {
            instance = new X5WebViewJSInterface();
        }
        instance.context = new WeakReference<>(context);
        instance.x5WebView = new WeakReference<>(x5WebView);
        return instance;
    }


    /**
     * Builds a flat string map and sends it through callJs as one JSON argument to the page's
     * rspLogin function.
     */
    private void rspLogin() {
        Map<String, String> rspValue = new HashMap<>();
        // 用户id
        rspValue.put("userId", "1");
        // 用户名
        rspValue.put("platfortUserId", "exin");
        // 平台id
        rspValue.put("platfromId", "a123");
        // 描述
        rspValue.put("desc", "suc");
        // 时间戳
        rspValue.put("timestamp", "95120411");
        // 签名
        rspValue.put("sign", "SClsfj1234adfe");
        callJs("rspLogin", rspValue);
    }

    /**
     * js请求上报充值角色
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void reqReportPay(final String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            String type = jsonObject.optString("type");
            int num = jsonObject.optInt("num");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * js请求支付
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void reqPay(final String jsonValue) {
        try {
            // JSONObject throws on malformed text, which the catch below prints. The opt getters
            // return an empty string or 0 for missing keys instead of throwing.
            JSONObject jsonObject = new JSONObject(jsonValue);
            // The page sends whole units and the SDK takes the smallest unit (分). For example,
            // money 6 becomes amount "600". A missing or non-numeric value gives 0.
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

            // Every field is set as a string, so missing keys arrive as empty strings rather than
            // null.
            PaymentInfo paymentInfo=new PaymentInfo();
            //充值金额，单位是分
            paymentInfo.setAmount(String.valueOf(money));
            //角色当前余额
            paymentInfo.setBalance(yb);
            //游戏系统内部订单号
            paymentInfo.setCporderid(billno);
            //游戏自定义参数
            paymentInfo.setExt(callBackStr);
            //用户性别
            paymentInfo.setGender(sex);
            //角色等级
            paymentInfo.setLevel(roleLevel);
            //道具名称
            paymentInfo.setOrdername(productName);
            //角色战斗力
            paymentInfo.setPower(fight);
            //游戏角色ID
            paymentInfo.setRoleid(roleId);
            //角色名
            paymentInfo.setRolename(roleName);
            //游戏服务器编号
            paymentInfo.setServerno(serverId);
            //游戏服务器名称
            paymentInfo.setZoneName(serverName);
            //玩家VIP等级
            paymentInfo.setViplevel(vip);

            // Any exception thrown by the activity's pay is caught below, the same as a parse
            // error.
            MainActivity.getInstace().pay(paymentInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * js通知h5初始化完成
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void reqInitEnd(final String jsonValue) {
        Log.d("[微端][安卓]init: ", "h5初始化完成");
        // jsonValue is ignored, so the call alone triggers the activity's init.
        MainActivity.getInstace().init();
    }

    /**
     * js请求实名认证，暂不处理
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void reqRealName(final String jsonValue) {

    }

    /**
     * js请求播放广告
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void showVideoAd(final String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            int id = jsonObject.optInt("id");
            String data = jsonObject.optString("data");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求展示插页广告
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void showInterstitialAd(final String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            int id = jsonObject.optInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传角色信息
     *
     * @param jsonValue
     */
    @JavascriptInterface
    public void reqUpInfo(final String jsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            String roleName = jsonObject.optString("roleName");
            String roleId = jsonObject.optString("roleId");
            String roleLevel = jsonObject.optString("roleLevel");
            String serverId = jsonObject.optString("serverId");
            String serverName = jsonObject.optString("serverName");
            String yb = jsonObject.optString("yb");
            String vip = jsonObject.optString("vip");
            String fight = jsonObject.optString("fight");
            String createRoleTime = jsonObject.optString("createRoleTime");
            String roleUpLevelTime = jsonObject.optString("roleUpLevelTime");
            String sex = jsonObject.optString("sex");
            // 0, 1 and 2 map to type "1", "2" and "3"; for example, infoType 1 sends "2". A
            // missing key reads as 0 and so sends "1". Any other value leaves type empty, and the
            // upload still happens.
            int infoType = jsonObject.optInt("infoType");
            String type = "";
        if(infoType == 0)
        {
            type = "1";
        }
        else if(infoType == 1)
        {
            type = "2";
        }
        else if(infoType == 2)
        {
            type = "3";
        }
            // 上传角色信息给SDK
            MainActivity.getInstace().uploadInfo(type,roleId,roleName,roleLevel,sex,serverId,serverName,yb, fight, vip, createRoleTime, roleUpLevelTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls the page function named method, passing the map serialised as one JSON string.
     */
    private void callJs(String method, Map<String, String> value) {
        String str = new JSONObject(value).toString();
        // 转义后放入js单引号字符串
        str = str.replace("\\", "\\\\").replace("'", "\\'");
        // The javascript: URL runs the call in the currently loaded page.
        x5WebView.get().loadUrl("javascript:" + method + "('" + str + "')");
    }

    private void callJs(String method) {
        // Same call with no argument, so nothing needs escaping.
        x5WebView.get().loadUrl("javascript:" + method + "()");
    }

}
