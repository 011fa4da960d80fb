package app.logging

import timber.log.Timber

/**
 * Logs failures that the app recovers from.
 */
object Logger2 {

    fun log(throwable: Throwable) = Timber.e(throwable)
}
