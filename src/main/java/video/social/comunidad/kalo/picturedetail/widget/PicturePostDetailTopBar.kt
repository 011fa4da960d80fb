/*
 * Top toolbar for a picture post. It inflates its own layout and grows a spacer to the status bar
 * height so the controls sit below it. Clicks on its icons and counters are turned into integer
 * codes from the companion object and sent to a single callback. Setters update the gift and like
 * counts, the like state, the avatar, and whether the follow and more buttons are shown. Every
 * child lookup goes through findCachedView, which remembers the results of findViewById.
 */
package video.social.comunidad.kalo.picturedetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage
import video.social.comunidad.kalo.videodetail.CountFormatter
import video.social.comunidad.kalo.videodetail_module.R

class PicturePostDetailTopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Maps a view id to its found view. It is created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private var toolBarClickListener: ((toolId: Int) -> Unit)? = null

    init {
        // Must run before any findCachedView call, because the lookups search the children added
        // here.
        View.inflate(context, R.layout.layout_picture_post_detail_toolbar, this)

        // The spacer's height is set to the status bar height and its params are assigned back, so
        // layout applies the new size.
        val spaceLayoutParams = (findCachedView(R.id.spaceFitSystemWidow) as Space).layoutParams
        spaceLayoutParams.height = getStatusBarHeight()
        (findCachedView(R.id.spaceFitSystemWidow) as Space).layoutParams = spaceLayoutParams
    }

    private fun getStatusBarHeight(): Int {
        var height = 0
        // Looks up the platform dimension by name. An id of 0 means it is absent, and the height
        // then stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    /**
     * Read at click time, so a callback set before or after attachment is used by the listeners.
     */
    var onPictureToolBarClick: ((toolId: Int) -> Unit)?
        get() {
            return this@PicturePostDetailTopBar.toolBarClickListener
        }
        set(value) {
            this@PicturePostDetailTopBar.toolBarClickListener = value
        }

    /**
     * Wires the listeners on every attach. Gift and like each have an icon and a count that send
     * the same code. The follow button and avatar use nullable casts and are skipped if missing.
     * Any other missing view throws on its non-null cast.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findCachedView(R.id.ivBack) as ImageView).setOnClickListener { //返回
            onPictureToolBarClick?.invoke(BACK_BTN)
        }
        (findCachedView(R.id.ivMore) as ImageView).setOnClickListener {//更多
            onPictureToolBarClick?.invoke(MORE_BTN)
        }
        (findCachedView(R.id.ivGift) as ImageView).setOnClickListener {//礼物
            onPictureToolBarClick?.invoke(GIFT_BTN)
        }
        (findCachedView(R.id.tvGiftCount) as TextView).setOnClickListener {//礼物
            onPictureToolBarClick?.invoke(GIFT_BTN)
        }
        (findCachedView(R.id.ivLike) as ImageView).setOnClickListener {//点赞
            onPictureToolBarClick?.invoke(LIKE_BTN)
        }
        (findCachedView(R.id.tvLikeCount) as TextView).setOnClickListener {//点赞
            onPictureToolBarClick?.invoke(LIKE_BTN)
        }
        (findCachedView(R.id.ivShare) as ImageView).setOnClickListener {//分享
            onPictureToolBarClick?.invoke(SHARE_BTN)
        }
        (findCachedView(R.id.tvFollow) as TextView?)?.setOnClickListener {//关注
            onPictureToolBarClick?.invoke(FOLLOW_BTN)
        }
        (findCachedView(R.id.ivProfilePhoto) as SimpleDraweeView?)?.setOnClickListener {//用户头像
            onPictureToolBarClick?.invoke(USER_ICON)
        }
    }

    /**
     * @param giftCount 礼物数目
     */
    fun setGiftCount(giftCount: Float?) {
        (findCachedView(R.id.tvGiftCount) as TextView).text = CountFormatter.formatCount(giftCount?.toInt() ?: 0)
    }

    /**
     * @param likeByMe 是否点赞
     */
    fun setLikeByMe(likeByMe: Boolean) {
        (findCachedView(R.id.ivLike) as ImageView).isSelected = likeByMe
    }

    /**
     * @param likeCount 点赞数目
     */
    fun setLikeCount(likeCount: Int?) {
        (findCachedView(R.id.tvLikeCount) as TextView).text = likeCount?.let { CountFormatter.formatCount(it) } ?: "0"
    }

    /**
     * @param avatarUrl 头像图片链接
     */
    fun setUserAvatar(avatarUrl: String?) {
        (findCachedView(R.id.ivProfilePhoto) as SimpleDraweeView)
            .loadImage(null, LoadImageParam().apply {
                    url = avatarUrl
                    maxBitmapSizeDp = 38
                })
    }

    /**
     * If the post is the viewer's own, follow is hidden and more is shown. Otherwise more is
     * hidden and follow shows only when not yet followed. For example, isFollowed=true and
     * isMe=false hides both.
     */
    fun updateFollowVisibility(isFollowed: Boolean, isMe: Boolean) {
        if (isMe) {
            (findCachedView(R.id.tvFollow) as TextView).visibility = View.GONE
            (findCachedView(R.id.ivMore) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.ivMore) as ImageView).visibility = View.GONE
            if (isFollowed) {
                (findCachedView(R.id.tvFollow) as TextView).visibility = View.GONE
            } else {
                (findCachedView(R.id.tvFollow) as TextView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The first call for an id searches the hierarchy and stores the result. Later calls return
     * the stored view. A null result is stored but treated as a miss, so it is searched again next
     * time.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var nView = viewCache?.get(viewId)
        if (nView == null) {
            nView = findViewById(viewId)
            viewCache?.put(viewId, nView)
        }
        return nView
    }

    /**
     * Codes passed to onPictureToolBarClick. Gift and like each come from two views.
     */
    companion object {
        const val BACK_BTN = 0
        const val SHARE_BTN = 1
        const val LIKE_BTN = 2
        const val GIFT_BTN = 3
        const val FOLLOW_BTN = 4
        const val USER_ICON = 5
        const val MORE_BTN = 6
    }
}
