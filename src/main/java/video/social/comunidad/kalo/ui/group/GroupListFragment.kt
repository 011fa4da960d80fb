/*
 * Shows one page type's groups in an Epoxy list and opens a group's detail on tap. Each resume
 * asks the backend for the groups again and numbers the request. A response is used only if its
 * number is still the latest, and pausing bumps the number, so late answers are dropped. render
 * then draws the kept list, with an empty-state row when there are no groups.
 */
package video.social.comunidad.kalo.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import video.social.comunidad.kalo.ItemMyGroupEmptyModel
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.profile_module.ProfileGroupItemModel
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * A list of groups, as the backend gives it for one page type (the user's groups, groups to
 * explore); a tap opens the group.
 */
class GroupListFragment : BaseFragment() {

    private var groups: List<GroupInfo>? = null
    /**
     * Number of the latest request; a response carrying an older number is ignored.
     */
    private var requestId = 0

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_group_list, container, false)

    override fun onResume() {
        super.onResume()
        // Joined, left or created groups show when the user comes back.
        val component = KaloApplication.getApp().appComponent
        val request = GroupInfoRequest(component.userHelper.userHash().orEmpty(), requireArguments().getInt(ARG_LOCATION))
        // Resume sends request 1, pause raises the number to 2, and the next resume sends 3, so a
        // late answer to 1 no longer matches and is dropped.
        val id = ++requestId
        component.groupService.getGroups(request).simpleSubscribeData({
            if (id == requestId) {
                groups = it.groupInfoList
                // Drawing needs the view, since render looks up the list inside it.
                if (view != null) render()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Responses that arrive after pausing are dropped; onResume asks again.
        requestId++
    }

    private fun render() {
        val list = groups.orEmpty()
        val models = ArrayList<EpoxyModel<*>>()
        // The empty row's text depends on the page type: the user's own groups get one message,
        // and every other type gets the explore message.
        if (list.isEmpty()) {
            models += ItemMyGroupEmptyModel().setIdValue(0).setEmptyValue(getString(
                if (requireArguments().getInt(ARG_LOCATION) == GroupInfoRequest.USER_GROUP_PAGE) R.string.group_my_empty
                else R.string.group_explore_empty))
        }
        list.forEach { group ->
            models += ProfileGroupItemModel().setId(group.id.toLong())
                .setGroupIcon(group.coverLink)
                .setTitle(group.name)
                .setGroupMemberCountText(getString(R.string.group_member_count, group.memberCount))
                .setIsAdmin(group.hasAdminPermission())
                .setOnClick { DeepLinkNavigator.openGroupDetail(requireContext(), group.id, group, null, groupDetailPath = GroupDetailPath.other) }
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvGroupList).setModels(models)
    }

    companion object {
        private const val ARG_LOCATION = "location"

        fun newInstance(location: Int) = GroupListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LOCATION, location) }
        }
    }
}
