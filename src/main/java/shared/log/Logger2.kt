package shared.log

import timber.log.Timber

/**
 * A debug log under one tag.
 */
class Logger2 private constructor(private val tag: String) {

    fun log(message: String) = Timber.tag(tag).d(message)

    companion object {
        @JvmStatic
        fun getInstance(tag: String) = Logger2(tag)
    }
}
