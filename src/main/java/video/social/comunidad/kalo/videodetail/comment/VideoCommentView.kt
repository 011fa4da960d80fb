/*
 * Shows one comment row built from a Comment and a few fields the caller sets. The caller assigns
 * comment, the flags and the listeners, then calls useProps, which pushes every value into the
 * inflated child views. Click listeners are attached once in init and read the listener fields
 * only when a click arrives, so listeners can be swapped later without rewiring; the delete
 * button's visibility, though, is only refreshed by useProps. body builds the comment text as a
 * spannable that marks the reply target and each tagged user with UserTagSpan, and
 * LinkMovementMethod lets the text view pass taps to those spans.
 */
package video.social.comunidad.kalo.videodetail.comment

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.videodetail.CountFormatter
import video.social.comunidad.kalo.videodetail.TimeIntervalFormatter

/**
 * One comment (or reply) of the video page: the commenter, the text with its @mentions, a sticker
 * or a voice comment, its likes and its actions. The values are shown by useProps.
 */
class VideoCommentView(context: Context) : LinearLayout(context) {

    /**
     * Nothing from these public fields reaches the screen until useProps runs, so changing one
     * later needs another useProps call.
     */
    @JvmField var comment: Comment? = null
    @JvmField var isReply = false
    @JvmField var videoUserHash: String? = null
    @JvmField var isLiked = false
    @JvmField var isPlayingAudio = false
    @JvmField var showBgAnim = false
    @JvmField var onClickLikeComment: View.OnClickListener? = null
    @JvmField var onClickUnLikeComment: View.OnClickListener? = null
    @JvmField var onDeleteComment: View.OnClickListener? = null
    @JvmField var onClickAudio: View.OnClickListener? = null
    @JvmField var onSendComment: View.OnClickListener? = null

    private var showCollectSticker = false
    private var onItemClick: View.OnClickListener? = null
    private var onClickProfile: View.OnClickListener? = null
    private var onClickStickerCollect: View.OnClickListener? = null

