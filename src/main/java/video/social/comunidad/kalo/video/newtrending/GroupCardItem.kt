/*
 * Binds one group card in a RecyclerView list: GroupCardItem wraps a GroupInfo and a layout,
 * creates its view holder from the inflated view, and bind fills the cover, name, member count and
 * friend tag. A click anywhere on the row goes to the callback passed in at construction.
 */
package video.social.comunidad.kalo.video.newtrending

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.x.BaseItemModel
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

class GroupCardItem(
    group: GroupInfo,
    private val onClickListener: () -> Unit
) : BaseItemModel<GroupCardItem.GroupCardViewHolder, GroupInfo>(group, R.layout.item_square_group_vertical) {

    class GroupCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: SimpleDraweeView = itemView.findViewById(R.id.avatar)
        val tag: TextView = itemView.findViewById(R.id.tag)
        val title: TextView = itemView.findViewById(R.id.title)
        val members: TextView = itemView.findViewById(R.id.members)
    }

    override val itemType: Int
        get() = 420

    override fun createViewHolder(view: View): GroupCardViewHolder {
        return GroupCardViewHolder(view)
    }

    override fun bind(holder: GroupCardViewHolder, position: Int) {
        holder.avatar.loadImageWithMaxSize(item.coverLink, 30)
        holder.title.text = item.name
        // Only counts above 1 use the plural string and the K/M shortening; 0 and 1 print the raw
        // number with the singular string.
        if (item.memberCount > 1) {
            holder.members.text = formatCount(item.memberCount) + holder.members.context.resources.getString(R.string.members)
        } else {
            holder.members.text = "${item.memberCount}${holder.members.context.resources.getString(R.string.member)}"
        }
        // A null friendExist hides the tag.
        holder.tag.visibility = if (item.friendExist == true) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            onClickListener.invoke()
        }
    }

    /**
     * Shortens large counts: 999 stays "999", 1500 gives "1.5 K" and 2500000 gives "2.5 M".
     * String.format uses the default locale, so the decimal mark may be a comma.
     */
    private fun formatCount(n: Int): String {
        return n.let {
            when {
                it < 1000 -> "$it"
                it < 1000000 -> String.format("%.1f K", it / 1000.0)
                else -> String.format("%.1f M", it / 1000000.0)
            }
        }
    }

    companion object
}
