package video.social.comunidad.kalo.core.service

/**
 * Answers whether the thing with the given id is followed (or, for a feed's videos, liked).
 */
interface FollowService {
    fun isFollowed(id: Int): Boolean
}
