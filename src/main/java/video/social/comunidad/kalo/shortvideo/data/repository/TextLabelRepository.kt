package video.social.comunidad.kalo.shortvideo.data.repository

import timber.log.Timber
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel

/**
 * The text label styles of the sticker text panel; a failure is logged and delivers nothing.
 */
object TextLabelRepository {

    fun loadTextLabels(dataSource: ShortVideoDataSource, onLoaded: (List<TextLabel>) -> Unit) =
            dataSource.loadTextLabels(onLoaded) { Timber.w("text labels: %s", it) }
}
