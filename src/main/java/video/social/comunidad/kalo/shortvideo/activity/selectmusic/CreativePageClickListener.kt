/*
 * Click listener that opens the creative video page through ARouter, passing the tapped resource's
 * id as the detail id and "original" as the page type.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

internal class CreativePageClickListener(private val resource: VideoMediaResource) : View.OnClickListener {

  override fun onClick(v: View) {
    ARouter.getInstance().build("/app/creative_video")
        .withInt("creative_page_detail_id", resource.id)
        .withString("creative_page_type", "original")
        .navigation()
  }
}
