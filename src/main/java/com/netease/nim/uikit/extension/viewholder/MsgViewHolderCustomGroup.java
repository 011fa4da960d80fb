/*
 * Renders a chat message whose attachment describes a group as a card with a cover, a title and a
 * description, and opens that group's detail page when tapped. inflateContentView caches the views
 * from the msg_custom_group layout. bindContentView then picks the data source and hands four
 * values to bindGroupInfo, which fills the views and installs the click handler. The attachment's
 * flat fields are preferred over its nested GroupInfo.
 */
package com.netease.nim.uikit.extension.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.business.session.tracker.ImTrackerEvent;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.extension.msg.GroupAttrachment;
import com.netease.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import video.social.comunidad.kalo.core.DeepLinkNavigator;
import video.social.comunidad.kalo.retrofit.schema.GroupInfo;

@Keep
public class MsgViewHolderCustomGroup extends MsgViewHolderBase {

    private SimpleDraweeView ivCover;
    private TextView tvTitle;
    private TextView tvDesc;
    private ConstraintLayout container;

    public MsgViewHolderCustomGroup(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_custom_group;
    }

    @Override
    public void inflateContentView() {
        ivCover = (SimpleDraweeView) findViewById(R.id.iv_group_cover);
        tvTitle = (TextView) findViewById(R.id.tv_group_title);
        tvDesc = (TextView) findViewById(R.id.tv_group_desc);
        container = (ConstraintLayout) findViewById(R.id.msg_container);
    }

    /**
     * An empty or null cover falls back to a bundled default image, so a reused card never keeps a
     * previous group's picture. The click listener captures groupId, records a "group" IM click
     * event, opens the group detail, and reports the click to Sensors auto-tracking.
     */
    private void bindGroupInfo(int groupId, String cover, String title, String desc) {
        if (TextUtils.isEmpty(cover)) {
            ivCover.setImageResource(R.drawable.ic_nim_msg_group_default);
        } else {
            ivCover.setImageURI(cover);
        }
        tvTitle.setText(title);
        tvDesc.setText(desc);
        container.setOnClickListener(view -> {
            ImTrackerEvent.INSTANCE.imMsgClick(context, "group");
            DeepLinkNavigator.INSTANCE.openGroupDetail(context, groupId, null, null, null, null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void bindContentView() {
        // Messages with any other attachment type are ignored, which keeps the cast below from
        // failing.
        if (message.getAttachment() == null || !(message.getAttachment() instanceof GroupAttrachment)) {
            return;
        }

        GroupAttrachment attachment = (GroupAttrachment) message.getAttachment();
        // The flat attachment fields are used when either the cover or the title is non-empty.
        // Otherwise the nested GroupInfo is used, mapping its id, coverLink, name and intro. If
        // both sources are empty, nothing is bound.
        if (!TextUtils.isEmpty(attachment.getGroupCover()) || !TextUtils.isEmpty(attachment.getGroupTitle())) {
            bindGroupInfo(attachment.getGroupId(), attachment.getGroupCover(),
                    attachment.getGroupTitle(), attachment.getGroupDesc());
        } else if (attachment.getGroupInfo() != null) {
            final GroupInfo groupInfo = attachment.getGroupInfo();
            bindGroupInfo(groupInfo.getId(), groupInfo.getCoverLink(), groupInfo.getName(),
                    groupInfo.getIntro());
        }
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
