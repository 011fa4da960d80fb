/*
 * View-side contract that takes a model of type P through bindModel and is released through
 * onRelease.
 */
package video.social.comunidad.kalo.mvp

interface ViewContract<in P> {
    fun bindModel(m: P)

    fun onRelease()
}
