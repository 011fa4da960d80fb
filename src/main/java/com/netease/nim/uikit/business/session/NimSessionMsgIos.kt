/*
 * Extension that sets a message's push payload to a nested map under nim_message_info, holding the
 * session id and type plus the sender account, recipient, message uuid and message type.
 */
package com.netease.nim.uikit.business.session

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.model.IMMessage

fun IMMessage.expand(sessionId: String) {
    val message = mapOf(
        "from" to NimUIKit.getAccount(),
        "to" to sessionId,
        "message_id" to uuid,
        "message_type" to msgType
    )

    val myPlaintext = mapOf(
        "nim_message_info" to mapOf(
            "session_id" to sessionId,
            "session_type" to sessionType,
            "message" to message,
        )
    )

    pushPayload = myPlaintext
}
