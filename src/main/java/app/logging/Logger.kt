/*
 * Forwards a message to Timber at debug level.
 */
package app.logging

import timber.log.Timber

object Logger {

    fun debug(message: String) = Timber.d(message)
}
