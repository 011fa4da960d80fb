/*
 * Draws up to five round avatars, each 24 dp square, followed by a count in one horizontal row.
 * The count text view is added first and always stays the last child. setMemberAvatars removes
 * every child before it and inserts the new avatars ahead of it. The static bind methods forward
 * to the setters.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils

/**
 * A group's member avatars in a row (the first few of the preview list), then the member count.
 */
class GroupMemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val countView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(countView)
    }

    fun setMemberAvatars(urls: List<String>?) {
        // Clears the old avatars but keeps the count view, which is the last child.
        removeViews(0, childCount - 1)
        val size = DensityUtils.dpToPx(context, AVATAR_DP)
        urls.orEmpty().take(MAX_AVATARS).forEachIndexed { index, url ->
            val avatar = SimpleDraweeView(context)
            avatar.hierarchy.roundingParams = RoundingParams.asCircle()
            avatar.setImageURI(url)
            // Inserting at the index keeps the avatars in list order, ahead of the count.
            addView(avatar, index, LayoutParams(size, size))
        }
    }

    fun setMemberCount(count: Int) {
        countView.text = count.toString()
    }

    /**
     * The count view is not an avatar, so it is left out of the count.
     */
    fun getAvatarCount() = childCount - 1

    fun getCountText(): CharSequence = countView.text

    companion object {
        private const val MAX_AVATARS = 5
        private const val AVATAR_DP = 24

        @JvmStatic
        fun bindMemberIds(view: GroupMemberView, memberIds: List<String>?) {
            view.setMemberAvatars(memberIds)
        }

        @JvmStatic
        fun bindMemberCount(view: GroupMemberView, count: Int) {
            view.setMemberCount(count)
        }
    }
}
