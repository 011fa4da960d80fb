/*
 * The view accessors that Kotlin Android Extensions made for layout activity_sign_in_tutorial
 * (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.activity_sign_in_tutorial

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.welcome.signuptutorial.view.CustomIndicator

val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.indicator: CustomIndicator get() = findViewById(R.id.indicator)
val Activity.btn_layout: View get() = findViewById(R.id.btn_layout)
val Activity.btn_continue: TextView get() = findViewById(R.id.btn_continue)
val Activity.btn_signin: TextView get() = findViewById(R.id.btn_signin)
val Activity.btn_start: TextView get() = findViewById(R.id.btn_start)
val Activity.progress_layout: View get() = findViewById(R.id.progress_layout)
