package video.social.comunidad.kalo.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

/**
 * A one-line field of the profile editor: its title and subtitle, the text, its length limit
 * (count) and the characters left.
 */
class EditTextViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val text = MutableLiveData("")
    val count = MutableLiveData(30)
    val hint: LiveData<String> = text.map { "${it.orEmpty().length}/${count.value}" }
}
