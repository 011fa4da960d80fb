package video.social.comunidad.kalo.common.helper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's coin (Kalo token) count as last heard from the backend, for the screens that show it.
 */
class AppConfig private constructor() {

    private val coins = BehaviorSubject.createDefault(0)

    /** The count now and each later change. */
    fun coinUpdates(): Observable<Int> = coins

    fun getCoins(): Int = coins.value ?: 0

    fun setCoins(count: Int) = coins.onNext(count)

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
