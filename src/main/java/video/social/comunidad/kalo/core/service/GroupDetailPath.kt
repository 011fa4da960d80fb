package video.social.comunidad.kalo.core.service

/**
 * Where a group's page was opened from; it travels as a route extra.
 */
enum class GroupDetailPath {
    follow,
    main_feed,
    other
}
