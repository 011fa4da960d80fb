package video.social.comunidad.kalo.core.util

import android.text.Html

/**
 * Text formatting helpers.
 */
object AdEventTracker {

    /**
     * Styled text from a string resource that holds markup.
     */
    fun formatText(markup: String): CharSequence = Html.fromHtml(markup, Html.FROM_HTML_MODE_LEGACY)

    /**
     * A byte count for logs: 512 B, 12.5 KB, 3.2 MB.
     */
    fun formatSize(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(java.util.Locale.US, "%.1f KB", bytes / 1024.0)
        else -> String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024))
    }

    /** A count as shown on a video: 999, 1.2K, 3.4M. */
    fun formatCount(count: Int): String = when {
        count < 1000 -> count.toString()
        count < 1_000_000 -> String.format(java.util.Locale.US, "%.1fK", count / 1000.0)
        else -> String.format(java.util.Locale.US, "%.1fM", count / 1_000_000.0)
    }
}
