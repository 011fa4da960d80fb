/*
 * The view accessors that Kotlin Android Extensions made for layout layout_mask_effect_pop, on the
 * view that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.layout_mask_effect_pop.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R

val View.rvMaskEffects: RecyclerView get() = findViewById(R.id.rvMaskEffects)
