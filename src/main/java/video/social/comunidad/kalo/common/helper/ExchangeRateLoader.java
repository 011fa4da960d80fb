/*
 * Fetches exchange rates from the API on an IO thread. On the main thread it then stores them
 * through AppPreferences.saveExchangeRates, logs each currency rate, and runs the optional
 * callback. Errors go to AppLogger.recordException, and the callback is skipped in that case.
 */
package video.social.comunidad.kalo.common.helper;

import android.annotation.SuppressLint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.core.Logger2;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.retrofit.baseresponse.ExchangeRateResponse;

public class ExchangeRateLoader {

    /**
     * The returned subscription is discarded, so callers cannot cancel the request; runnable may
     * be null.
     */
    @SuppressLint("CheckResult")
    public static void fetchExchangeRates(Runnable runnable) {
        KaloApplication.getInstance()
                .getComponent()
                .getExchangeRateApi()
                .getExchangeRates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .subscribe(response -> {
                    AppPreferences.saveExchangeRates(response);
                    for (String key : response.rates.keySet()) {
                        Logger2.log("rates:" + key + ", " + response.rates.get(key));
                    }
                    if (runnable!= null) {
                        runnable.run();
                    }
                }, AppLogger::recordException);
    }
}
