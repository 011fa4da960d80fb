/*
 * Stand-in for the NetEase NIM UIKit (the app's customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: the chat with one account, its message cells
 * (the kit's text cell and the cells the app registers) and the kit's options. See NimUIKit.
 */
package com.netease.nim.uikit.api;

import com.netease.uikit.R;

public class UIKitOptions {
    /** The bubbles of a received and of a sent message. */
    public int messageLeftBackground = R.drawable.nim_message_left_bg;
    public int messageRightBackground = R.drawable.nim_message_right_bg;
}
