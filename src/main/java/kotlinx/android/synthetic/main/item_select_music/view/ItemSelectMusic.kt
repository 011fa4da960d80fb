/*
 * The view accessors that Kotlin Android Extensions made for layout item_select_music, on the view
 * that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.item_select_music.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.shortvideo.R

val View.ivMusicCover: SimpleDraweeView get() = findViewById(R.id.ivMusicCover)
val View.ivPause: ImageView get() = findViewById(R.id.ivPause)
val View.tvMusicTitle: TextView get() = findViewById(R.id.tvMusicTitle)
val View.tvMusicInfo: TextView get() = findViewById(R.id.tvMusicInfo)
val View.layoutSelectStatus: FrameLayout get() = findViewById(R.id.layoutSelectStatus)
val View.tvSelectStatus: TextView get() = findViewById(R.id.tvSelectStatus)
