package video.social.comunidad.kalo.core.service

/**
 * Where a user's profile was opened from; it travels as a route extra.
 */
enum class ProfileLocation {
    deep_link,
    follow_feed,
    follow_list,
    group_members,
    home,
    im,
    notification,
    sound_list,
    video_page
}
