/*
 * Shows pages of music resources side by side: each entry of dataList is one page, and its column
 * of rows is drawn by a new MusicAdapter inside that page's own RecyclerView. The page adapter
 * holds the shared state (listeners, expanded flag, playing and selected resource) and copies it
 * into each MusicAdapter at bind time. A change therefore reaches the rows only after the pages
 * are rebound.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R

class FeatureAdapter(
    private val showUserCount: Boolean,
    private var dataList: List<List<VideoMediaResource>>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed on as the row adapter's allowNavigation flag. Setting it does not rebind anything, so
     * it takes effect at the next bind.
     */
    var expanded = true

    /**
     * Handed to MusicAdapter's onPauseClick slot, so it fires when a row's select layout is
     * tapped; playClickListener goes to onSelectClick and fires on a cover tap.
     */
    var itemClickListener: ((VideoMediaResource) -> Unit)? = null
    var playClickListener: ((VideoMediaResource) -> Unit)? = null

    /**
     * Both setters rebind every page, because each MusicAdapter keeps the value it was built with.
     */
    var playingResource: VideoMediaResource? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedResource: VideoMediaResource? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val featureItem = dataList?.get(position)
        if (featureItem != null) {
            if (holder is FeatureViewHolder) {
                val itemLP = holder.itemView.layoutParams
                // The last page spans the whole screen width
                if (position == (dataList?.size ?: 0) - 1) {
                    itemLP.width = holder.itemView.resources.displayMetrics.widthPixels
                } else {
                    itemLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                holder.itemView.layoutParams = itemLP
                // A new row adapter is built on every bind so it captures the current state; for
                // example, after playingResource changes, the rebind swaps the icon on the
                // matching row.
                val musicAdapter = MusicAdapter(
                    showUserCount,
                    expanded,
                    featureItem,
                    itemClickListener,
                    playClickListener,
                    selectedResource,
                    playingResource
                )
                val layoutManager = NoScrollVerticalLayoutManager(holder.itemView.context)
                holder.recyclerView?.layoutManager = layoutManager
                holder.recyclerView?.adapter = musicAdapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_recy, parent, false)
        return FeatureViewHolder(view)
    }

    fun setData(data: List<List<VideoMediaResource>>) {
        dataList = data
        notifyDataSetChanged()
    }

    class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView? = itemView.findViewById(R.id.recy_original_item)
    }
}
