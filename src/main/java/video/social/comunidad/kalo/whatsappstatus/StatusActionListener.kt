/*
 * Callbacks for the start, completion, retry and failure of a status action.
 */
package video.social.comunidad.kalo.whatsappstatus

interface StatusActionListener {
    fun onStart()

    fun onDone()

    fun onRetry()

    fun onFailure()
}
