package video.social.comunidad.kalo.wallet

import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.common.helper.AppConfig
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The signed-in user's wallet balance, fetched from the backend; each balance fetched also sets
 * the coin count the app shows (AppConfig).
 */
class BalanceManager(private val api: KaloServiceApi) {

    fun fetchBalance(onSuccess: (Balance) -> Unit, onError: (String?) -> Unit): Disposable =
            api.getBalance().simpleSubscribeData({ balance ->
                balance.kaloToken?.let { AppConfig.getInstance().setCoins(it) }
                onSuccess(balance)
            }, { error -> onError(error.message) })
}
