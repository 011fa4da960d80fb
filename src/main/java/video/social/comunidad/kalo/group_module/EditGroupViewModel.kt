package video.social.comunidad.kalo.group_module

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.events.GroupEditedEvent
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The group editor: the group's name, intro and cover as edited, and the save in flight. A save sends
 * only what changed and tells the app through a GroupEditedEvent.
 */
class EditGroupViewModel(private val groupService: GroupService = KaloApplication.getApp().appComponent.groupService) : ViewModel() {

    var group: GroupInfo? = null
        private set
    val name = MutableLiveData("")
    val intro = MutableLiveData("")
    val groupIdText = MutableLiveData("")
    val loading = MutableLiveData(false)
    /** The picture picked for the cover and not saved yet: its file. */
    val cover = MutableLiveData<String?>(null)
    private val disposables = CompositeDisposable()

    fun setGroup(info: GroupInfo) {
        group = info
        name.value = info.name
        intro.value = info.intro.orEmpty()
        groupIdText.value = info.id.toString()
    }

    /** How complete the group's page is, in percent: its name, intro and cover. */
    fun completeness(): Int =
        listOf(name.value, intro.value, group?.coverLink).count { !it.isNullOrBlank() } * 100 / 3

    fun save(onSaved: () -> Unit, onError: (String?) -> Unit) {
        val info = group ?: return
        val newName = name.value.orEmpty().trim().takeIf { it != info.name }
        val newIntro = intro.value.orEmpty().trim().takeIf { it != info.intro.orEmpty() }
        // A new cover goes up with the edit, as the picture's bytes; the group comes back with its link.
        val newCover = try {
            cover.value?.let { Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP) }
        } catch (e: IOException) {
            onError(e.message)
            return
        }
        if (newName == null && newIntro == null && newCover == null) {
            onSaved()
            return
        }
        loading.value = true
        disposables.add(groupService.editGroup(mapOf("group_id" to info.id, "name" to newName, "intro" to newIntro, "image_binary" to newCover))
            .simpleSubscribeData({
                loading.value = false
                group = it
                cover.value = null
                EventBus.getDefault().post(GroupEditedEvent(it.id, newName, newIntro, it.coverLink))
                onSaved()
            }, {
                loading.value = false
                cover.value = null
                onError(it.message)
            }))
    }

    override fun onCleared() = disposables.dispose()
}
