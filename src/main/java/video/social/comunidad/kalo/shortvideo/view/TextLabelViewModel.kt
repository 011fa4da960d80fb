/*
 * Holds the text-label UI state in LiveData and fetches the label list through
 * TextLabelRepository, posting the result into labels.
 */
package video.social.comunidad.kalo.shortvideo.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.data.repository.TextLabelRepository
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel

class TextLabelViewModel(private val shortVideoServiceApi: ShortVideoDataSource) : ViewModel() {
    val showing = MutableLiveData(false)
    val pageCount: MutableLiveData<Int> = MutableLiveData()
    val selectedIndex: MutableLiveData<Int> = MutableLiveData()
    val selectedLabel: MutableLiveData<TextLabel> = MutableLiveData()
    val labels: MutableLiveData<List<TextLabel>> = MutableLiveData()

    /**
     * Skips the request when labels already holds a non-empty list. A null or empty list triggers
     * a load, so an empty result lets a later call try again.
     */
    fun loadLabels() {
        val collection = labels.value
        if (!collection.isNullOrEmpty()) {
            return
        }
        TextLabelRepository.loadTextLabels(shortVideoServiceApi) {
            // postValue is used so the callback may run on any thread; observers still receive the
            // value on the main thread.
            labels.postValue(it)
        }
    }
}
