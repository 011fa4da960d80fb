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
}
