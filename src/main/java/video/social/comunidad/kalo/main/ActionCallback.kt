/*
 * Declares a single callback with no arguments or result, invoked through onAction.
 */
package video.social.comunidad.kalo.main

interface ActionCallback {
    fun onAction()
}
