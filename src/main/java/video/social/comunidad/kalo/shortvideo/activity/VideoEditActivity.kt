package video.social.comunidad.kalo.shortvideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityEditorBinding

/**
 * The editor that a recorded, picked or trimmed video goes on to: it plays the clip in a loop.
 */
class VideoEditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ActivityEditorBinding>(layoutInflater, R.layout.activity_editor, null, false)
        setContentView(binding.root)
        val player = binding.videoView
        intent.getStringExtra(EXTRA_VIDEO_PATH)?.let { path ->
            player.setVideoPath(path)
            player.setOnPreparedListener { it.isLooping = true; player.start() }
        }
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "video_path"

        /**
         * Opens the editor on the video at path; its result comes back to the activity with
         * request code 101.
         */
        fun start(activity: Activity, path: String, hashTag: String?, from: String, metaData: VideoMetaData?, resource: android.os.Parcelable?) {
            activity.startActivityForResult(Intent(activity, VideoEditActivity::class.java)
                    .putExtra(EXTRA_VIDEO_PATH, path)
                    .putExtra("hash_tag", hashTag)
                    .putExtra("from", from)
                    .putExtra("video_meta_data", metaData)
                    .putExtra("video_media_resource", resource), 101)
        }
    }
}
