package video.social.comunidad.kalo.common

/**
 * The currency in which money amounts are shown; stored by name in AppPreferences.
 */
enum class CurrencyUnit {
    US_DOLLAR
}
