package video.social.comunidad.kalo.group_module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The create-group form: the name typed, its length against the limit, and the request in flight.
 */
class CreateGroupViewModel(private val groupService: GroupService = KaloApplication.getApp().appComponent.groupService) : ViewModel() {

    val name = MutableLiveData("")
    val loading = MutableLiveData(false)
    val hint: LiveData<String> = name.map { "${it.orEmpty().trim().length}/$MAX_NAME_LENGTH" }
    private val disposables = CompositeDisposable()

    /** True when the name can be sent: 1 to 30 characters once trimmed, and nothing in flight. */
    fun canCreate(): Boolean = name.value.orEmpty().trim().length in 1..MAX_NAME_LENGTH && loading.value != true

    fun create(onCreated: (GroupInfo) -> Unit, onError: (String?) -> Unit) {
        if (!canCreate()) return
        loading.value = true
        disposables.add(groupService.createGroup(mapOf("name" to name.value.orEmpty().trim()))
            .simpleSubscribeData({
                loading.value = false
                onCreated(it)
            }, {
                loading.value = false
                onError(it.message)
            }))
    }

    override fun onCleared() = disposables.dispose()

    companion object {
        const val MAX_NAME_LENGTH = 30
    }
}
