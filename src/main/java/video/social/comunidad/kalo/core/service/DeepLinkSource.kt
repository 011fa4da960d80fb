package video.social.comunidad.kalo.core.service

/**
 * Where a deep link came from.
 */
enum class DeepLinkSource {
    NotificationCenter,
    ExploreBanner,
    Linked,
    Push,
    Other
}
