/*
 * The view accessors that Kotlin Android Extensions made for layout
 * item_choose_album_template_video, on the view that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.item_choose_album_template_video.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.sw926.bombplayer.BombPlayer
import video.social.comunidad.kalo.shortvideo.R

val View.bombPlayer: BombPlayer get() = findViewById(R.id.bombPlayer)
val View.ivVideoRetry: ImageView get() = findViewById(R.id.ivVideoRetry)
val View.pbLoadVideo: ProgressBar get() = findViewById(R.id.pbLoadVideo)
val View.ivVideoCover: SimpleDraweeView get() = findViewById(R.id.ivVideoCover)
val View.ivPlayButton: ImageView get() = findViewById(R.id.ivPlayButton)
