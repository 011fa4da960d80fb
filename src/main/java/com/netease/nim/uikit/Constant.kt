/*
 * Holds two string constants with greeting text for starting a chat.
 */
package com.netease.nim.uikit

object Constant {
    const val NIM_CONSTANT_START_CHATTING = "let's start chating!"  // 默认招呼信息
    const val  NIM_CONSTANT_START_CHATTING_OTHER = "¡dime algo!"
}
