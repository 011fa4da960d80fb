package video.social.comunidad.kalo.binding

import androidx.databinding.DataBindingComponent
import video.social.comunidad.kalo.tutorial.ViewBinder
import video.social.comunidad.kalo.video.feeds.CountFormatter

/**
 * The binding component of the app's bindings: one ViewBinder serves them all.
 */
class AppBindingComponent : DataBindingComponent {
    private val viewBinder = ViewBinder()

    private val countFormatter = CountFormatter()

    override fun getViewBindingAdapters(): ViewBinder = viewBinder

    override fun getCountFormatter(): CountFormatter = countFormatter
}
