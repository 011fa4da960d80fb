/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on this device only, in the order they were sent. See NIMClient.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.ArrayList;
import java.util.List;

public interface MsgService {

    void sendMessage(IMMessage msg, boolean resend);

    void registerCustomAttachmentParser(MsgAttachmentParser customParser);

    /** The last message of the session with account, or null. */
    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    /** The sessions with messages, the latest first. */
    List<RecentContact> queryRecentContactsBlock();

    class Local implements MsgService {
        private final List<IMMessage> messages = new ArrayList<>();
        private MsgAttachmentParser parser;

        @Override
        public synchronized void sendMessage(IMMessage msg, boolean resend) {
            if (parser != null && msg.getAttachment() != null) {
                // the service keeps the attachment as its JSON; the app's parser reads it back
                try {
                    ((MessageBuilder.Message) msg).setAttachment(parser.parse(msg.getAttachment().toJson(true)));
                } catch (Exception unreadable) {
                    ((MessageBuilder.Message) msg).setAttachment(null);
                }
            }
            messages.add(msg);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
            parser = customParser;
        }

        @Override
        public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage message = messages.get(i);
                if (message.getSessionId().equals(account) && message.getSessionType() == sessionType) return message;
            }
            return null;
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> contacts = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage message = messages.get(i);
                if (!seen.contains(message.getSessionId())) {
                    seen.add(message.getSessionId());
                    contacts.add(new RecentContact(message));
                }
            }
            return contacts;
        }
    }
}
