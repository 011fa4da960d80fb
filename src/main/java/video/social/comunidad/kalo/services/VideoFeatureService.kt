/*
 * Implements the shared video service by forwarding each call to an app-wide helper. View counting
 * goes to VideoSharedService, limits to AppPreferences and the app manager worker, and dialogs and
 * tooltips to their managers. It holds no state of its own beyond the views delegate.
 */
package video.social.comunidad.kalo.services

import android.content.Context
import android.view.View
import it.sephiroth.android.library.xtooltip.Tooltip
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.dialog.SatisfactionDialogManager
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.view.TooltipHelper
import video.social.comunidad.kalo.common.view.gift.GiftDialog
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.VideoSharedService

class VideoFeatureService : SharedService {

    /** A watched video counts a view on the backend. */
    private val views = VideoSharedService { KaloApplication.getApp().kaloServiceApi }

    override fun onVideoEnded(videoId: Int) = views.onVideoEnded(videoId)

    override fun isInitialized(): Boolean {
        // The answer comes from tryConsumeDailyEarn rather than from stored state, so each call
        // goes through that method again.
        return AppPreferences.tryConsumeDailyEarn()
    }

    override fun setCount(count: Int) {
        KaloApplication.getApplicationContext().appComponent.appMgrWorker().setDownCount(count)
    }

    override fun showDialog(context: Context) {
        SatisfactionDialogManager.checkAndShow(context)
    }

    override fun showLimitTooltip(anchorView: View) {
        val context = anchorView.context
        // The tooltip text is the exceed_daily_limit string resolved from the anchor view's own
        // context.
        val text = anchorView.context.getString(R.string.exceed_daily_limit)
        TooltipHelper.showTooltip(context, text, anchorView, Tooltip.Gravity.LEFT, 1, R.style.ToolTipLayout, 6000L)
    }

    override fun showGiftDialog(context: Context, video: Video, from: VideoLocation, item: GiftItem?) {
        GiftDialog.show(context, video, from, item)
    }
}
