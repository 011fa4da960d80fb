/*
 * Sends debug and verbose messages to Timber, untagged or through Tagged, which sets its tag
 * before every call because a Timber tag lasts one call. Nothing appears unless a Timber tree is
 * planted.
 */
package logging.core

import timber.log.Timber

/**
 * The app's debug log, plain or under a tag.
 */
object Logger2 {

    class Tagged(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)

        fun debug(message: String) = Timber.tag(tag).d(message)

        fun verbose(message: String) = Timber.tag(tag).v(message)
    }

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)
}
