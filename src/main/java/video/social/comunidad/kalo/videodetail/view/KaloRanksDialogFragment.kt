/*
 * Lists the coin ranks of one video in a dialog, fetched from getVideoRanks one page at a time.
 * onCreateView sets up the list and asks for the first page, and each bottom-of-list callback asks
 * for the next. The loading and hasMore flags in loadMore make extra calls do nothing while a page
 * is in flight or after the last page. Each page is appended to ranks, the adapter is refreshed,
 * and the title changes from the fixed title to a count of people. Requests are held in
 * disposables and cleared with the view.
 */
package video.social.comunidad.kalo.videodetail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.RanksItem
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The gift ranks of a video: who sent it the most coins, page by page as the list reaches its
 * end; pulling down at the top closes it, a tap opens the sender's profile.
 */
class KaloRanksDialogFragment : DialogFragment(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    private val api: KaloServiceApi by instance()
    private val disposables = CompositeDisposable()
    private val ranks = ArrayList<RanksItem>()
    /**
     * Counts only pages that loaded. A failed request leaves it unchanged, so the next bottom
     * callback asks for the same page again.
     */
    private var loadedPages = 0
    private var hasMore = true
    private var loading = false
    private lateinit var title: TextView

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_video_rank, parent, false)) {}

        override fun getItemCount() = ranks.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rank = ranks[position]
            // The rank number is the list position plus one. This works because pages are only
            // ever appended, in the order they arrive.
            holder.itemView.findViewById<RankNumberView>(R.id.tv_rank_num).setTxt((position + 1).toString())
            holder.itemView.findViewById<SimpleDraweeView>(R.id.ivRankAvatar).setImageURI(rank.avatarUrl)
            holder.itemView.findViewById<TextView>(R.id.tvRankName).text = rank.nickname
            holder.itemView.findViewById<TextView>(R.id.tv_coins).text = getString(R.string.video_rank_coins, rank.kaloToken ?: 0)
            // Rows without a user hash ignore taps.
            holder.itemView.setOnClickListener { view ->
                rank.userHash?.let { DeepLinkNavigator.openUserProfile(view.context, it, ProfileLocation.video_page) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_video_ranks, container, false)
        title = root.findViewById(R.id.tvActivityRank)
        title.text = getString(R.string.video_ranks_title)
        val list = root.findViewById<TopPullDismmisRecyclerView>(R.id.layoutRank)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Pulling down at the top closes the dialog with state loss allowed, so a pull after the
        // state is saved does not throw.
        list.setOnTopPullListener { dismissAllowingStateLoss() }
        list.setOnBottomCallback { loadMore() }
        loadMore()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes pending requests so their callbacks never touch this view's title or
        // adapter. It also leaves the container usable for later adds.
        disposables.clear()
    }

    private fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        val page = loadedPages + 1
        disposables.add(api.getVideoRanks(mapOf("video_id" to requireArguments().getInt(ARG_VIDEO_ID), "page" to page)).simpleSubscribeData({ result ->
            loading = false
            loadedPages = page
            // A null or false hasMoreTips ends paging, and null entries in tips are dropped.
            hasMore = result.hasMoreTips == true
            ranks.addAll(result.tips.orEmpty().filterNotNull())
            // The count is the server's amount when it is given, otherwise the number of rows
            // loaded so far. For example, 23 rows and no amount give the plural for 23.
            title.text = resources.getQuantityString(R.plurals.video_gift_people, result.amount ?: ranks.size, result.amount ?: ranks.size)
            adapter.notifyDataSetChanged()
        }, { loading = false }))
    }

    companion object {
        private const val ARG_VIDEO_ID = "video_id"

        /** Shows the ranks of the video over the activity the context is; path says where from. */
        fun show(context: Context, video: Video, location: VideoLocation, path: String) {
            // A context that is not a FragmentActivity shows nothing.
            val activity = context as? FragmentActivity ?: return
            KaloRanksDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_VIDEO_ID, video.id)
                    putSerializable("video_tracking_location", location)
                    putString("path", path)
                }
            }.show(activity.supportFragmentManager, "video_ranks")
        }
    }
}
