/*
 * Derives Boolean LiveData flags from the set of selected file paths held in selectedItems. Each
 * flag is a map of selectedItems, so it is recomputed when a new set is posted and only while it
 * has an active observer. The getters expose the flags as read-only LiveData.
 */
package video.social.comunidad.kalo.whatsappstatus

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import java.io.File
import video.social.comunidad.kalo.mvvm.BaseViewModel

class StatusSelectionViewModel : BaseViewModel() {

    /**
     * The entries are file paths, and an unset value counts as an empty selection.
     */
    val selectedItems = MutableLiveData<Set<String>>()

    private val hasSelection: LiveData<Boolean>

    private val hasSelectionForShare: LiveData<Boolean>

    private val hasSelectionForDelete: LiveData<Boolean>

    private val hasSingleSelection: LiveData<Boolean>

    private val hasUnsavedSelection: LiveData<Boolean>


    init {
        // Ignores its argument and reads selectedItems.value, which holds the same set during
        // dispatch; a null value gives false.
        val selectionObserver = Function<Set<String>, Boolean> { totalSelection ->
            val selectionCount = selectedItems.value?.size ?: 0
            return@Function selectionCount > 0
        }

        // The selection, share and delete flags share one rule, so all three are true exactly when
        // at least one item is selected.
        hasSelection = selectedItems.map(selectionObserver::apply)
        hasSelectionForShare = selectedItems.map(selectionObserver::apply)
        hasSelectionForDelete = selectedItems.map(selectionObserver::apply)

        // True only when exactly one item is selected; a null set or any other count gives false.
        hasSingleSelection = selectedItems.map {
            selectedItems.value?.size == 1

        }

        // True when the selection is non-empty and every selected file is a WhatsApp status
        hasUnsavedSelection = selectedItems.map(Function<Set<String>, Boolean> {
            // find returns the first path outside the WhatsApp folders, so a null result means
            // every selected path is a WhatsApp status.
            val whatsAppUnsaved = selectedItems.value?.run {
                if (this.isEmpty()) {
                    false
                } else {
                    (this.find { !StatusFileManager.isWhatsAppStatus(File(it)) } == null)
                }
            } ?: false
            return@Function whatsAppUnsaved
        }::apply)
    }

    fun getSelectionEnabled(): LiveData<Boolean> {
        return hasSelection
    }

    fun getShareEnabled(): LiveData<Boolean> {
        return hasSelectionForShare
    }

    fun getDeleteEnabled(): LiveData<Boolean> {
        return hasSelectionForDelete
    }

    fun getSingleSelection(): LiveData<Boolean> {
        return hasSingleSelection
    }

    fun getUnsavedSelectionEnabled(): LiveData<Boolean> {
        return hasUnsavedSelection
    }
}
