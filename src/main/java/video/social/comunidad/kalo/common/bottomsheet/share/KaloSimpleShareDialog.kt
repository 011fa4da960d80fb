/*
 * Shows one four-column grid of the stored share targets, seeding defaults when none are stored,
 * and shares the title, content and a link from the arguments through the tapped target. The
 * picked flag ties the click path to onDismiss: a tap sets it before dismissing, so the hosting
 * activity hears onShareOptionClick or onShareCancel but not both. The host is told only if it
 * implements ShareListener.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.tutorial.ShareHelper

/**
 * The share sheet for a text: the share targets, the last used first. A pick shares through
 * that app and tells the hosting activity (a ShareListener) its key; closing tells it the
 * share was cancelled.
 */
class KaloSimpleShareDialog : DialogFragment() {

    /**
     * Stays false until a tile is tapped. onDismiss reads it to tell a close from a pick.
     */
    private var picked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        var targets = AppPreferences.getShareTargets()
        if (targets.isEmpty()) {
            AppPreferences.setDefaultShareTargets()
            targets = AppPreferences.getShareTargets()
        }
        // Duplicate ShareItems collapse to one tile.
        val items = targets.map { ShareItem.fromId(it) }.distinct()
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = object : RecyclerView.Adapter<ShareItemViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        ShareItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share, parent, false))

                override fun getItemCount() = items.size

                override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) =
                        holder.bind(items[position]) { item ->
                            picked = true
                            AppPreferences.addShareTarget(item.id)
                            // fb_link wins unless it is null or blank. For example, a blank
                            // fb_link with image set shares the image value, and both missing
                            // gives a null link.
                            val link = args.getString("fb_link")?.takeIf { it.isNotBlank() } ?: args.getString("image")
                            ShareHelper.shareToApp(requireContext(), item.key, args.getString("title"), args.getString("content"), link)
                            (activity as? ShareListener)?.onShareOptionClick(item.key)
                            // picked is already true here, so the onDismiss this triggers reports
                            // no cancel.
                            dismiss()
                        }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after both a pick and a close; only the picked flag separates the two.
        if (!picked) (activity as? ShareListener)?.onShareCancel()
    }

    companion object {
        /**
         * Every argument may be null. A null title or content is passed on to ShareHelper as it
         * is.
         */
        fun newInstance(title: String?, content: String?, fbLink: String?, image: String?) = KaloSimpleShareDialog().apply {
            arguments = bundleOf("title" to title, "content" to content, "fb_link" to fbLink, "image" to image)
        }
    }
}
