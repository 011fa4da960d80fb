/*
 * Supplies the three home-screen video tabs to a pager and tells tabs when they are left or
 * entered. Fragments are created in getItem and are later found again through the fragment-manager
 * tag that FragmentPagerAdapter assigns. setCurrentTab calls onExit on the old tab's fragment and
 * onEnter on the new one, and it logs an exception when either lookup fails. setPrimaryItem keeps
 * currentFragment pointed at the page the pager shows.
 */
package video.social.comunidad.kalo.home

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppLogger
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.video.feeds.FeedVideosFragment
import video.social.comunidad.kalo.video.nearby.NearbyFragment
import video.social.comunidad.kalo.video.newtrending.NewTrendingFragment

/**
 * 首页视频标签页适配器
 */
class VideoPagerAdapter(private val fragmentManager: FragmentManager, private val parentFragment: Fragment) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentFragment: Fragment? = null
        private set
    /**
     * Starts at 1, the trending tab, so the first switch notifies that page's fragment.
     */
    private var currentTab = 1

    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> NearbyFragment.newInstance()
            // Position 1, and any value other than 0 or 2, falls to the else branch.
            2 -> FeedVideosFragment.create()
            else -> NewTrendingFragment.create(parentFragment.arguments)
        }
    }

    private fun findFragmentAt(position: Int): Fragment? {
        // Matches FragmentPagerAdapter's "android:switcher:<viewId>:<itemId>" tag, which holds
        // only while the pager's id is R.id.vpContent and item ids equal positions.
        val tag = "android:switcher:${R.id.vpContent}:$position"
        return fragmentManager.findFragmentByTag(tag)
    }

    /**
     * Fragments not implementing OnBackPressListener are silently skipped. currentTab is updated
     * even if the lookups fail.
     */
    fun setCurrentTab(index: Int) {
        val currentFragment = findFragmentAt(currentTab)
        val newFragment = findFragmentAt(index)
        if (currentFragment != null) {
            (currentFragment as? MainActivity.OnBackPressListener)?.onExit()
        } else {
            AppLogger.recordException(Exception("onTabInvisible called on null fragment in VideoPagerAdaptor"))
        }
        if (newFragment != null) {
            (newFragment as? MainActivity.OnBackPressListener)?.onEnter()
        } else {
            AppLogger.recordException(Exception("onTabVisible called on null fragment in VideoPagerAdaptor"))
        }
        currentTab = index
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, targetObject: Any) {
        // Compares by identity, so the field changes only when the pager makes a different object
        // primary.
        if (currentFragment !== targetObject) {
            currentFragment = (targetObject as? Fragment)
        }
        super.setPrimaryItem(container, position, targetObject)
    }
}
