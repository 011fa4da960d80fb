package video.social.comunidad.kalo.video.explore

import android.content.Context
import androidx.annotation.StringRes
import video.social.comunidad.kalo.R

/**
 * The explore categories the app knows without asking the server; their names are the keys.
 */
enum class ExploreCategory(@StringRes private val titleRes: Int) {
    FEATURED(R.string.explore_featured);

    fun getTitle(context: Context): String = context.getString(titleRes)
}
