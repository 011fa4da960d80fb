/*
 * The pager's pages, titles and count all come from one list read at construction. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package video.social.comunidad.kalo.video.explore

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.video.category.CategoryFragment

/**
 * One page per stored video category, in the stored order, titled with the category's name.
 */
class ExplorePagerAdapter(fragmentManager: FragmentManager, context: Context?) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once, so categories stored later appear only in a new adapter; getCount, getItem and
     * getPageTitle index this same list, so positions agree.
     */
    private val categories = AppPreferences.getVideoCategories(context)

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): Fragment = CategoryFragment.newInstance(categories[position])

    override fun getPageTitle(position: Int): CharSequence = categories[position].name
}
