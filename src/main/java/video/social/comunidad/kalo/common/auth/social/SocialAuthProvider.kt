package video.social.comunidad.kalo.common.auth.social

/**
 * The services a user can sign in with; the name goes to the backend as the media source.
 */
enum class SocialAuthProvider(val mediaSource: String) {
    Facebook("facebook"),
    Google("google")
}
