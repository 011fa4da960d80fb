package video.social.comunidad.kalo.network.api

import io.reactivex.Single
import video.social.comunidad.kalo.retrofit.baseresponse.ExchangeRateResponse

/**
 * The exchange rates of the currencies the app shows money in, against the US dollar, as the
 * backend's v1/exchange_rates gives them.
 */
class ExchangeRateApi(private val service: KaloServiceApi) {

    fun getExchangeRates(): Single<ExchangeRateResponse> = service.exchangeRates().map { it.data }
}
