package app.logging

import timber.log.Timber

/**
 * Logs failures that the app recovers from, and the steps of long jobs.
 */
object Logger2 {

    fun log(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun warn(message: String) = Timber.w(message)

    fun info(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)
}
