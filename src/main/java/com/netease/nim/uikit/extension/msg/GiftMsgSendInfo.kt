/*
 * Holds the gift content and the sender and receiver accounts that GiftAttachment packs.
 */
package com.netease.nim.uikit.extension.msg

data class GiftMsgSendInfo(
    val gift_msg_content: String? =null,
    val gift_msg_send_account: String? =null,
    val gift_msg_receive_account: String? = null,
)
