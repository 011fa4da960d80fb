/*
 * Integer codes stored under "type" in the envelope; CustomAttachParser maps each one to an
 * attachment class.
 */
package com.netease.nim.uikit.extension.msg

object CustomAttachmentType {
    const val VIDEO_ATTACHMENT_TYPE = 1
    const val PROFILE_ATTACHMENT_TYPE = 2
    const val GROUP_ATTACHMENT_TYPE = 3
    const val GIFT_MSG_TYPE = 4
    const val GIFT_MSG_REPLY_TYPE = 5
    const val GIFT_MSG_PICTURE_POST_TYPE = 6
}
