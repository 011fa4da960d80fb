package video.social.comunidad.kalo.core.service

/**
 * Where the group editor was opened from; it travels as a route extra.
 */
enum class EnterEditGroupPath {
    my
}
