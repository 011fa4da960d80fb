/*
 * Opens the profile screen through ARouter for the resource's user hash and tags the visit with
 * ProfileLocation.sound_list; a null or empty hash makes the tap do nothing.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

internal class UserProfileClickListener(private val resource: VideoMediaResource) : View.OnClickListener {

  override fun onClick(v: View) {
    if (resource.userHash.isNullOrEmpty()) return
    ARouter.getInstance().build("/user_profile/user_profile")
        .withString("ARG_TARGET_USER_HASH", resource.userHash)
        .withSerializable("video_tracking_location", ProfileLocation.sound_list)
        .navigation()
  }
}
