/*
 * Stand-in for the ad service's placement switches, which the remote config turns on: with no
 * ad service here every placement is off.
 */
package video.social.comunidad.kalo.ads

class AdConfig {

    fun needShowNearByBannerAd(): Boolean = false

    fun needShowExploreBannerAd(): Boolean = false
}
