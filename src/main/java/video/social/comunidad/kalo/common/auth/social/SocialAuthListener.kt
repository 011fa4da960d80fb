package video.social.comunidad.kalo.common.auth.social

/**
 * Told how a sign-in with a provider ended; on success, rawResult is the provider's own result.
 */
interface SocialAuthListener {
    fun onAuthSuccess(type: SocialAuthProvider, token: String, extra: String?, rawResult: Any?)

    fun onAuthError(type: SocialAuthProvider, errorMsg: String?)

    fun onAuthCanceled(type: SocialAuthProvider)
}
