/*
 * The city picker's state lives in LiveData fields bound by the layout. search runs one city
 * lookup at a time, and show turns its outcome into the results list and each part's visibility.
 * The current city, and whether to show it, are read once at creation from the signed-in user.
 */
package video.social.comunidad.kalo.profile.edit

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The city picker: the user's current city, and cities matching what the user types. Each part's
 * visibility is a View visibility.
 */
class SearchViewModel : ViewModel() {

    private val component = KaloApplication.getApp().appComponent
    val searchText = MutableLiveData("")
    val locationCityName: LiveData<String> = MutableLiveData(component.userHelper.currentUser().city.orEmpty())
    val locationProgressVisibility: LiveData<Int> = MutableLiveData(View.GONE)
    val locationCityNameVisibility: LiveData<Int> =
        MutableLiveData(if (locationCityName.value.isNullOrEmpty()) View.GONE else View.VISIBLE)
    val searchProgressVisibility = MutableLiveData(View.GONE)
    val resultsTextVisibility = MutableLiveData(View.GONE)
    val resultsListVisibility = MutableLiveData(View.GONE)
    val emptyStateVisibility = MutableLiveData(View.GONE)
    val results = MutableLiveData<List<String>>(emptyList())
    private var search: Disposable? = null

    /** Looks the text up; a blank text clears the results. */
    fun search(keyword: String?) {
        // A new keyword cancels the lookup still running, so an older answer cannot overwrite
        // newer results.
        search?.dispose()
        if (keyword.isNullOrBlank()) {
            // searched set to false keeps the empty state hidden while the box is blank.
            show(emptyList(), searched = false)
            return
        }
        searchProgressVisibility.value = View.VISIBLE
        // A failed lookup is shown as no results, with the empty state visible.
        search = component.profileService.searchCity(keyword.trim()).simpleSubscribeData({ show(it, searched = true) },
            { show(emptyList(), searched = true) })
    }

    private fun show(cities: List<String>, searched: Boolean) {
        results.value = cities
        searchProgressVisibility.value = View.GONE
        resultsTextVisibility.value = if (cities.isEmpty()) View.GONE else View.VISIBLE
        resultsListVisibility.value = if (cities.isEmpty()) View.GONE else View.VISIBLE
        // The empty state shows only after a real search has found nothing.
        emptyStateVisibility.value = if (searched && cities.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCleared() {
        search?.dispose()
    }
}
