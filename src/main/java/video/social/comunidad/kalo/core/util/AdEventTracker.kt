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
}
