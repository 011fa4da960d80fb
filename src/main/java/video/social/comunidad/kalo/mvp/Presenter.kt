/*
 * Presenter lifecycle contract covering setup, view attach and detach, and teardown; V is only
 * taken in, M only given out.
 */
package video.social.comunidad.kalo.mvp

interface Presenter<in V, out M> {
    fun initialize()

    fun onDestroy()

    fun attachView(view: V)

    fun detachView()
}
