/*
 * Stand-in for the NetEase NIM UIKit (a customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: a chat is a plain screen naming the other
 * user. See NimUIKit.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class P2PMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("Chat: " + getIntent().getStringExtra("account"));
        setContentView(view);
    }
}
