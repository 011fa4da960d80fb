/*
 * A portrait, swipe-back screen that hosts one GroupDetailFragment in a container, registered
 * under an ARouter path so it can be opened by route. On create it reuses the fragment the manager
 * already holds or loads a new root one. Later intents are passed to that fragment through
 * handleNewIntent.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

import me.yokeyword.fragmentation.SwipeBackLayout

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.ui.StatusBarHelper

@Route(path = "/app/group_detail")
class GroupDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
        // Any Throwable from setting the orientation is only printed, so the rest of setup still
        // runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        StatusBarHelper.setup(this)
        setSwipeBackEnable(true)
        setEdgeLevel(SwipeBackLayout.EdgeLevel.MIN)
        // A recreated activity keeps the fragment the fragment manager already holds, so it does
        // not add a second copy.
        var fragment = findFragment(GroupDetailFragment::class.java)
        if (fragment == null) {
            fragment = GroupDetailFragment()
            loadRootFragment(R.id.xFlContainer, fragment)
        }
    }

    /**
     * If no GroupDetailFragment is found, the new intent is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var fragment = findFragment(GroupDetailFragment::class.java)
        if (fragment != null) {
            fragment.handleNewIntent(intent)
        }
    }
}
