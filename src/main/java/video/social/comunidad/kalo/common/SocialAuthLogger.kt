package video.social.comunidad.kalo.common

import timber.log.Timber

/**
 * What happened in the last Facebook or Google sign-in, for the log.
 */
object SocialAuthLogger {

    private var lastOutcome: String? = null

    @JvmStatic
    fun getInstance(): SocialAuthLogger = this

    fun logFacebookAuthSuccess(token: String) = log("facebook: signed in")

    fun logFacebookAuthError(message: String?) = log("facebook: error $message")

    fun logFacebookAuthCanceled() = log("facebook: canceled")

    fun logGoogleAuthSuccess() = log("google: signed in")

    fun logGoogleAuthError(message: String?) = log("google: error $message")

    fun logGoogleAuthCanceled() = log("google: canceled")

    /**
     * Forgets the last outcome, for a new session.
     */
    fun refresh() {
        lastOutcome = null
    }

    private fun log(outcome: String) {
        lastOutcome = outcome
        Timber.tag("social_auth").i(outcome)
    }
}
