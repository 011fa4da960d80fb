package video.social.comunidad.kalo.common.bottomsheet.share

/**
 * Told by a share sheet which option the user picked (its key), or that the user closed it.
 */
interface ShareListener {
    fun onShareOptionClick(name: String)

    fun onShareCancel()
}
