/*
 * Custom FrameLayout that inflates a recommended-user card into itself. setUserInfo fills the
 * avatar, name, labels and a level badge from a KaloUser.
 */
package video.social.comunidad.kalo.video.newtrending

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.view_new_trending_recommend.view.*
import org.jetbrains.anko.dip
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class NewTrendingRecommendView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_new_trending_recommend, this)
    }

    fun setUserInfo(user: KaloUser) {
        avatar.loadImageWithMaxSize(user.profileUrl, 30)
        name.text = user.userName
        // layout is null before the first layout pass, which falls to the else branch. A one-line
        // name is shifted down 7dp.
        if (name.layout?.lineCount == 1) {
            name.translationY = context.dip(7).toFloat()
        } else {
            name.translationY = 0f
        }
        val labels = user.labels
        // Blank labels are dropped. A null list leaves the label view as it was.
        if (labels != null) {
            label.setLabels(labels.filterNot { it.isBlank() })
        }
        if (user.isKol) {
            // Levels 1 and 3 show different badges and level 2 hides the badge. Any other level
            // leaves the badge's visibility and image unchanged.
            when (user.kolLevel) {
                1 -> {
                    iv_kalo.visibility = View.VISIBLE
                    iv_kalo.setImageResource(R.drawable.live_ic_kol_level_small)
                }
                2 -> {
                    iv_kalo.visibility = View.GONE
                }
                3 -> {
                    iv_kalo.visibility = View.VISIBLE
                    iv_kalo.setImageResource(R.drawable.newtrending_ic_kalo_middle_100)
                }
            }
        } else {
            iv_kalo.visibility = View.GONE
        }
    }
}
