package video.social.comunidad.kalo.common.helper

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
}
