/*
 * Shows a popup of actions for one Video: share, report and cancel. Share and report each log an
 * analytics event keyed by the video's audio id, which may be null, before acting. Every action
 * dismisses the popup. Sharing hands off to a KaloShareVideoDialog added as a tagged fragment, and
 * reporting opens a web page.
 */
package video.social.comunidad.kalo.creativepage

import android.view.View
import android.widget.TextView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import timber.log.Timber
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.bottomsheet.share.KaloShareVideoDialog
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.core.widget.BasePopup
import video.social.comunidad.kalo.retrofit.schema.Video

class VideoActionsDialog(activity: BaseActivity, val video: Video?) : BasePopup(activity) {
    override fun onInitView(view: View) {
        view.findViewById<TextView>(R.id.tv_share).setOnClickListener {
            EventTracker.trackEvent(activity,
                TrackEvent.sound_share_click, mapOf("music_id" to video?.audioInfo?.id))
            dismiss()
            // For a null video nothing opens, though the event is still tracked and the popup
            // dismissed.
            video?.let {
                if(activity is BaseActivity){
                    Timber.tag("VideoDetail").d("activity")
                    val videoDetailShareVideoDialog =
                        KaloShareVideoDialog.newInstance(true, it,null)
                    val supportFragmentManager = (activity as BaseActivity).supportFragmentManager
                    // The tag check stops a second share dialog from being stacked on repeated
                    // taps. commitAllowingStateLoss lets the add go through even after the
                    // activity has saved its state, at the cost of the transaction possibly being
                    // lost on restore.
                    if (supportFragmentManager.findFragmentByTag("video_detail_share_dialog") == null) {
                        val fragmentTransaction = (activity as BaseActivity).supportFragmentManager.beginTransaction()
                        fragmentTransaction.add(videoDetailShareVideoDialog, "video_detail_share_dialog")
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            }
        }
        view.findViewById<TextView>(R.id.tv_denounce).setOnClickListener {
            EventTracker.trackEvent(activity,
                TrackEvent.sound_denounce_click, mapOf("music_id" to video?.audioInfo?.id))
            // The report page address comes from a string resource and opens before the popup is
            // dismissed.
            DeepLinkHandler.openWebPage(
                activity,
                activity.getString(R.string.video_terms_denounce_h5)
            )
            dismiss()
        }
        // The cancel view's id comes from the uikit library's resources, so the layout must
        // include that id.
        view.findViewById<TextView>(com.netease.uikit.R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_sound_actions_dialog
    }
}
