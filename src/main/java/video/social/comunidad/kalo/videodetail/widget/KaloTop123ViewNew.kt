package video.social.comunidad.kalo.videodetail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.retrofit.schema.RanksItem

/**
 * The avatars of a video's top three gift senders, first place first.
 */
class KaloTop123ViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setRanks(ranks: List<RanksItem>?) {
        removeAllViews()
        val size = DensityUtils.dpToPx(context, AVATAR_DP)
        ranks.orEmpty().take(3).forEach {
            val avatar = SimpleDraweeView(context)
            avatar.hierarchy.roundingParams = RoundingParams.asCircle()
            avatar.setImageURI(it.avatarUrl)
            addView(avatar, LayoutParams(size, size))
        }
    }

    companion object {
        private const val AVATAR_DP = 28

        @JvmStatic
        fun bindRanks(view: KaloTop123ViewNew, ranks: List<RanksItem>?) {
            view.setRanks(ranks)
        }
    }
}
