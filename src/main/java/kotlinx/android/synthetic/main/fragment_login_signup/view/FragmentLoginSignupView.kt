/*
 * The view accessors that Kotlin Android Extensions made for layout fragment_login_signup, read
 * from its root view (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.fragment_login_signup.view

import android.view.View
import android.widget.ImageView
import video.social.comunidad.kalo.R

val View.closeIv: ImageView get() = findViewById(R.id.closeIv)
