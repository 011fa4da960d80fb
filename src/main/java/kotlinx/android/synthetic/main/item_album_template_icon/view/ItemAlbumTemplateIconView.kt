/*
 * The view accessors that Kotlin Android Extensions made for layout item_album_template_icon, on
 * the view that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.item_album_template_icon.view

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.shortvideo.R

val View.ivAlbumTemplateIcon: SimpleDraweeView get() = findViewById(R.id.ivAlbumTemplateIcon)
