/*
 * Click listener that opens the profile of a resource's user, passing the user hash and the
 * sound-list tracking location to the router.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.View
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

internal class UserProfileClickListener(private val resource: VideoMediaResource) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With a null or empty hash the tap does nothing.
        if (resource.userHash.isNullOrEmpty()) {
            return
        }
        com.alibaba.android.arouter.d.a_2.c()
            .a("/user_profile/user_profile")
            .withString("ARG_TARGET_USER_HASH", resource.userHash)
            .withSerializable("video_tracking_location", ProfileLocation.sound_list)
            .navigation()
    }
}
