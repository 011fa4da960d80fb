package video.social.comunidad.kalo.profile.edit

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The profile editor: the signed-in user, how complete the profile is, and a save in flight
 * (visible), during which the rows do not take taps.
 */
class EditMyProfileViewModel : ViewModel() {

    private val component = KaloApplication.getApp().appComponent
    val user = MutableLiveData(component.userHelper.currentUser())
    val integrity: LiveData<Int> = user.map { ProfileCompleteness.getCompleteness(it) }
    val visible = MutableLiveData(false)
    /** The busy indicator's visibility, as a View visibility. */
    val progress: LiveData<Int> = visible.map { if (it) View.VISIBLE else View.GONE }
    private val disposables = CompositeDisposable()

    /**
     * Sends the changed fields (the rest of the request stays null); on success the answer becomes
     * the signed-in user.
     */
    fun save(change: (EditMyProfileRequest) -> EditMyProfileRequest, onDone: (String?) -> Unit) {
        visible.value = true
        val request = change(EditMyProfileRequest(component.userHelper.userHash().orEmpty()))
        disposables.add(component.kaloServiceApi.editMyProfile(request).simpleSubscribeData({ saved: KaloUser ->
            component.userHelper.updateUser(saved)
            user.value = component.userHelper.currentUser()
            visible.value = false
            onDone(null)
        }, {
            visible.value = false
            onDone(it.message)
        }))
    }

    override fun onCleared() = disposables.dispose()
}
