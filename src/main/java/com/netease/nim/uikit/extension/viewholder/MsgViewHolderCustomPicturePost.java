/*
 * Renders a chat message that shares a picture or video post as a card showing the preview, the
 * title, the author's avatar and name, and an optional KOL badge. inflateContentView caches the
 * views from msg_custom_picture_post. bindContentView chooses between the attachment's flat fields
 * and its nested Video object and passes eight values to bindVideoInfo. bindVideoInfo fills the
 * views and sets two independent tap targets: the whole card opens the video, and the author row
 * opens the author's profile. Each bind step is logged under "nim_custom_msg" tags.
 */
package com.netease.nim.uikit.extension.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.ImRouterHelper;
import com.netease.nim.uikit.business.session.tracker.ImTrackerEvent;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.extension.msg.PicturePostAttrachment;
import com.netease.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import logging.core.Logger2;

import video.social.comunidad.kalo.core.DeepLinkNavigator;
import video.social.comunidad.kalo.core.service.ProfileLocation;
import video.social.comunidad.kalo.core.service.VideoLocation;
import video.social.comunidad.kalo.retrofit.schema.Video;

@Keep
public class MsgViewHolderCustomPicturePost extends MsgViewHolderBase {

    private SimpleDraweeView ivPreview;
    private TextView tvTitle;
    private SimpleDraweeView avator;
    private ImageView ivKol;
    private TextView tvName;
    private ConstraintLayout container;
    private ConstraintLayout userInfoContainer;

    public MsgViewHolderCustomPicturePost(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_custom_picture_post;
    }

    @Override
    public void inflateContentView() {
        ivPreview = (SimpleDraweeView) findViewById(R.id.iv_msg_video_preview);
        tvTitle = (TextView) findViewById(R.id.tv_msg_video_title);
        avator = (SimpleDraweeView) findViewById(R.id.iv_msg_author_avator);
        ivKol = (ImageView) findViewById(R.id.iv_msg_author_kalo);
        tvName = (TextView) findViewById(R.id.tv_msg_author_name);
        container = (ConstraintLayout) findViewById(R.id.msg_container);
        userInfoContainer = (ConstraintLayout) findViewById(R.id.msg_user_info);
    }

    /**
     * Every branch below sets both the badge visibility and both click states. Because the holder
     * is rebound to different messages, a badge or listener left by an earlier message cannot
     * carry over.
     */
    private void bindVideoInfo(String userHash,
                               int videoId,
                               String thumb,
                               String title,
                               String avatorUrl,
                               String authorName,
                               boolean isKol,
                               int kaloLevel) {
        Logger2.tag("nim_custom_msg bind").log(videoId + thumb);
        ivPreview.setImageURI(thumb);
        tvTitle.setText(title);
        avator.setImageURI(avatorUrl);
        tvName.setText(authorName);
        // Only KOL authors at level 1 or 3 show a badge: level 1 shows the certified icon and
        // level 3 the official icon. For example, isKol true with kaloLevel 2, or isKol false with
        // any level, hides the badge.
        if (isKol) {
            if (kaloLevel == 1) {
                ivKol.setVisibility(View.VISIBLE);
                ivKol.setImageResource(R.drawable.ic_certified_kalo_identity);
            } else if (kaloLevel == 3) {
                ivKol.setVisibility(View.VISIBLE);
                ivKol.setImageResource(R.drawable.ic_kalo_official);
            } else {
                ivKol.setVisibility(View.GONE);
            }
        } else {
            ivKol.setVisibility(View.GONE);
        }

        // msg jump to video
        if (videoId != 0) {
            // Records a "video" IM click event, opens the video by its id with location im, then
            // reports the click to Sensors auto-tracking.
            container.setOnClickListener(view -> {
                ImTrackerEvent.INSTANCE.imMsgClick(context, "video");
                ImRouterHelper.INSTANCE.openVideoByPushId(context, videoId, false, null, VideoLocation.im);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            container.setOnClickListener(null);
            container.setClickable(false);
        }

        // msg jump to user
        if (!TextUtils.isEmpty(userHash)) {
            userInfoContainer.setOnClickListener(view -> {
                DeepLinkNavigator.INSTANCE.openUserProfile(ivKol.getContext(), userHash, ProfileLocation.im);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            userInfoContainer.setOnClickListener(null);
            userInfoContainer.setClickable(false);
        }
    }

    @Override
    public void bindContentView() {
        Logger2.tag("nim_custom_msg attach").log(String.valueOf(message.getAttachment()));
        if (message.getAttachment() == null && !(message.getAttachment() instanceof PicturePostAttrachment)) {
            return;
        }
        PicturePostAttrachment attachment = (PicturePostAttrachment) message.getAttachment();
        // A non-empty video thumbnail selects the flat attachment fields, where the KOL flag is
        // the integer iskol compared with 1. Otherwise the nested Video supplies the values, with
        // previewLink as the thumbnail and profilePhotoUrl as the avatar.
        if (!TextUtils.isEmpty(attachment.getVideoThumb())) {
            Logger2.tag("nim_custom_msg attach").log("attachment is not null");
            bindVideoInfo(
                    attachment.getUserHash(),
                    attachment.getVideoId(),
                    attachment.getVideoThumb(),
                    attachment.getVideoTitle(),
                    attachment.getVideoAuthorAvator(),
                    attachment.getVideoAuthorName(),
                    attachment.getVideoAuthorIskol() == 1,
                    attachment.getVideoAuthorKaloLevel()
            );
        } else if (attachment.getVideo() != null) {
            Logger2.tag("nim_custom_msg attach").log("attachment video is not null");
            final Video video = attachment.getVideo();
            bindVideoInfo(
                    video.getUserHash(),
                    video.getId(),
                    video.getPreviewLink(),
                    video.getTitle(),
                    video.getProfilePhotoUrl(),
                    video.getUserName(),
                    video.isKol(),
                    video.getKolLevel()
            );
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
