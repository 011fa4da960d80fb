/*
 * Supplies the two search tabs, hashtags at page 0 and users at page 1, and remembers which tab's
 * fragment the pager last made primary. With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the
 * visible fragment is resumed. `getCurrentFragment` returns the fragment from the latest
 * `setPrimaryItem` call, or null before the first call.
 */
package video.social.comunidad.kalo.search

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.tutorial.LocaleHelper

class SearchPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private var currentFragment: Fragment? = null

  override fun getCount(): Int = 2

  /**
   * Positions above 1 fall back to the hashtag tab, but `getCount` keeps them out of reach.
   */
  override fun getItem(position: Int): Fragment =
      when (position) {
        0 -> SearchHashtagFragment.newInstance()
        1 -> SearchKaloFragment.newInstance()
        else -> SearchHashtagFragment.newInstance()
      }

  override fun getPageTitle(position: Int) =
      when (position) {
        1 -> LocaleHelper.getLocalizedString(R.string.user_kalo)
        0 -> LocaleHelper.getLocalizedString(R.string.hashtags)
        else -> ""
      }

  override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
    if (currentFragment != any) {
      // An object that is not a Fragment clears the stored value to null.
      currentFragment = any as? Fragment
    }
    super.setPrimaryItem(container, position, any)
  }

  fun getCurrentFragment(): Fragment? { return currentFragment}
}
