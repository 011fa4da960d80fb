/*
 * Fetches the detail of one hashtag event and publishes it through LiveData, with the result going
 * to eventLiveData and an error's message to errorLiveData. postValue lets the callbacks deliver
 * from any thread. Each call starts its own request, which is added to the view model with addTo.
 */
package video.social.comunidad.kalo.hashtags

import androidx.lifecycle.MutableLiveData
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.mvvm.BaseViewModel
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

class HashtagViewModel: BaseViewModel() {
    private val kaloServiceApi: KaloServiceApi = KaloApplication.getInstance().kaloServiceApi
    val eventLiveData = MutableLiveData<FeaturedEvents>()
    val errorLiveData = MutableLiveData<String>()

    fun loadEventDetail(hashTag: String) {
        kaloServiceApi.getEventDetail(hashTag)
                .simpleSubscribeData(
                        onSuccess = { eventLiveData.postValue(it) },
                        onError = {
                            it.printStackTrace()
                            errorLiveData.postValue(it.message)
                        }
                ).addTo(this)
    }
}
