package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.os.Build

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.LanguageSwitcher

/**
 * Singleton to centralize locale/language handling
 */
object LocaleHelper {

    /**
     * Get the current app language code (en or es)
     */
    fun getAppLanguage(context: Context): String {
        val config = context.resources.configuration

        // On API 24+, the first en/es entry in the locale list wins. For example, [fr, es, en]
        // gives "es".
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (0 until config.locales.size())
                .mapNotNull { config.locales.get(it) }
                .find { it.language == "en" || it.language == "es" }
        } else {
            // Before API 24, only the primary locale is considered.
            if (config.locale.language == "en" || config.locale.language == "es") {
                config.locale
            } else {
                null
            }
        }

        // Any other language falls back to "en".
        return currentLocale?.language ?: "en"
    }

    /**
     * Get a string with the current locale applied
     * This ensures strings are always in the correct language
     */
    fun getLocalizedString(resId: Int): String {
        // Always resolves through the application context, whatever the caller holds.
        val wrappedContext = wrapWithLocale(KaloApplication.getApp())
        return wrappedContext.getString(resId)
    }

    /**
     * Wrap the context with the app locale
     */
    private fun wrapWithLocale(context: Context): Context {
        // The language is read from the application context's configuration.
        val appContext = context.applicationContext
        val config = appContext.resources.configuration

        // Get language from the system configuration (only on API 24+)
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (0 until config.locales.size())
                .mapNotNull { config.locales.get(it) }
                .find { it.language == "en" || it.language == "es" }
        } else {
            // Below API 24, no locale is applied and the context is returned unchanged, unlike
            // getAppLanguage.
            null
        }

        // Apply locale
        return if (currentLocale != null) {
            // The language is applied to the passed context, not appContext.
            LanguageSwitcher.applyLanguage(context, currentLocale.language)
        } else {
            context
        }
    }
}
