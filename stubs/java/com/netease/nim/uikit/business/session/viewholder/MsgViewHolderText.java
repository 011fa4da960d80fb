/*
 * Stand-in for the NetEase NIM UIKit (the app's customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: the chat with one account, its message cells
 * (the kit's text cell and the cells the app registers) and the kit's options. See NimUIKit.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.uikit.R;

/** A text message's cell; also the cell of a message whose attachment has none of its own. */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    View newContentView(ViewGroup row) {
        TextView text = new TextView(context);
        text.setId(R.id.nim_message_item_text_body);
        text.setTextSize(15);
        text.setMaxWidth(ScreenUtil.dip2px(240));
        text.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
        return text;
    }

    @Override
    protected void inflateContentView() {
        body = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        body.setText(message.getContent() != null ? message.getContent() : "[message]");
        body.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
    }
}