    private val avatar: SimpleDraweeView
    private val name: TextView
    private val text: TextView
    private val sticker: SimpleDraweeView
    private val audio: TextView
    private val time: TextView
    private val reply: TextView
    private val collect: TextView
    private val delete: TextView
    private val like: ImageView
    private val likeCount: TextView

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.item_video_comment, this)
        avatar = findViewById(R.id.ivCommentAvatar)
        name = findViewById(R.id.comment_user_name)
        text = findViewById(R.id.tvComment)
        sticker = findViewById(R.id.ivCommentSticker)
        audio = findViewById(R.id.tvAudioComment)
        time = findViewById(R.id.tvCommentTime)
        reply = findViewById(R.id.tvCommentReply)
        collect = findViewById(R.id.tvCollectSticker)
        delete = findViewById(R.id.tvCommentDelete)
        like = findViewById(R.id.ivCommentLike)
        likeCount = findViewById(R.id.tvCommentLikeCount)
        text.movementMethod = LinkMovementMethod.getInstance()
        // The row, the reply label and the text all send their taps to the same item listener.
        setOnClickListener { onItemClick?.onClick(it) }
        reply.setOnClickListener { onItemClick?.onClick(it) }
        text.setOnClickListener { onItemClick?.onClick(it) }
        avatar.setOnClickListener { onClickProfile?.onClick(it) }
        name.setOnClickListener { onClickProfile?.onClick(it) }
        audio.setOnClickListener { onClickAudio?.onClick(it) }
        collect.setOnClickListener { onClickStickerCollect?.onClick(it) }
        delete.setOnClickListener { onDeleteComment?.onClick(it) }
        // The like area picks unlike or like from isLiked at the moment of the tap. The view never
        // flips isLiked itself, so the owner must update it and call useProps again to change both
        // the icon and the next action.
        findViewById<View>(R.id.layoutCommentLike).setOnClickListener {
            (if (isLiked) onClickUnLikeComment else onClickLikeComment)?.onClick(it)
        }
    }

    fun setOnItemClick(listener: View.OnClickListener?) {
        onItemClick = listener
    }

    fun setOnClickProfile(listener: View.OnClickListener?) {
        onClickProfile = listener
    }

    fun setShowCollectSticker(show: Boolean) {
        showCollectSticker = show
    }

    fun setOnClickStickerCollect(listener: View.OnClickListener?) {
        onClickStickerCollect = listener
    }

    fun useProps() {
        // With no comment set, useProps leaves the row exactly as it was.
        val comment = comment ?: return
        val pad = DensityUtils.dpToPx(context, 12)
        // Replies get four times the base padding at the start. At a density of 2, pad is 24px, so
        // a reply starts at 96px and a top-level comment at 24px, both with 12px above and below.
        setPadding(if (isReply) pad * 4 else pad, pad / 2, pad, pad / 2)
        avatar.setImageURI(comment.profilePhoto)
        // The commenter is labelled as the video's author only when both hashes are present and
        // equal. A null commenter hash never matches, even when videoUserHash is also null.
        name.text = if (comment.commenterUserHash != null && comment.commenterUserHash == videoUserHash) {
            context.getString(R.string.video_comment_author, comment.commenterName.orEmpty())
        } else comment.commenterName.orEmpty()
        // A missing category counts as 0, so such a comment shows its text. Any category also
        // keeps its text when a gift image is present. Category 1 shows the audio label, and
        // category 2 takes its picture from the sticker instead of the gift image.
        val category = comment.category ?: 0
        text.visibility = if (category == 0 || comment.giftImageLink != null) View.VISIBLE else View.GONE
        text.text = body(comment)
        val image = if (category == 2) comment.sticker?.stickerUrl else comment.giftImageLink
        sticker.visibility = if (image != null) View.VISIBLE else View.GONE
        // Setting a null URI when there is no image clears any picture left in a reused row.
        sticker.setImageURI(image)
        audio.visibility = if (category == 1) View.VISIBLE else View.GONE
        // The audio label is formatted with the duration even while hidden, and it switches string
        // when isPlayingAudio is set.
        audio.text = context.getString(if (isPlayingAudio) R.string.video_comment_audio_playing else R.string.video_comment_audio, comment.duration)
        collect.visibility = if (showCollectSticker) View.VISIBLE else View.GONE
        // The delete action appears only when a delete listener was set before this call.
        delete.visibility = if (onDeleteComment != null) View.VISIBLE else View.GONE
        // A null creation time gives an empty time label instead of leaving an old one.
        time.text = comment.createdAt?.let { TimeIntervalFormatter.format(context, it) }.orEmpty()
        like.isSelected = isLiked
        likeCount.text = CountFormatter.formatCount(comment.totalLikes)
        // Without showBgAnim the background is cleared, so a recycled row loses any earlier
        // translucent highlight.
        setBackgroundColor(if (showBgAnim) HIGHLIGHT else Color.TRANSPARENT)
    }

    /** The text: "@name " before a reply to a reply, and each @mention as a UserTagSpan. */
    private fun body(comment: Comment): CharSequence {
        val builder = SpannableStringBuilder()
        // The "@target " prefix is added only to replies whose direct parent is not the root
        // comment (baseOnId differs from baseOnRootId), and only when the target's name is known.
        if (isReply && comment.targetName != null && comment.baseOnId != comment.baseOnRootId) {
            builder.append("@").append(comment.targetName).append(" ")
            // The span stops one short of the end so the trailing space is not marked: for "@ann "
            // it covers indices 0 to 4, which is "@ann".
            builder.setSpan(UserTagSpan(comment.targetUserHash), 0, builder.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Tag indexes count from the start of the comment text, so start shifts them past any
        // prefix.
        val start = builder.length
        builder.append(comment.comment.orEmpty())
        comment.tagInfoList?.forEach { tag ->
            val end = start + tag.index + 1 + (tag.userName?.length ?: 0)
            // Tags with a negative index, or that reach past the text, are skipped so setSpan does
            // not throw.
            if (tag.index >= 0 && end <= builder.length) {
                builder.setSpan(UserTagSpan(tag.userHash), start + tag.index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    private companion object {
        val HIGHLIGHT = Color.parseColor("#33E94E77")
    }
}
