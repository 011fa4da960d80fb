/*
 * Host screen contract tied to a NearbyPresenter. Both location callbacks here require a non-null
 * KaloLocation.
 */
package video.social.comunidad.kalo.video.nearby

import video.social.comunidad.kalo.mvp.ViewContract
import video.social.comunidad.kalo.tutorial.KaloLocation

interface NearbyView: ViewContract<NearbyPresenter> {
    fun showLocation(
        isUpdate: Boolean,
        isShowRecommend: Boolean,
        location: KaloLocation
    )

    fun showLocationPage(
        index: Int,
        location: KaloLocation
    )

}
