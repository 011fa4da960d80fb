/*
 * Click handler for the group cover. It logs a button-click event with item "cover", builds the
 * image preview fragment through ARouter with the cover link, and pushes that fragment onto the
 * current activity.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import com.alibaba.android.arouter.launcher.ARouter
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.BaseFragment

internal class ShowCoverPreview(
    private val context: Context
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        EventTracker.instance.trackEvent(
            context, TrackEvent.group_detail_button_click, mapOf(
                "group_id" to state.groupId,
                "path" to state.path.name,
                "item" to "cover",
                "category_name" to state.groupInfo?.groupCategory
            )
        )
        // For a fragment route, navigation() returns a fragment instance rather than starting a
        // screen itself.
        val postcard = ARouter.getInstance().build("/core/image_preview_fragment")
        val cardFragment = postcard.withString(
            "image_preview_url",
            state.groupInfo?.coverLink
        ).navigation()
        // Nothing is shown unless the result is a BaseFragment and the context is a BaseActivity.
        if (cardFragment is BaseFragment) {
            (context as? BaseActivity)?.start(cardFragment)
        }
    }
}
