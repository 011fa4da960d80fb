/*
 * Decides which ads to show by counting home-screen openings in SharedPreferences and reading one
 * boolean Remote Config flag per ad placement. onOpenHome increments the count and logout clears
 * it. The splash check needs at least three counted openings before it consults its flag. Every
 * flag read catches any Throwable and falls back to a fixed default.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AdHelper(private val sharedPreferences: SharedPreferences) {

  /**
   * Removing the key makes the count read as 0 again, so the splash gate starts over after logout.
   */
  fun logout() {
    sharedPreferences.edit()
        .remove("open_home_session")
        .apply()
  }

  fun onOpenHome() {
    // apply() writes to disk asynchronously, but later reads in this process see the new count at
    // once.
    val session = getOpenHomeSessionCount() + 1
    sharedPreferences.edit()
        .putInt("open_home_session", session)
        .apply()
  }

  fun needShowSplashAd(): Boolean {
    // After the third onOpenHome the count is 3, so the flag is checked; with a count of two this
    // returns false without reading Remote Config.
    if (getOpenHomeSessionCount() < 3) {
      return false
    }
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_splash_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  /**
   * Unlike the other placements, a failed read here falls back to true, so the reward video ad
   * stays enabled.
   */
  fun needShowRewardVideoAd() = try {
    FirebaseRemoteConfig.getInstance().getBoolean("android_reward_video_ad")
  } catch (e: Throwable) {
    e.printStackTrace()
    null
  } ?: true

  fun needShowLuckyDrawBannerAd(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_lucky_draw_banner_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  fun needShowLuckyDrawScreenAd(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_lucky_draw_screen_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  fun needShowExploreBannerAd(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_explore_banner_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  fun needShowNearByBannerAd(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_nearby_banner_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  fun needShowWalletBannerId(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_wallet_banner_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  fun needShowVideoListAd(): Boolean {
    val show = try {
      FirebaseRemoteConfig.getInstance().getBoolean("android_video_list_ad")
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
    return show ?: false
  }

  private fun getOpenHomeSessionCount() = sharedPreferences.getInt("open_home_session", 0)
}
