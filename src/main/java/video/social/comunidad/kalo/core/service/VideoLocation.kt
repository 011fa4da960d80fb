package video.social.comunidad.kalo.core.service

/**
 * Where a video was opened from, for its statistics; it travels as a route extra.
 */
enum class VideoLocation {
    explore,
    follow_feed,
    group_detail,
    im,
    linked,
    main_feed,
    my,
    nearby,
    notification_center,
    profile,
    push,
    unknown
}
