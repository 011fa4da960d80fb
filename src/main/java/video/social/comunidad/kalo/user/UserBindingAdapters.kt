package video.social.comunidad.kalo.user

import android.widget.TextView
import video.social.comunidad.kalo.core.widget.label.SocialLabelView
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * Binding adapters of user rows.
 */
object UserBindingAdapters {

    /**
     * The name a user goes by: the user name, else the Kalo id.
     */
    @JvmStatic
    fun bindUserText(view: TextView, user: KaloUser?) {
        view.text = user?.userName?.takeIf { it.isNotBlank() } ?: user?.kaloId.orEmpty()
    }

    @JvmStatic
    fun bindUserLabel(view: SocialLabelView, user: KaloUser?) {
        view.bind(user?.gender, user?.showAge, user?.age?.toIntOrNull() ?: -1, user?.labels?.joinToString(" · "))
    }
}
