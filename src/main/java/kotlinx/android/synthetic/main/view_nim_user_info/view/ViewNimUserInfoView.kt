/*
 * The view accessors that Kotlin Android Extensions made for layout view_nim_user_info, on the
 * view that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.view_nim_user_info.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.uikit.R
import video.social.comunidad.kalo.core.widget.FlowLayout

val View.flowlayout: FlowLayout get() = findViewById(R.id.flowlayout)
val View.llNimUserInfoClose: LinearLayout get() = findViewById(R.id.llNimUserInfoClose)
val View.ivAvator: SimpleDraweeView get() = findViewById(R.id.ivAvator)
val View.ivKalo: ImageView get() = findViewById(R.id.ivKalo)
val View.tvBio: TextView get() = findViewById(R.id.tvBio)
