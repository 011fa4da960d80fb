package video.social.comunidad.kalo.common.helper

import android.view.View
import android.widget.ImageView
import video.social.comunidad.kalo.R

/**
 * The badge of a KOL (key opinion leader) level: levels 1 and 3 have their own, other levels none.
 */
object KolBadgeBinder {
    @JvmStatic
    fun getKolIconRes(kolLevel: Int?): Int? = when (kolLevel) {
        1 -> R.drawable.global_kol_level1
        3 -> R.drawable.global_kol_level3
        else -> null
    }

    /** Shows the badge of a KOL's level, or hides the view. */
    @JvmStatic
    fun bind(view: ImageView, isKol: Boolean, kolLevel: Int) {
        val icon = if (isKol) getKolIconRes(kolLevel) else null
        view.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { view.setImageResource(it) }
    }
}
