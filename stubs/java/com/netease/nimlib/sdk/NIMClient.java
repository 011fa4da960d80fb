/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.ImClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final ImClient CLIENT = new ImClient();
    private static final MixPushService MIX_PUSH_SERVICE = new MixPushService.Local();

    /** Starts the SDK in the app's process; with info, that account is signed in again (auto login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        CLIENT.init(context, info);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == AuthService.class) return (T) CLIENT;
        if (clazz == MixPushService.class) return (T) MIX_PUSH_SERVICE;
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
