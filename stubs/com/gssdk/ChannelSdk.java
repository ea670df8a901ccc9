package com.gssdk;

import android.util.Log;

import com.gssdk.model.PaymentInfo;

/**
 * Stand-in for the channel SDK (payment, sign-in and role report), which is not rebuilt here.
 * Each call logs what it received; pay never charges and always answers unpaid.
 */
public class ChannelSdk {
    public static final String TAG = "ChannelSdk";

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void pay(PaymentInfo info) {
        Log.d(TAG, "pay amount=" + info.getAmount() + " cporderid=" + info.getCporderid()
                + " ordername=" + info.getOrdername() + " roleid=" + info.getRoleid());
        Log.d(TAG, "pay unpaid: order " + info.getCporderid() + " was not paid");
    }

    public static void uploadInfo(String type, String roleId, String roleName, String roleLevel, String sex,
                                  String serverId, String serverName, String yb, String fight, String vip,
                                  String createRoleTime, String roleUpLevelTime) {
        Log.d(TAG, "uploadInfo type=" + type + " roleId=" + roleId + " roleName=" + roleName
                + " roleLevel=" + roleLevel + " sex=" + sex + " serverId=" + serverId
                + " serverName=" + serverName + " yb=" + yb + " fight=" + fight + " vip=" + vip
                + " createRoleTime=" + createRoleTime + " roleUpLevelTime=" + roleUpLevelTime);
    }
}
