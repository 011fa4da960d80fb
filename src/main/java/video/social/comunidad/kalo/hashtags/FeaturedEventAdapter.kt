/*
 * Wraps one FeaturedEvents record as a list item that fills a data-bound layout and sets the
 * introduction view's hashtag. Expanding or collapsing the introduction text sends a show-more or
 * show-less tracking event carrying the hashtag and its id. createViewHolder builds the holder,
 * and onBindViewHolder passes the item's data to it.
 */
package video.social.comunidad.kalo.hashtags

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.FeaturedEventsBinding
import analytics.tracking.EventTracker
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.hashtags.view.ExpandTextView
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents

class FeaturedEventAdapter(
        event: FeaturedEvents
): BaseItemModel<FeaturedEventAdapter.FeaturedEventViewHolder, FeaturedEvents>(event, R.layout.adapter_featured_event) {

    override fun createViewHolder(itemView: View): FeaturedEventViewHolder {
        return FeaturedEventViewHolder(itemView)
    }

    override val viewType: Int
        get() = 840

    override fun onBindViewHolder(holder: FeaturedEventViewHolder, position: Int) {
        holder?.bind(data)
    }

    class FeaturedEventViewHolder(
            itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        /**
         * Declared nullable, so each use below goes through ?. and does nothing when no binding
         * comes back.
         */
        private val binding: FeaturedEventsBinding? = DataBindingUtil.bind(itemView)

        fun bind(event: FeaturedEvents) {
            binding?.event = event
            binding?.introductionView?.hashTag = event.hashTag
            // The listener is built on each bind and captures the event from that bind, so the
            // tracking payload names the event this holder was last bound to.
            binding?.introductionView?.setOnTextExpandListener(object : ExpandTextView.ExpandListener {
                override fun onExpand() {
                    // Tracking runs only when a context is at hand.
                    itemView.context?.let {
                        EventTracker.trackEvent(it, TrackEvent.event_click_show_more, mapOf(
                                "hashtag" to event.hashTag,
                                "hashtag_id" to event.id
                        ))
                    }
                }

                override fun onClose() {
                    itemView.context?.let { EventTracker.trackEvent(it, TrackEvent.event_click_show_less, mapOf(
                            "hashtag" to event.hashTag,
                            "hashtag_id" to event.id
                    )) }
                }

            })
        }

    }
}
