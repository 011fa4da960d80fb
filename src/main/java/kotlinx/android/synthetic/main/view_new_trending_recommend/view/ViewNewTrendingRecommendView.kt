/*
 * The view accessors that Kotlin Android Extensions made for layout view_new_trending_recommend,
 * read from its root view (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.view_new_trending_recommend.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.widget.label.SocialLabelView

val View.avatar: SimpleDraweeView get() = findViewById(R.id.avatar)

val View.name: TextView get() = findViewById(R.id.name)

val View.label: SocialLabelView get() = findViewById(R.id.label)

val View.iv_kalo: ImageView get() = findViewById(R.id.iv_kalo)
