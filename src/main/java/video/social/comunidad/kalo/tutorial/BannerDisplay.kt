/*
 * Loads a banner into a SimpleDraweeView at a 0.8 screen-width factor, taking either an image
 * string or a Banner's image field.
 */
package video.social.comunidad.kalo.tutorial

import android.content.Context
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth
import video.social.comunidad.kalo.retrofit.schema.Banner

fun SimpleDraweeView.displayBanner(context: Context?, path: Any?) {
    if (context != null) {
        try {
            // A null context or any other path type loads nothing; load errors are printed, not
            // thrown.
            when (path) {
                is String -> {
                    loadImageAccordingToScreenWidth(path, 0.8f)
                }
                is Banner -> loadImageAccordingToScreenWidth(path.image, 0.8f)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
