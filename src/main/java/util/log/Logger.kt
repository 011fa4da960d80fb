/*
 * Gives one-line tagged debug logging through Timber; each log call sets the tag again, since a
 * Timber tag lasts one call.
 */
package util.log

import timber.log.Timber

/**
 * Tagged debug logging: Logger.tag("x").log("message").
 */
object Logger {

    class Tagged internal constructor(private val tag: String) {
        fun log(message: String) {
            Timber.tag(tag).d(message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)
}
