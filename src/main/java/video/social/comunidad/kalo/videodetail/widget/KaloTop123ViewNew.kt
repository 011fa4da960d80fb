/*
 * Draws up to three round 28dp avatars in the order the ranks arrive, followed by a text label
 * with the token total. setTopUsers rebuilds both. addGiftTokens raises the total and swaps in a
 * fresh label, which works because the label is always the last child.
 */
package video.social.comunidad.kalo.videodetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.RanksItem
import video.social.comunidad.kalo.retrofit.schema.RanksRes

/**
 * The avatars of a video's top three gift senders, first place first; set from the ranks answer
 * (setTopUsers), it also shows the coins the video's gifts brought in.
 */
class KaloTop123ViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setRanks(ranks: List<RanksItem>?) {
        // Clears every child, including the token label. A call through bindRanks therefore leaves
        // the view without a total until setTopUsers or addGiftTokens adds one.
        removeAllViews()
        val size = DensityUtils.dpToPx(context, AVATAR_DP)
        ranks.orEmpty().take(3).forEach {
            val avatar = SimpleDraweeView(context)
            avatar.hierarchy.roundingParams = RoundingParams.asCircle()
            avatar.setImageURI(it.avatarUrl)
            addView(avatar, LayoutParams(size, size))
        }
    }

    private var tokens: Float? = null

    fun setTopUsers(ranks: RanksRes?) {
        setRanks(ranks?.tips?.filterNotNull())
        tokens = (ranks?.kaloToken ?: 0).toFloat()
        showTokens()
    }

    /** A gift just sent adds its coins to the shown total. */
    fun addGiftTokens(kaloTokens: Float?) {
        // A null amount adds nothing. The label truncates, so 120 plus 30.5 shows 150.
        tokens = (tokens ?: 0f) + (kaloTokens ?: 0f)
        // Removing the trailing label first keeps only one total on screen.
        if (childCount > 0 && getChildAt(childCount - 1) is TextView) removeViewAt(childCount - 1)
        showTokens()
    }

    private fun showTokens() {
        val text = TextView(context)
        text.gravity = Gravity.CENTER_VERTICAL
        text.text = context.getString(R.string.gift_ranking_tokens, tokens?.toInt() ?: 0)
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { marginStart = DensityUtils.dpToPx(context, 6) })
    }

    companion object {
        private const val AVATAR_DP = 28

        @JvmStatic
        fun bindRanks(view: KaloTop123ViewNew, ranks: List<RanksItem>?) {
            view.setRanks(ranks)
        }
    }
}
