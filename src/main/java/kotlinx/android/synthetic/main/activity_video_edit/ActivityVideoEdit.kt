/*
 * The view accessors that Kotlin Android Extensions made for layout activity_video_edit
 * (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.activity_video_edit

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.videotrim.VideoRangeSeekBar

val Activity.videoRangeSeekBar: VideoRangeSeekBar get() = findViewById(R.id.videoRangeSeekBar)
val Activity.ivBack: View get() = findViewById(R.id.ivBack)
val Activity.rvVideoTrimFrames: RecyclerView get() = findViewById(R.id.rvVideoTrimFrames)
val Activity.uVideoView: VideoView get() = findViewById(R.id.uVideoView)
val Activity.tvDuration: TextView get() = findViewById(R.id.tvDuration)
