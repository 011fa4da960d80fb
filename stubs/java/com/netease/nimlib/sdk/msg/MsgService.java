/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {

    /** Sends the message from the signed-in account (nothing is sent while none is). */
    void sendMessage(IMMessage msg, boolean resend);

    /** Reads the custom attachments (their JSON) back into objects. */
    void registerCustomAttachmentParser(MsgAttachmentParser customParser);

    /** The signed-in account's messages with account, the oldest first. */
    List<IMMessage> queryMessageListBlock(String account, SessionTypeEnum sessionType);

    /** The signed-in account's sessions, the latest first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Sends what is still unsent and fetches what the server holds for the signed-in account. */
    void pullMessages();

    /** observer runs on the main thread after each change of the messages. */
    void observeMessages(Runnable observer, boolean register);
}
