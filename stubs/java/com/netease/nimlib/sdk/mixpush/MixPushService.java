/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {

    /** Whether the intent is a tapped FCM push of the IM service. */
    boolean isFCMIntent(Intent intent);

    /** That push's payload (JSON with sessionID and sessionType). */
    String parseFCMPayload(Intent intent);

    class Local implements MixPushService {
        private static final String PAYLOAD = "nim_fcm_payload";

        @Override
        public boolean isFCMIntent(Intent intent) {
            return intent.hasExtra(PAYLOAD);
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return intent.getStringExtra(PAYLOAD);
        }
    }
}
