/*
 * Stand-in for the NetEase NIM UIKit (the app's customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: the chat with one account, its message cells
 * (the kit's text cell and the cells the app registers) and the kit's options. See NimUIKit.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message's cell: its content (the layout getContentResId names) in a row of the message list,
 * at the left for a received message and at the right for a sent one, on the bubble that
 * leftBackground or rightBackground names (0: the layout's own background).
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    private View content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    /** Finds the content's views. */
    protected abstract void inflateContentView();

    /** Shows message in them. */
    protected abstract void bindContentView();

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) content.findViewById(id);
    }

    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    View newContentView(ViewGroup row) {
        return LayoutInflater.from(context).inflate(getContentResId(), row, false);
    }

    /** The cell's row, for the list. */
    public View createView(ViewGroup list) {
        context = list.getContext();
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(4), ScreenUtil.dip2px(10), ScreenUtil.dip2px(4));
        content = newContentView(row);
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.addView(content);
        inflateContentView();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = isReceivedMessage() ? Gravity.START : Gravity.END;
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) content.setBackgroundResource(background);
        bindContentView();
    }
}
