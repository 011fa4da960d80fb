package video.social.comunidad.kalo.videodetail

import java.util.Locale

/**
 * Short counts for buttons: 999, 1.2K, 15K, 3.4M.
 */
object CountFormatter {

    @JvmStatic
    fun formatCount(count: Int): String = when {
        count < 1_000 -> count.coerceAtLeast(0).toString()
        count < 1_000_000 -> short(count / 1_000.0) + "K"
        else -> short(count / 1_000_000.0) + "M"
    }

    @JvmStatic
    fun format(count: Int): String = formatCount(count)

    /** One decimal below 100 (without a trailing ".0"), none above; rounded down. */
    private fun short(value: Double): String {
        val tenths = (value * 10).toLong()
        return if (value >= 100 || tenths % 10 == 0L) (tenths / 10).toString()
        else String.format(Locale.US, "%d.%d", tenths / 10, tenths % 10)
    }
}
