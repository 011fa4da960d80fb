/*
 * Builds a two-grid share sheet for the Video in its arguments. onCreateView loads the stored
 * share targets, seeding defaults when none are stored, and builds the fixed action list. grid
 * wraps each list in a four-column RecyclerView. Every tap goes to onItemClick, which dispatches
 * on the ShareItem, records only share targets in AppPreferences, and dismisses the sheet. The
 * arguments must be set through newInstance before the view is created.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.nim.main.activity.ChatUserActivity
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.ShareHelper

/**
 * The share sheet of a video (route /app/share_video_dialog, extras video_data and
 * video_tracking_location): the share targets, the last used first, which share the video's
 * title, description and link through that app; then the video's actions: to a friend's chat,
 * save to the gallery, report, and, on the following feed, unfollow its author.
 */
@Route(path = "/app/share_video_dialog")
class KaloShareVideoDialog : DialogFragment() {

    /**
     * Read from the arguments on every access. The !! throws if video_data is absent, so the sheet
     * must be built through newInstance with a video.
     */
    private val video get() = requireArguments().getParcelable<Video>("video_data")!!
    /**
     * Null when the extra is missing or is not a VideoLocation. Any value other than follow_feed
     * leaves the unfollow action out.
     */
    private val location get() = requireArguments().getSerializable("video_tracking_location") as? VideoLocation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var targets = AppPreferences.getShareTargets()
        if (targets.isEmpty()) {
            // With nothing stored, the defaults are written and then read back, so the first sheet
            // lists the default targets.
            AppPreferences.setDefaultShareTargets()
            targets = AppPreferences.getShareTargets()
        }
        // takeIf yields null off the following feed and listOfNotNull drops it, so in that case
        // only three actions are shown.
        val actions = listOfNotNull(ShareItem.SHARE_TO_CHAT, ShareItem.DOWNLOAD, ShareItem.REPORT,
                ShareItem.UNFOLLOW.takeIf { location == VideoLocation.follow_feed })
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // distinct keeps one tile when several stored ids map to the same ShareItem.
            addView(grid(targets.map { ShareItem.fromId(it) }.distinct()))
            addView(grid(actions))
        }
    }

    /**
     * Each grid gets its own adapter over a fixed list. The list never changes, so no change
     * notifications are sent.
     */
    private fun grid(items: List<ShareItem>) = RecyclerView(requireContext()).apply {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : RecyclerView.Adapter<ShareItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    ShareItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share, parent, false))

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) = holder.bind(items[position]) { onItemClick(it) }
        }
    }

    private fun onItemClick(item: ShareItem) {
        // Copied once so the arguments are read a single time for the branch below.
        val video = video
        val activity = requireActivity()
        when (item) {
            ShareItem.SHARE_TO_CHAT -> ChatUserActivity.shareVideo(activity, video, "video")
            ShareItem.DOWNLOAD -> GallerySaver(activity, video).start()
            ShareItem.REPORT -> DeepLinkHandler.openWebPage(activity, getString(R.string.video_terms_denounce_h5))
            ShareItem.UNFOLLOW -> {
                // The application context is used because dismiss() below runs before the request
                // answers, so the toasts do not depend on the dismissed dialog.
                val context = activity.applicationContext
                KaloApplication.getApp().kaloServiceApi.followUser(mapOf("user_hash" to video.userHash, "follow" to false))
                        .simpleSubscribeData({ Toast.makeText(context, R.string.share_unfollowed, Toast.LENGTH_SHORT).show() },
                                { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() })
            }
            else -> {
                // Only share targets are stored here. The four actions never enter the target
                // list.
                AppPreferences.addShareTarget(item.id)
                ShareHelper.shareToApp(activity, item.key, video.title, video.description, video.videoLink)
            }
        }
        // Every branch closes the sheet, the unfollow branch before its request completes.
        dismiss()
    }

    companion object {
        /**
         * These keys must match the ones read by video and location. A null location makes the
         * sheet leave out the unfollow action.
         */
        fun newInstance(fromVideoPage: Boolean, video: Video, location: VideoLocation?) = KaloShareVideoDialog().apply {
            arguments = bundleOf("from_video_page" to fromVideoPage, "video_data" to video, "video_tracking_location" to location)
        }
    }
}
