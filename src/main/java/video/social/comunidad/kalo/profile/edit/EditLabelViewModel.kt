package video.social.comunidad.kalo.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

/**
 * The bio editor: the text, its length limit (count) and the characters used against it (label).
 */
class EditLabelViewModel : ViewModel() {
    val text = MutableLiveData("")
    val count = MutableLiveData(80)
    val label: LiveData<String> = text.map { "${it.orEmpty().length}/${count.value}" }

    /** Adds a prompt (such as "My hobby: ") on a line of its own, within the limit. */
    fun addPrompt(prompt: String) {
        val current = text.value.orEmpty()
        val next = if (current.isEmpty()) prompt else "$current\n$prompt"
        if (next.length <= count.value ?: Int.MAX_VALUE) text.value = next
    }
}
