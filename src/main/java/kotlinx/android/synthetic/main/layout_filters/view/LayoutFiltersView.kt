/*
 * The view accessors that Kotlin Android Extensions made for layout layout_filters, on the view
 * that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.layout_filters.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R

val View.rvFilters: RecyclerView get() = findViewById(R.id.rvFilters)
