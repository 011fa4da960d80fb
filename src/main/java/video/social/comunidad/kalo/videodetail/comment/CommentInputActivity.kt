package video.social.comunidad.kalo.videodetail.comment

import android.os.Bundle
import video.social.comunidad.kalo.common.BaseActivity

/**
 * The comment input as a dialog-styled activity (route /video_detail/comment_input_dialog_activity),
 * for places that cannot show the input fragment; its extras are the fragment's arguments.
 */
class CommentInputActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            loadRootFragment(android.R.id.content, CommentInputFragment().apply { arguments = intent.extras })
        }
    }
}
