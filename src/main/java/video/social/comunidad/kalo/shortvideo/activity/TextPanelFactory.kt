/*
 * Builds a TextLabelViewModel over the data source and sets its showing value from the constructor
 * flag before returning it.
 */
package video.social.comunidad.kalo.shortvideo.activity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.view.TextLabelViewModel

/**
 * Makes the text panel's TextLabelViewModel over the short-video data source.
 */
class TextPanelFactory(
    private val application: Application,
    private val dataSource: ShortVideoDataSource,
    private val showing: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so a request for any other ViewModel type fails with a
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TextLabelViewModel(dataSource).apply { this.showing.value = this@TextPanelFactory.showing } as T
}
