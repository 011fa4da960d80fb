/*
 * Shows or hides a KOL badge ImageView from a LikeInfo, a Video or a KaloUser; each binder pulls
 * isKol and kolLevel and delegates to setKolBadge, which picks visibility and drawable.
 */
package video.social.comunidad.kalo.tutorial

import android.view.View
import android.widget.ImageView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.LikeInfo
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * simple facade for kol badges
 */
object KolBadges {
    /**
     * 设置 kol 角标
     */
    @JvmStatic
    fun bindLikeInfo(view: ImageView, info: LikeInfo?) {
        // A null info counts as not KOL with level 0, so the badge is hidden.
        val isKol = info?.isKol ?: false
        setKolBadge(view, isKol, info?.kolLevel ?: 0)
    }

    /**
     * 设置 kol 角标
     */
    @JvmStatic
    fun bindVideo(view: ImageView, video: Video?) {
        setKolBadge(view, video?.isKol ?: false, video?.kolLevel ?: 0)
    }

    /**
     * 设置 kol 角标
     */
    @JvmStatic
    fun bindUser(view: ImageView, user: KaloUser) {
        setKolBadge(view, user.isKol, user.kolLevel)
    }

    /**
     * 设置 kol 角标
     */
    fun setKolBadge(view: ImageView, isKol: Boolean, kolLevel: Int) {
        // Non-KOL hides the badge. For KOL, levels 1 and 3 show their own drawable, level 2 hides
        // it, and any other level stays visible with whatever image the view already held.
        if (isKol) {
            view.visibility = View.VISIBLE
            when {
                kolLevel == 1 -> {
                    view.visibility = View.VISIBLE
                    view.setImageResource(R.drawable.global_kol_level1)
                }
                kolLevel == 2 -> {
                    view.visibility = View.GONE
                }
                kolLevel == 3 -> {
                    view.visibility = View.VISIBLE
                    view.setImageResource(R.drawable.global_kol_level3)
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
