/*
 * Stand-in for the NetEase NIM UIKit (a customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: a chat is a plain screen naming the other
 * user. See NimUIKit.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.netease.nim.uikit.api.model.NimChatRelation;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

public class NimUIKit {
    private static String account;

    /** The signed-in IM account, or null. */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    /** Opens the chat with account; relation tells the screen how the two users relate. */
    public static void startP2PSession(Context context, String account, NimChatRelation relation) {
        Intent intent = new Intent(context, P2PMessageActivity.class)
                .putExtra("account", account)
                .putExtra("relation", relation);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
