/*
 * The view accessors that Kotlin Android Extensions made for layout layout_center_dot_tabs, on the
 * view that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.layout_center_dot_tabs.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R

val View.discreteScrollView: RecyclerView get() = findViewById(R.id.discreteScrollView)
