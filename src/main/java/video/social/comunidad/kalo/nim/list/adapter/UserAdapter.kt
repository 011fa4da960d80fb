/*
 * Shows the given users as item_chat_user rows with avatar and name, rebinding everything on each
 * new list, and passes a tapped row's user to the callback.
 */
package video.social.comunidad.kalo.nim.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.nim.bean.RecentUserInfo

/**
 * The users to share with: friends, then followed users, each group headed at its first row
 * (identity 0 or 1). A tap hands the user to onClick.
 */
class UserAdapter(private val onClick: (RecentUserInfo) -> Unit) : RecyclerView.Adapter<UserAdapter.Holder>() {

    private var users: List<RecentUserInfo> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.tv_user_group)
        val avatar: SimpleDraweeView = view.findViewById(R.id.iv_user_avatar)
        val name: TextView = view.findViewById(R.id.tv_user_name)
    }

    fun setData(list: List<RecentUserInfo>) {
        // Copying keeps later changes to the caller's list out of the rows until setData runs
        // again.
        users = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        // Rows are recycled, so visibility is reset on each bind; identity 2, say, gets GONE even
        // if the view last showed a header.
        holder.header.visibility = if (user.identity == 0 || user.identity == 1) View.VISIBLE else View.GONE
        // Any identity other than 0 gets the following title, though it is only visible for 1.
        holder.header.setText(if (user.identity == 0) R.string.chat_user_friends else R.string.chat_user_following)
        holder.avatar.setImageURI(user.profileUrl)
        holder.name.text = user.userName
        // Replaced on each bind so a reused row hands over its current user.
        holder.itemView.setOnClickListener { onClick(user) }
    }
}
