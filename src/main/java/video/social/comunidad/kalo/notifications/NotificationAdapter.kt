/*
 * Binds one notification to a list row. The recycled row is cleared, then the resolved type
 * decides whether the sender's avatar or the launcher icon is shown, and the avatar and row taps
 * are wired. After that come the message, sender name, follow button, preview and relative time.
 * onBindViewHolder fixes the order: bindMessage runs after the avatar listeners are set, so it can
 * replace them. bindFollowButton and bindPreview run only for the types that use them. Missing
 * message, profile or video data is logged through reportError and leaves that part of the row
 * unfilled rather than stopping the bind. Taps go to the NotificationItemListener with the
 * position captured at bind time.
 */
package video.social.comunidad.kalo.notifications

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.uikit.R
import org.jetbrains.anko.dip
import java.util.Locale
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.common.helper.AppLogger
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.core.loadImageRes
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.retrofit.schema.Notification
import video.social.comunidad.kalo.retrofit.schema.NotificationMessage
import video.social.comunidad.kalo.tutorial.getTimeInterval

class NotificationAdapter(
    notification: Notification,
    private val kind: Int,
    private val listener: NotificationItemListener
) : BaseItemModel<NotificationAdapter.ViewHolder, Notification>(notification, R.layout.item_notification) {

    /**
     * These are dp values that bindMessage turns into pixels with dip. A one-line message with no
     * sender gets 16 above it; everything else in that branch gets 4.
     */
    private val topMarginSingleLine = 16
    private val topMarginMultiLine = 4

    companion object

    /**
     * Records a non-fatal IllegalArgumentException carrying this item's id and pushId, for example
     * "No video! id: 12, pushId: p7". The caller then returns, but onBindViewHolder goes on
     * binding the rest of the row.
     */
    private fun reportError(s: String) {
        AppLogger.recordException(
            IllegalArgumentException(
                String.format(
                    Locale.getDefault(),
                    "%s! id: %d, pushId: %s",
                    s,
                    data.id,
                    data.pushId
                )
            )
        )
    }

    /**
     * Rows are recycled, so the texts, preview and follow button are cleared first. Without this a
     * row could show the previous notification's comment, thumbnail or button.
     */
    private fun resetHolder(holder: ViewHolder) {
        holder.messageView.text = ""
        holder.nameView.text = ""
        holder.typeView.text = ""
        holder.previewView.visibility = View.GONE
        holder.actionButton.visibility = View.GONE
    }

    /**
     * Fills the message and type label according to pushType. It then either shows the sender's
     * name, or hides the name and tightens the top margins when there is no sender.
     */
    private fun bindMessage(holder: ViewHolder, message: NotificationMessage?, pushType: String) {
        val context = holder.itemView.context
        // With no message, or an empty localized text, the name and margin handling below is
        // skipped as well.
        if (message == null || TextUtils.isEmpty(message.getMessageByLanguage(context))) {
            reportError("No message")
            return
        }
        // Comment and reply pushes show the comment text itself instead of the localized push
        // text. Any other push shows that text with an empty type label.
        when (pushType) {
            "commentedyou" -> {
                val comment = message.getComment()
                holder.messageView.text = comment?.comment
                val video = message.video
                // A video whose postType is 20 gets the commentedYourKalo label. Any other post
                // type, or no video at all, gets commentedYourVideo.
                if (video != null && video.postType == 20) {
                    holder.typeView.text = holder.messageView.context.getString(R.string.commentedYourKalo)
                } else {
                    holder.typeView.text = holder.messageView.context.getString(R.string.commentedYourVideo)
                }
            }

            "repliedyou" -> {
                val comment = message.getComment()
                holder.messageView.text = comment?.comment
                holder.typeView.text = holder.messageView.context.getString(R.string.repliedYouComment)
            }

            else -> {
                holder.messageView.text = message.getMessageByLanguage(context)
                holder.typeView.text = ""
            }
        }
        // With a sender, the name is shown and, for the listed content pushes, the avatar opens
        // that profile. onBindViewHolder calls this after it sets the AvatarClickListener, so this
        // one replaces it.
        if (message.profile != null) {
            holder.nameView.visibility = View.VISIBLE
            holder.nameView.text = message.profile?.userName

            if (data.pushType != null) {
                when (data.pushType) {

                    "likedvideo",
                    "uploadvideopush",
                    "commentedyou",
                    "likedcomment",
                    "likedreply",
                    "repliedyou" -> {

                        holder.avatarView.setOnClickListener(ProfileClickListener(message, holder))

                    }
                }
            }

        } else {
            holder.nameView.visibility = View.GONE
            // For example, a message with lineCount 1 gets 16 dp above it and any other count gets
            // 4 dp. The time and type views always get 4 dp here.
            val topMargin =
                if (holder.messageView.lineCount == 1) topMarginSingleLine else topMarginMultiLine
            val messageLayoutParams =
                holder.messageView.layoutParams as ConstraintLayout.LayoutParams
            messageLayoutParams.topMargin =
                holder.messageView.context.dip(topMargin)

            val timeLayoutParams = holder.timeView.layoutParams as ConstraintLayout.LayoutParams
            timeLayoutParams.topMargin =
                holder.messageView.context.dip(topMarginMultiLine)

            val typeLayoutParams = holder.typeView.layoutParams as ConstraintLayout.LayoutParams
            typeLayoutParams.topMargin =
                holder.messageView.context.dip(topMarginMultiLine)
        }
    }

    /**
     * The button reads Following or Follow, with matching colours, depending on youFollowed.
     * Without both a userHash and a userId it logs, and the button stays hidden from resetHolder.
     */
    private fun bindFollowButton(holder: ViewHolder, message: NotificationMessage) {
        val context = holder.itemView.context
        val profile = message.profile
        if (profile == null || TextUtils.isEmpty(profile.userHash) || TextUtils.isEmpty(profile.userId)) {
            reportError("No profile")
            return
        }
        val youFollowed = profile.youFollowed
        val backgroundRes = if (youFollowed) {
            R.drawable.bg_btn_round_corner_none_filled_grey
        } else {
            R.drawable.face_beauty_bg
        }
        val text: String = if (youFollowed) {
            context.getString(R.string.profile_btn_following)
        } else {
            context.getString(R.string.profile_follow)
        }
        val textColorRes = if (youFollowed) {
            R.color.black
        } else {
            R.color.white
        }
        holder.actionButton.visibility = View.VISIBLE
        holder.actionButton.text = text
        holder.actionButton.setTextColor(ContextCompat.getColor(context, textColorRes))
        holder.actionButton.setBackgroundResource(backgroundRes)
        // The click reads profile.youFollowed again instead of the value captured above, so it
        // acts on the profile's state at tap time.
        holder.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // While the listener reports a request in progress, taps are ignored, so repeated
                // taps do not start another follow or unfollow.
                if (listener.isLoading()) {
                    return
                }
                if (profile.youFollowed) {
                    listener.unfollow(profile)
                    EventTracker.trackEvent(holder.actionButton.context, "notification_unfollow")
                } else {
                    val messageText = message.message
                    if (messageText != null) {
                        // A message containing either of these thank-you texts is tracked as a
                        // received gift before the follow call.
                        if (messageText.contains("Thanks for your gift!❤") || messageText.contains(
                                "¡Gracias por tu regalo!❤"
                            )
                        ) {
                            EventTracker.trackGiftReceived(context)
                        }
                    }

                    // The follow event is tracked only for followedyou pushes; listener.follow
                    // runs in either case.
                    if (data.pushType == "followedyou") {
                        EventTracker.trackEvent(holder.actionButton.context, "notification_follow")
                    }
                    listener.follow(profile)
                }
            }
        })
    }

    /**
     * Shows the video thumbnail when a preview link exists. With no video it logs; with an empty
     * link the preview stays hidden from resetHolder.
     */
    private fun bindPreview(holder: ViewHolder, message: NotificationMessage) {
        val video = message.video
        if (video == null) {
            reportError("No video")
            return
        }
        if (!TextUtils.isEmpty(video.previewLink)) {
            holder.previewView.visibility = View.VISIBLE
            holder.previewView.loadUrl(video.previewLink, null)
        }
    }

    /**
     * Steps run in this order: reset, avatar and its listener, message and name, follow button,
     * preview, row click, time and background.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        resetHolder(holder)
        val notificationMessage = data.message
        // The resolved type may be null. The == true check and the later comparisons treat null as
        // no avatar, no follow button and no preview.
        val notificationType = NotificationTypeResolver.resolve(data)
        if (notificationType?.isHasAvatar == true) {
            holder.avatarView.loadImageWithMaxSize(
                notificationMessage.profile?.profileUrl,
                56
            )
            if (notificationMessage.profile?.isKol == true) {
                // Levels 1 and 3 each show their own badge, and level 2 hides it.
                when (notificationMessage.profile.kolLevel) {
                    1 -> {
                        holder.kolIconView.visibility = View.VISIBLE
                        holder.kolIconView.setImageResource(R.drawable.personal_ic_davatar_verify_silver_minus)
                    }

                    2 -> {
                        holder.kolIconView.visibility = View.GONE
                    }

                    3 -> {
                        holder.kolIconView.visibility = View.VISIBLE
                        holder.kolIconView.setImageResource(R.drawable.personal_ic_verify_diamond_minus)
                    }
                }
            } else {
                holder.kolIconView.visibility = View.GONE
            }
            //点击头像区域进入用户主页
            if (data.pushType != null) {
                when (data.pushType) {

                    "likedvideo",
                    "uploadvideopush",
                    "commentedyou",
                    "likedcomment",
                    "likedreply",
                    "repliedyou" -> {
                        holder.avatarView.setOnClickListener(
                            AvatarClickListener(
                                notificationMessage,
                                holder
                            )
                        )
                    }

                    else -> {
                        holder.avatarView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                try {
                                    // Any Throwable from the listener is printed instead of being
                                    // thrown out of the click handler.
                                    listener.onNotificationClick(data, position)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                }
            } else {
                holder.avatarView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        try {
                            listener.onNotificationClick(data, position)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        } else {
            // Rows without an avatar type show the launcher icon. Only the listed push types keep
            // it tappable; the rest clear any listener left from a recycled row.
            holder.avatarView.loadImageRes(R.drawable.ic_launcher)
            holder.kolIconView.visibility = View.GONE
            //无头像时显示应用图标
            when (data.pushType) {

                "eventbegin",
                "eventend",
                "eventjoined",
                "eventreward",
                "withdraw",
                "kalo" -> {
                    holder.avatarView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            try {
                                listener.onNotificationClick(data, position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                }

                else -> holder.avatarView.setOnClickListener(null)
            }
        }
        bindMessage(holder, notificationMessage, data.pushType)
        // Only followedyou rows get the follow button; all others keep it hidden from resetHolder.
        if (notificationType == NotificationType.followedyou) {
            bindFollowButton(holder, notificationMessage)
        }
        // Video and comment types show the thumbnail. tipvideo, followedyou, the avatarless types
        // and a null type do not.
        val prevViewVisible: Boolean = when (notificationType) {
            NotificationType.commentedyou,
            NotificationType.likedcomment,
            NotificationType.likedreply,
            NotificationType.likedvideo,
            NotificationType.repliedyou -> true
            else -> {
                false
            }
        }

        if (prevViewVisible) {
            bindPreview(holder, notificationMessage)
        }
        // The whole row always hands taps to the listener with the position captured at this bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    listener.onNotificationClick(data, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        var newNotificationTimeInSp = AppPreferences.getNewNotificationTime()
        // kind picks which stored time is read: 1 the tip time, 2 the system time, 3 the kalo
        // time, and any other value keeps the general one.
        when (kind) {
            1 -> {
                newNotificationTimeInSp = AppPreferences.getNewTipNotificationTime()
            }
            2 -> {
                newNotificationTimeInSp = AppPreferences.getNewSystemNotificationTime()
            }
            3 -> {
                newNotificationTimeInSp = AppPreferences.getNewKaloNotificationTime()
            }
        }

        // The getTimeInterval extension turns createdAt into text relative to now.
        holder.timeView.text = data.createdAt.getTimeInterval(holder.itemView.context)

        val view = holder.itemView
        // The background colour is set again on every bind, so each recycled row ends up with the
        // same item colour.
        view.setBackgroundColor(view.context.resources.getColor(R.color.item_background))
    }

    /**
     * Every instance reports this same constant view type.
     */
    override val viewType: Int
        get() = 840

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * Looks up each child view once, when the row's holder is built, so binds reuse the
     * references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView: SimpleDraweeView = view.findViewById(R.id.avatar)
        var kolIconView: ImageView = view.findViewById(R.id.iv_kalo)
        var messageView: TextView = view.findViewById(R.id.message)
        var actionButton: Button = view.findViewById(R.id.action)
        var previewView: KaloSimpleDraweeView = view.findViewById(R.id.preview)
        var timeView: TextView = view.findViewById(R.id.notification_time)
        var typeView: TextView = view.findViewById(R.id.notification_type)
        var nameView: TextView = view.findViewById(R.id.notification_name)
    }
}
