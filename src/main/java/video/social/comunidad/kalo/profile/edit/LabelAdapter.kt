/*
 * Builds the chip list once, in the constructor, from the given user, so a changed user needs a
 * new adapter. Each chip is a plain padded TextView with the label background.
 */
package video.social.comunidad.kalo.profile.edit

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The chips under a profile's bio: gender, age (when the user shows it), city, then the user's
 * labels.
 */
class LabelAdapter(user: KaloUser, isMyProfile: Boolean, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A missing gender, a hidden or blank age, and a blank city are left out; the user's labels
     * follow unchanged.
     */
    private val labels = listOfNotNull(
        genderText(user.gender),
        user.age?.takeIf { user.showAge && it.isNotBlank() },
        user.city?.takeIf { it.isNotBlank() }
    ) + user.labels.orEmpty()

    /**
     * Gender 0, or any value past the end of the string array, yields no chip.
     */
    private fun genderText(gender: Int) = context.resources.getStringArray(R.array.profile_genders).getOrNull(gender)
        ?.takeIf { gender > 0 }

    override fun getItemCount() = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            setBackgroundResource(R.drawable.bg_profile_label)
            setPadding(16, 4, 16, 4)
            // Margin params leave 8 px after each chip and 4 px above and below it.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(0, 4, 8, 4) }
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = labels[position]
    }
}
