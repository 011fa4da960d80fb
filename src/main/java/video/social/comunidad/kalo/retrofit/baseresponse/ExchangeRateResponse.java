/*
 * Holds an exchange-rate response body: the JSON "rates" object is read into a map from string
 * keys to double values.
 */
package video.social.comunidad.kalo.retrofit.baseresponse;

import java.util.Map;

public class ExchangeRateResponse {

    public Map<String, Double> rates;
}
