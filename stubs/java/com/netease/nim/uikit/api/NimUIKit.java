/*
 * Stand-in for the NetEase NIM UIKit (the app's customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: the chat with one account, its message cells
 * (the kit's text cell and the cells the app registers) and the kit's options. See NimUIKit.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.netease.nim.uikit.api.model.NimChatRelation;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.HashMap;
import java.util.Map;

public class NimUIKit {
    private static String account;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> CELLS = new HashMap<>();

    /** The signed-in IM account, or null. */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    /** Signs in to the IM service; the kit's account is set once it has. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                setAccount(result.getAccount());
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
    }

    public static void logout() {
        setAccount(null);
        NIMClient.getService(AuthService.class).logout();
    }

    /** Opens the chat with account; relation tells the screen how the two users relate. */
    public static void startP2PSession(Context context, String account, NimChatRelation relation) {
        Intent intent = new Intent(context, P2PMessageActivity.class)
                .putExtra("account", account)
                .putExtra("relation", relation);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Messages with an attachment of this class are shown by this cell. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        CELLS.put(attach, viewHolder);
    }

    /** The cell that shows the message. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        Class<? extends MsgViewHolderBase> cell = message.getAttachment() == null ? null : CELLS.get(message.getAttachment().getClass());
        return cell != null ? cell : MsgViewHolderText.class;
    }
}
