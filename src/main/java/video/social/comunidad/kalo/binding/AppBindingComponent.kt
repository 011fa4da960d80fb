package video.social.comunidad.kalo.binding

import androidx.databinding.DataBindingComponent
import video.social.comunidad.kalo.tutorial.ViewBinder

/**
 * The binding component of the app's bindings: one ViewBinder serves them all.
 */
class AppBindingComponent : DataBindingComponent {
    private val viewBinder = ViewBinder()

    override fun getViewBindingAdapters(): ViewBinder = viewBinder
}
