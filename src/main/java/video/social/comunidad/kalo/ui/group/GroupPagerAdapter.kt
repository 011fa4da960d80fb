package video.social.comunidad.kalo.ui.group

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest

/**
 * The pages of the groups hub: the user's own groups, then groups to join.
 */
class GroupPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val locations = intArrayOf(GroupInfoRequest.USER_GROUP_PAGE, GroupInfoRequest.EXPLORE_RECOMMEND_PAGE)

    override fun getCount() = locations.size

    override fun getItem(position: Int): Fragment = GroupListFragment.newInstance(locations[position])
}
