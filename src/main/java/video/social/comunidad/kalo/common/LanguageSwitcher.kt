/*
 * Builds a context whose resources resolve in a chosen language.
 */
package video.social.comunidad.kalo.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources speak the given language.
 */
object LanguageSwitcher {

    fun applyLanguage(context: Context, language: String): Context {
        // Copied so that the source context's own configuration stays unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }
}
