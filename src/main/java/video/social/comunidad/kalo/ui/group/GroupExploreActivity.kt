/*
 * Logs the enter event. Only on a fresh start does it put a group list for the explore page type
 * into the container, so a recreated activity keeps its restored fragment instead of adding a
 * second one.
 */
package video.social.comunidad.kalo.ui.group

import android.os.Bundle
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest

/**
 * Groups to explore (route /app/group_explore): groups the user has not joined.
 */
@Route(path = "/app/group_explore")
class GroupExploreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        EventTracker.trackEvent(this, TrackEvent.group_explore_enter)
        if (savedInstanceState == null) {
            loadRootFragment(R.id.xFlContainer, GroupListFragment.newInstance(GroupInfoRequest.EXPLORE_RECOMMEND_PAGE))
        }
    }
}
