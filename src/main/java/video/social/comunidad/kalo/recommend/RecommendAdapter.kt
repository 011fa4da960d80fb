package video.social.comunidad.kalo.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * A row of suggested users' cards, each with a follow button, ending in a "View all" card.
 * from says where the row is: 1 the follow feed (the card tells why the user is suggested, and
 * offers "not interested"), 2 nearby (it tells how far the user is).
 */
class RecommendAdapter(
        private val context: Context?,
        private val listener: RecommendClickListener,
        private val from: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RecommendClickListener {
        fun onUserClick(userHash: String, userName: String?)

        fun onViewAllClick()

        fun onFollowClick(isFollow: Boolean, userHash: String, userName: String?)

        /** The user is not interested in this suggestion (offered in the follow feed's row). */
        fun onNotInterestedClick(userHash: String) {}
    }

    private val users = ArrayList<KaloUser>()

    fun setData(list: List<KaloUser>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks the user at position followed or not, in this row and in the list it was made from.
     */
    fun updateFollowState(position: Int, followed: Boolean, list: List<KaloUser>?) {
        list?.getOrNull(position)?.youFollowed = followed
        users.getOrNull(position)?.let {
            it.youFollowed = followed
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = if (users.isEmpty()) 0 else users.size + 1

    override fun getItemViewType(position: Int): Int =
            if (position < users.size) R.layout.item_recommend_user else R.layout.item_recommend_view_all

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = users.getOrNull(position)
        if (user == null) {
            holder.itemView.setOnClickListener { listener.onViewAllClick() }
            return
        }
        val view = holder.itemView
        view.findViewById<KaloSimpleDraweeView>(R.id.avatar).loadImageWithMaxSize(user.profileUrl, 64)
        view.findViewById<TextView>(R.id.name).text = user.userName
        view.findViewById<TextView>(R.id.tvRelation).text = if (from == 2) user.dist else user.relationShip
        val follow = view.findViewById<TextView>(R.id.tvFollow)
        follow.setText(if (user.youFollowed) R.string.recommend_following else R.string.recommend_follow)
        val hash = user.userHash ?: run {
            follow.setOnClickListener(null)
            view.setOnClickListener(null)
            view.findViewById<TextView>(R.id.tvNotInterested).apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            return
        }
        follow.setOnClickListener { listener.onFollowClick(!user.youFollowed, hash, user.userName) }
        view.setOnClickListener { listener.onUserClick(hash, user.userName) }
        view.findViewById<TextView>(R.id.tvNotInterested).apply {
            visibility = if (from == 1) View.VISIBLE else View.GONE
            setOnClickListener { listener.onNotInterestedClick(hash) }
        }
    }
}
