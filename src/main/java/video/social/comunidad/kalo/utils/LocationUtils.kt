package video.social.comunidad.kalo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import io.reactivex.Single
import video.social.comunidad.kalo.tutorial.KaloLocation

object LocationUtils {

    /**
     * The newest location the device's providers last knew, or a KaloLocation of null when none
     * knows one. Fails when the app may not read the location.
     */
    @SuppressLint("MissingPermission")
    fun lastLocation(context: Context): Single<KaloLocation> = Single.fromCallable {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val newest: Location? = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        KaloLocation(newest)
    }
}
