/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on this device only, in the order they were sent. See NIMClient.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final MsgService MSG_SERVICE = new MsgService.Local();
    private static final MixPushService MIX_PUSH_SERVICE = new MixPushService.Local();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) return (T) MSG_SERVICE;
        if (clazz == MixPushService.class) return (T) MIX_PUSH_SERVICE;
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
