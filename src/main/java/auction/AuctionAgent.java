/*
 * Runs one exchange auction for a placement and delivers its outcome through resultFuture.
 * runAuction records the start time and arms a deadline that fails the future with a
 * TimeoutException. It then builds a JSON request from user, privacy, device, location, unit and
 * waterfall data, posts it on the executor, and blocks until the reply arrives or the deadline
 * passes. processExchangeResponse classifies the reply by its ad type header and validates it. It
 * then either completes the future with the waterfall's local winner or hands a marketplace or
 * programmatic bid to a FetchTask, whose callback sets the final result. The timeout, request
 * errors, validation and fetch callbacks all write into the same resultFuture.
 */
package auction;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.http.FairBidHttpUtils;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.http.requests.DefaultUserAgentProvider;
import com.fyber.fairbid.http.requests.JsonPostBodyProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.pmn.PMNNetworkAdapter;
import com.fyber.fairbid.mediation.pmn.PMNNetworkInfo;
import com.fyber.fairbid.sdk.ads.PMNAd;
import com.fyber.fairbid.user.Gender;
import com.fyber.fairbid.user.UserInfo;

import auction.AuctionResponse.Invalid;
import auction.AuctionResponse.ResponseType;
import auction.AuctionResponse.Valid;
import auction.AuctionResponse.ValidationResult;
import sdk.core.internal.common.concurrency.FutureBridge;
import sdk.internal.core.utils.AdapterHelpers;
import sdk.core.internal.tracking.analytics.Analytics;
import sdk.core.internal.tracking.analytics.AnalyticsEvent;
import sdk.core.internal.tracking.analytics.payload.AnalyticsLambda;
import sdk.core.internal.tracking.TrackingUrls;
import app.mediation.config.TmnTimeoutConfig;
import sdk.core.internal.mediation.request.AuctionContext;
import app.mediation.waterfall.AdUnit;
import app.mediation.waterfall.MediationContext;
import app.mediation.waterfall.MediationFailure;
import app.mediation.waterfall.Placement;
import sdk.core.internal.bid.ExchangeBid;
import marketplace.sdk.core.ads.network.adapter.MarketplaceNetworkAdapter;
import platform.device.info.provider.impl.DeviceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the inputs for one auction, plus the shared future and timing fields that FetchTask and
 * FetchCallback read back through their agent reference.
 */
public class AuctionAgent {
    /**
     * The single outcome of the auction. The timeout listener, request error handling, validation,
     * the TMN branch and FetchCallback all complete this same future. The timeout and error paths
     * use the boolean from setException so they log analytics only when their own call completed
     * it.
     */
    public final SettableFuture<NetworkResult> resultFuture = SettableFuture.create();
    public final boolean testMode;

    /**
     * startTimeMillis is set in runAuction and anchors the deadline. endTimeMillis is written by
     * the onResult listener whenever resultFuture completes, whether by value or by exception.
     */
    public long startTimeMillis, endTimeMillis;
    /**
     * The total auction budget, shared by the scheduled timeout and the blocking wait on the HTTP
     * response; both measure it from startTimeMillis.
     */
    public final long timeoutMillis;
    public final MediationContext waterfall;
    public final Placement placement;
    public final AdUnit unit;
    public final Map<String, Object> exchangeData;
    public final AdapterPool adapterPool;
    public final PauseSignal pauseSignal;
    public final ScheduledExecutorService executor;
    public final ContextReference contextReference;
    public final AdapterHelpers.ExchangeDataProvider timeSource;
    /**
     * Adds the placement name and ad type to log lines; FetchTask and FetchCallback log through
     * this same prefixer.
     */
    public final LogPrefixer logger;

    public AuctionAgent(boolean testMode, long timeoutMillis, MediationContext waterfall, Placement placement,
                        AdUnit unit, Map<String, Object> exchangeData, AdapterPool adapterPool,
                        PauseSignal pauseSignal, ScheduledExecutorService executor,
                        ContextReference contextReference, AdapterHelpers.ExchangeDataProvider timeSource) {
        this.testMode = testMode;
        this.timeoutMillis = timeoutMillis;
        this.waterfall = waterfall;
        this.placement = placement;
        this.unit = unit;
        this.exchangeData = exchangeData;
        this.adapterPool = adapterPool;
        this.pauseSignal = pauseSignal;
        this.executor = executor;
        this.contextReference = contextReference;
        this.timeSource = timeSource;
        this.logger = new LogPrefixer(placement.getName(), placement.getAdType(), this);
    }

    /**
     * Listener for the deadline future from scheduleTimeout. It acts only when that future reports
     * a Throwable. The auction is then failed with a TimeoutException wrapping the cause, and the
     * timeout analytics are logged only if this call is the one that completed resultFuture.
     */
    private void onAuctionTimeout(MediationFailure failure, NetworkResult result, Throwable th) {
        if (th != null && resultFuture.setException(new TimeoutException("Auction timeout - " + th))) {
            Analytics.getInstance().logAuctionTimeout(failure);
        }
    }

    /**
     * Registered first in runAuction, so endTimeMillis is stamped whenever resultFuture completes;
     * the value and the error are not looked at.
     */
    private void onResult(NetworkResult value, Throwable th) {
        endTimeMillis = System.currentTimeMillis();
    }

    /**
     * Waits up to 7 seconds for an adapter's start future. An interruption, execution failure or
     * timeout fails the agent's resultFuture with a TimeoutException whose message names the
     * adapter and the cause. It then returns false so FetchTask.execute stops before fetching;
     * true means the start future completed in time.
     */
    public static boolean awaitAdapterStart(AuctionAgent auctionAgent, NetworkAdapter adapter, SettableFuture future) {
        boolean completed = false;
        try {
            future.get(7L, TimeUnit.SECONDS);
            completed = true;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            String errorMessage = String.format(Locale.ENGLISH, "Timeout of %d seconds occurred while starting adapter %s for banners - %s", 7, adapter.getCanonicalName(), e.getLocalizedMessage());
            Logger.debug(auctionAgent.logger.prefix(errorMessage));
            auctionAgent.resultFuture.setException(new TimeoutException(errorMessage));
        }
        return completed;
    }

    /**
     * Time left before the auction deadline, negative once the deadline has passed. Example: start
     * 10,000, timeout 5,000 and now 12,500 give 15,000 - 12,500 = 2,500 ms. The value only means
     * something after runAuction has set startTimeMillis.
     */
    public final long getRemainingTimeMillis() {
        return (startTimeMillis + timeoutMillis) - System.currentTimeMillis();
    }

    /**
     * Drives the whole auction and returns resultFuture. The calling thread blocks while waiting
     * for the exchange reply, for at most the remaining time. The returned future can still be
     * pending when a marketplace or programmatic bid was handed to a FetchTask, which completes it
     * later.
     */
    public SettableFuture<NetworkResult> runAuction(MediationFailure failure) {
        // Added before any other work so endTimeMillis is recorded even when the auction fails
        // early.
        resultFuture.addListener(this::onResult, executor);

        Logger.debug(logger.prefix("go"));

        // Must come before scheduleTimeout and the request wait, because both compute the
        // remaining time from this value. Left at its default of zero, the deadline would already
        // lie in the past.
        startTimeMillis = System.currentTimeMillis();

        scheduleTimeout(failure);

        // Collects PMN info for each waterfall network whose adapter exists and is a
        // PMNNetworkAdapter. Networks without an adapter are skipped silently, and non-PMN
        // adapters are only logged. The list feeds the pmn_bids section below.
        List<PMNNetworkInfo> pmnNetworks = new ArrayList<>();
        for (NetworkModel network : waterfall.networks) {
            NetworkAdapter adapter = adapterPool.getAdapter(network.name);
            if (adapter != null) {
                if (adapter instanceof PMNNetworkAdapter) {
                    PMNNetworkInfo pmnNetworkInfo = ((PMNNetworkAdapter) adapter).getPMNNetworkInfo(network, this.placement.adType);
                    if (pmnNetworkInfo != null) {
                        pmnNetworks.add(pmnNetworkInfo);
                    }
                } else {
                    Logger.debug(logger.prefix("NetworkModel[ " + network.name + "] is defined as PMN, but does not support it!"));
                }
            }
        }

        // The marketplace adapter's SDK context supplies the device data for the request and,
        // further down, the user agent.
        MarketplaceNetworkAdapter marketplaceAdapter = (MarketplaceNetworkAdapter) adapterPool.getAdapter(Network.FYBERMARKETPLACE.getCanonicalName());
        DeviceContext deviceContext = marketplaceAdapter.sdkContext.getDeviceContext();
        ContextReference contextReference = this.contextReference;
        ExchangeRequestParams requestParams = new ExchangeRequestParams(deviceContext);

        // Each request section is built in its own try block, with the section put into
        // requestJson as its last step. A JSONException therefore leaves out only that section,
        // and the other sections are still sent.
        JSONObject clientParams = new JSONObject();
        try {
            Integer age = UserInfo.getAgeFromBirthdate();
            // Age is sent only when the birthdate yields a non-null, non-negative value; otherwise
            // the key is omitted.
            if (age != null && age.intValue() >= 0) {
                clientParams.put("age", age);
            }
            Gender gender = UserInfo.getGender();
            // Only male and female are sent as gender codes; any other or null gender omits the
            // key.
            if (gender == Gender.MALE || gender == Gender.FEMALE) {
                clientParams.put("gender", gender.code);
            }
            // A system property can inject a distributor id; when it is unset or empty, the key is
            // left out.
            String distributorId = System.getProperty("fairbid.exchange.testEnvironmentConfiguration.portal");
            if (!TextUtils.isEmpty(distributorId)) {
                clientParams.put("distributor_id", distributorId);
            }
            clientParams.put("bundle_id", requestParams.deviceInfo.getBundleId());
            clientParams.put("android_advertising_id", requestParams.deviceInfo.getAdvertisingId());
            JSONObject privacyParams = new JSONObject();
            // Privacy values come from the app's private shared preferences file (mode 0).
            SharedPreferences privacyPreferences = contextReference.getApp().getSharedPreferences("fairbid.privacy", 0);
            // Consent is true only when the stored int is exactly 1. A missing entry reads as -1
            // and so sends false.
            privacyParams.put("gdpr_privacy_consent", privacyPreferences.getInt("gdpr_consent", -1) == 1);
            // The consent string and the US privacy string are added only when they are stored;
            // absent keys are omitted rather than sent as null.
            String gdprConsentString = privacyPreferences.getString("gdpr_consent_string", null);
            if (gdprConsentString != null) {
                privacyParams.put("gdpr_consent_string", gdprConsentString);
            }
            String usPrivacyString = privacyPreferences.getString("iab_us_privacy_string", null);
            if (usPrivacyString != null) {
                privacyParams.put("us_privacy", usPrivacyString);
            }
            privacyParams.put("do_not_track", requestParams.deviceInfo.isDoNotTrack().booleanValue());
            clientParams.put("privacy", privacyParams);
            String rawUserId = UserInfo.getRawUserId();
            if (!TextUtils.isEmpty(rawUserId)) {
                clientParams.put("publisher_supplied_user_id", rawUserId);
            }
            requestParams.requestJson.put("client_params", clientParams);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting client params to json", e);
        }

        // Each SDK capability list becomes a JSON array only when it is non-null; an empty list
        // still produces an empty array.
        JSONObject sdkParams = new JSONObject();
        try {
            List<Integer> apiFrameworks = requestParams.sdkInfo.getApiFrameworks();
            if (apiFrameworks != null) {
                JSONArray array = new JSONArray();
                for (Integer api : apiFrameworks) {
                    array.put(api);
                }
                sdkParams.put("api", array);
            }
            List<Integer> protocols = requestParams.sdkInfo.getProtocols();
            if (protocols != null) {
                JSONArray array = new JSONArray();
                for (Integer protocol : protocols) {
                    array.put(protocol);
                }
                sdkParams.put("protocols", array);
            }
            List<String> mimeTypes = requestParams.sdkInfo.getMimeTypes();
            if (mimeTypes != null) {
                JSONArray array = new JSONArray();
                for (String mimeType : mimeTypes) {
                    array.put(mimeType);
                }
                sdkParams.put("mimes", array);
            }
            requestParams.requestJson.put("sdk_params", sdkParams);
        } catch (JSONException | NumberFormatException e) {
            Logger.error("ExchangeRequestParams - Error when converting sdk params to json", e);
        }

        JSONObject deviceParams = new JSONObject();
        try {
            deviceParams.put("height", requestParams.deviceInfo.getHeight());
            deviceParams.put("width", requestParams.deviceInfo.getWidth());
            deviceParams.put("language", requestParams.deviceInfo.getLanguage());
            deviceParams.put("device_model", requestParams.deviceInfo.getDeviceModel());
            List<String> inputLanguages = requestParams.deviceInfo.getInputLanguages();
            if (inputLanguages != null) {
                JSONArray array = new JSONArray();
                for (String inputLanguage : inputLanguages) {
                    array.put(inputLanguage);
                }
                deviceParams.put("input_languages", array);
            }
            requestParams.requestJson.put("device_params", deviceParams);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting device params to json", e);
        }

        JSONObject locationParams = new JSONObject();
        try {
            locationParams.put("mobile_country_code", requestParams.deviceInfo.getMobileCountryCode());
            locationParams.put("mobile_network_code", requestParams.deviceInfo.getMobileNetworkCode());
            locationParams.put("network", requestParams.deviceInfo.getNetworkType());
            locationParams.put("latitude_longitude", requestParams.deviceInfo.getLatitudeLongitude());
            locationParams.put("vertical_accuracy", requestParams.deviceInfo.getVerticalAccuracy());
            locationParams.put("horizontal_accuracy", requestParams.deviceInfo.getHorizontalAccuracy());
            locationParams.put("time_accuracy", requestParams.deviceInfo.getTimeAccuracy());
            locationParams.put("carrier", requestParams.deviceInfo.getCarrier());
            requestParams.requestJson.put("location_params", locationParams);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting location params to json", e);
        }

        // request_params carries the protocol version, the secure flag and the supported ad types.
        // demand_test_ad is set here when the PMN test-mode property equals PMN_ENABLED, and again
        // below when testMode is on.
        JSONObject requestOptions = new JSONObject();
        try {
            if (TextUtils.equals(System.getProperty("fairbid.exchange.testEnvironmentConfiguration.pmnTestMode"), "PMN_ENABLED")) {
                requestOptions.put("demand_test_ad", true);
            }
            requestOptions.put("version", "2.2.0-fairbid-3.2.0");
            // secure is 1 when cleartext HTTP is not permitted, and 0 otherwise.
            requestOptions.put("secure", !FairBidHttpUtils.isCleartextPermitted() ? 1 : 0);
            requestOptions.put("supported_types_bitwise", requestParams.sdkInfo.getSupportedTypesBitwise());
            requestParams.requestJson.put("request_params", requestOptions);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting client params to json", e);
        }

        int placementId = placement.id;
        int unitId = unit.id;
        JSONObject unitParams = new JSONObject();
        try {
            unitParams.put("app_version", requestParams.deviceInfo.getAppVersion());
            unitParams.put("placement_id", placementId);
            unitParams.put("unit_id", unitId);
            requestParams.requestJson.put("unit_params", unitParams);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting unit params to json", e);
        }

        List<NetworkModel> networks = waterfall.networks;
        Map<String, Object> exchangeData = this.exchangeData;
        // mediation_auction_data combines the local waterfall result (mediation_bids built from
        // the failure), the PMN bids for the networks collected above, and the caller's exchange
        // data map copied into a JSONObject.
        JSONObject auctionData = new JSONObject();
        try {
            auctionData.put("mediation_bids", requestParams.buildMediationBids(failure));
            auctionData.put("pmn_bids", requestParams.buildPmnBids(networks, pmnNetworks));
            auctionData.put("exchange_data", new JSONObject(exchangeData));
            requestParams.requestJson.put("mediation_auction_data", auctionData);
        } catch (JSONException e) {
            Logger.error("ExchangeRequestParams - Error when converting mediation auction data to json", e);
        }

        // testMode adds demand_test_ad to the existing request_params object, so keys set earlier,
        // such as version and secure, are kept.
        if (testMode) {
            try {
                JSONObject testRequestOptions = (JSONObject) requestParams.requestJson.get("request_params");
                if (testRequestOptions == null) {
                    testRequestOptions = new JSONObject();
                }
                testRequestOptions.put("demand_test_ad", true);
                requestParams.requestJson.put("request_params", testRequestOptions);
            } catch (JSONException e) {
                Logger.error("ExchangeRequestParams - Error when converting request params to json", e);
            }
        }

        JsonPostBodyProvider postBodyProvider = new JsonPostBodyProvider(requestParams.requestJson);
        // A non-empty system property overrides the ad unit's exchange URL.
        String endpoint = System.getProperty("fairbid.exchange.endpoint");
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = this.unit.exchangeUrl;
        }
        SettableFuture<ExchangeResponse> future = SettableFuture.create();
        ExchangeResponseHandler responseHandler = new ExchangeResponseHandler(future);

        Logger.debug("Requesting " + placement.adType.toString().toLowerCase(Locale.ENGLISH) + " from Fyber Marketplace - " + endpoint);

        // Enqueues an analytics event tied to the failure's request id before the HTTP request
        // goes out.
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = analytics.eventFactory.createEvent(2240, 1);
        event.requestId = analytics.resolveRequestId(failure.id);
        event.payload = new AnalyticsLambda(failure.getPayload());
        analytics.eventQueue.enqueue(event);

        DefaultUserAgentProvider userAgentProvider = new DefaultUserAgentProvider(marketplaceAdapter.sdkContext);
        // The request runs on the executor. Its response handler completes future, which the wait
        // below reads.
        HttpClient.createHttpConnectionBuilder(endpoint)
                .withResponseHandler(responseHandler)
                .withPostBodyProvider(postBodyProvider)
                .withUserAgentProvider(userAgentProvider)
                .build()
                .trigger(executor);
        try {
            // Waits no longer than the time left before the shared deadline, so the request wait
            // and the scheduled timeout expire at the same deadline. A null response sets nothing
            // here, which leaves resultFuture to the scheduled timeout.
            ExchangeResponse response = future.get(getRemainingTimeMillis(), TimeUnit.MILLISECONDS);
            if (response != null) {
                logger.log("Request success - returned response - %s", response.body.toString());
                processExchangeResponse(response, failure);
            }
        } catch (TimeoutException e2) {
            // The request deadline was reached and the TimeoutException fails the auction. The
            // timeout analytics are logged only if this call completed resultFuture, so they are
            // not logged twice when the scheduled timeout fired first.
            Logger.debug(logger.prefix("Auction request timed out"));
            if (resultFuture.setException(e2)) {
                Analytics.getInstance().logAuctionTimeout(failure);
            }
        } catch (InterruptedException | ExecutionException e) {
            logger.log("Auction - exception performing the request %s", e.getLocalizedMessage());

            // HTTP 204 marks a no-fill reply. It is only logged for automation here, and it still
            // fails the auction below.
            boolean isNoFill = responseHandler.statusCode == 204;
            if (isNoFill) {
                Logger.automation("Auction finished with no fill for " + failure.request.adType);
            }

            if (resultFuture.setException(e)) {
                int statusCode = responseHandler.statusCode;
                // A status in 200..299 with no handler error counts as success. For example, 204
                // with no error sends no event, while 500 enqueues one carrying status_code 500.
                boolean requestSucceed = statusCode >= 200 && statusCode < 300 && responseHandler.error == null;
                if (!requestSucceed) {
                    analytics = Analytics.getInstance();
                    event = analytics.eventFactory.createEvent(2252, 1);
                    event.requestId = analytics.resolveRequestId(failure.id);
                    event.params.put("status_code", Integer.valueOf(responseHandler.statusCode));
                    event.payload = new AnalyticsLambda(failure.getPayload());
                    analytics.eventQueue.enqueue(event);
                }
            }
        } catch (JSONException e3) {
            // Raised by processExchangeResponse. This covers a missing markup or pmn key, and a
            // PMN parse failure that is rethrown after logging.
            logger.log("Error parsing the response - %s", e3.getLocalizedMessage());
            resultFuture.setException(e3);
        }
        // Returned whether or not it is complete yet; callers wait on it for the outcome.
        return resultFuture;
    }

    /**
     * Turns an exchange reply into the auction outcome. The response type comes from the headers,
     * and the tracking URLs and price come from the body. After validation, resultFuture is either
     * completed here (TMN and invalid replies) or a fetch is started for a marketplace or
     * programmatic bid. It throws JSONException for replies that lack markup or pmn data, and
     * runAuction turns that into a failed future.
     */
    public final void processExchangeResponse(ExchangeResponse response, MediationFailure failure) throws JSONException {
        JSONObject json = response.body;
        Map<String, String> headers = response.headers;
        // The session id becomes the impression id on the results built from this reply, both here
        // and in FetchCallback.
        String sessionId = headers.get("X-IA-Session");
        Integer adType = null;
        // A missing or non-numeric ad type header leaves adType null. That maps to UNKNOWN, which
        // fails validation.
        String exchangeAdType = headers.get("X-IA-Ad-Type");
        if (!TextUtils.isEmpty(exchangeAdType)) {
            try {
                adType = Integer.parseInt(exchangeAdType);
            } catch (NumberFormatException e) {
                adType = null;
            }
        }
        // The exchange reports the kind of fill as a numeric ad type header
        ResponseType responseType;
        if (adType == null) {
            responseType = ResponseType.UNKNOWN;
        } else {
            int exchangeAdTypeInt = adType;
            switch (exchangeAdTypeInt) {
                // Codes 4, 6 and 8 are all marketplace fills. Any code other than these, 11 and 14
                // becomes UNKNOWN.
                case 4:
                case 6:
                case 8:
                    responseType = ResponseType.FMP;
                    break;
                case 11:
                    responseType = ResponseType.PMN;
                    break;
                case 14:
                    responseType = ResponseType.TMN;
                    break;
                default:
                    responseType = ResponseType.UNKNOWN;
                    break;
            }
        }
        TrackingUrls auctionResultTrackingUrls;
        // For marketplace fills, only the completion URL is taken from the body, and impression
        // and click come from the empty set. Other types take all three URLs from the body.
        if (responseType == ResponseType.FMP) {
            TrackingUrls seedTrackingUrls = TrackingUrls.EMPTY;
            TrackingUrls responseTrackingUrls = TrackingUrls.fromJson(json);
            auctionResultTrackingUrls = new TrackingUrls(seedTrackingUrls.impressionUrl, seedTrackingUrls.clickUrl, responseTrackingUrls.completionUrl);
        } else {
            auctionResultTrackingUrls = TrackingUrls.fromJson(json);
        }
        // The price is read from the auction section and defaults to 0.0 when absent.
        double pricingValue = AdapterHelpers.getSection(json, "auction").optDouble("pricing_value", 0.0d);

        AuctionResponse auctionResponse = null;
        // A TMN reply carries only the session, the tracking URLs and the price; no ad content is
        // parsed.
        if (responseType == ResponseType.TMN) {
            auctionResponse = new AuctionResponse(sessionId, auctionResultTrackingUrls, pricingValue, responseType);
        } else {
            // hasAd is true whenever an ad key exists, even if its value is not an object. In that
            // case contentJson falls back to an empty object.
            boolean contentExists = json.has("ad");
            JSONObject auction = json.optJSONObject("auction");
            JSONObject fallbackJson = json.optJSONObject("mediation_fallback");
            // Fallback tracking URLs exist only when the reply has a mediation_fallback object.
            // They are null otherwise, which skips the fallback branch further down.
            TrackingUrls fallbackTrackingUrls = fallbackJson != null ? TrackingUrls.fromJson(fallbackJson) : null;
            JSONObject contentJson = null;
            if (json.has("ad")) {
                try {
                    contentJson = json.getJSONObject("ad");
                } catch (JSONException e) {
                    contentJson = new JSONObject();
                }
            } else {
                contentJson = new JSONObject();
            }
            // markup stays null when the ad object lacks it, and validation then throws.
            String markup = contentJson.optString("markup", null);
            if (responseType == ResponseType.FMP) {
                // Marketplace metadata comes from response headers and ends up on the
                // NetworkResult that FetchCallback builds. The ad network header becomes the
                // demand source.
                String advertiserDomain = headers.get("X-IA-Adomain");
                String creativeId = headers.get("X-IA-Creative-ID");
                String cid = headers.get("X-IA-Campaign-ID");
                String networkName = headers.get("X-IA-AdNetwork");
                auctionResponse = new AuctionResponse(sessionId, auctionResultTrackingUrls, advertiserDomain, creativeId, cid, networkName, pricingValue, contentExists, auction, responseType, fallbackTrackingUrls, markup);
            } else if (responseType == ResponseType.PMN) {
                // For PMN the content is the pmn object instead of ad, again with an empty object
                // when it is missing or malformed.
                if (json.has("pmn")) {
                    try {
                        contentJson = json.getJSONObject("pmn");
                    } catch (JSONException e2) {
                        contentJson = new JSONObject();
                    }
                } else {
                    contentJson = new JSONObject();
                }
                auctionResponse = new AuctionResponse(sessionId, auctionResultTrackingUrls, contentJson, pricingValue, contentExists, auction, responseType, fallbackTrackingUrls, markup);
            } else {
                auctionResponse = new AuctionResponse();
            }
        }

        // TMN fills only need tracking URLs, exchange fills need markup, auction data and the ad itself
        ValidationResult validationResult;
        switch (auctionResponse.responseType) {
            case TMN:
                if (TextUtils.isEmpty(auctionResponse.trackingUrls.impressionUrl)) {
                    validationResult = new Invalid("Missing tracking impression url");
                } else if (TextUtils.isEmpty(auctionResponse.trackingUrls.clickUrl)) {
                    validationResult = new Invalid("Missing tracking click url");
                } else {
                    validationResult = new Valid();
                }
                break;
            case UNKNOWN:
                validationResult = new Invalid("There was an error retrieving the ad type from the response");
                break;
            default:
                // A missing markup is thrown rather than returned as Invalid, so it surfaces
                // through runAuction's JSONException handler.
                if (auctionResponse.markup == null) {
                    throw new JSONException("Missing 'markup' key from the response");
                }
                if (auctionResponse.auction == null) {
                    validationResult = new Invalid("Missing 'auction' key from the response");
                } else if (!auctionResponse.hasAd) {
                    validationResult = new Invalid("Missing 'ad' key from the response");
                } else {
                    if (auctionResponse.responseType == ResponseType.PMN && auctionResponse.pmn == null) {
                        throw new JSONException("Missing 'pmn' key from the response");
                    }
                    validationResult = new Valid();
                }
                break;
        }
        // An invalid reply fails the auction with the validation message and starts no fetch.
        if (!validationResult.isValid()) {
            resultFuture.setException(new Exception(validationResult.getMessage()));
            return;
        }

        // Compares by reference, so only the shared EMPTY instance skips the log line.
        if (TrackingUrls.EMPTY != auctionResponse.trackingUrls) {
            Logger.automation(String.format(
                    "[%s] Tracking URLs: impression=%s click=%s completion=%s",
                    failure.request.adType.name(),
                    auctionResponse.trackingUrls.impressionUrl,
                    auctionResponse.trackingUrls.clickUrl,
                    auctionResponse.trackingUrls.completionUrl
            ));
        }

        responseType = auctionResponse.responseType;
        // A TMN reply is resolved with the local waterfall winner, which gets the exchange
        // tracking URLs and session id and becomes the auction result. Without a local fill there
        // is nothing to return, so the auction fails.
        if (responseType == ResponseType.TMN) {
            if (failure.hasLocalFill()) {
                if (failure.mediationWinner != null) {
                    failure.mediationWinner.setTrackingUrls(auctionResponse.trackingUrls);
                }
                if (failure.mediationWinner != null) {
                    failure.mediationWinner.setImpressionId(auctionResponse.sessionId);
                }
                Logger.automation("Auction finished with a TMN fill for " + failure.request.adType);
                resultFuture.set(failure.mediationWinner);
                return;
            } else {
                resultFuture.setException(new Exception("Auction replied with a TMN fill but there is no local TMN fill"));
                return;
            }
        } else if (auctionResponse.fallbackTrackingUrls != null) {
            if (failure.mediationWinner != null) {
                failure.mediationWinner.setTrackingUrls(auctionResponse.fallbackTrackingUrls);
            }
            if (failure.mediationWinner != null) {
                failure.mediationWinner.setImpressionId(auctionResponse.sessionId);
            }
        }

        if (responseType == ResponseType.PMN) {
            try {
                JSONObject pmnJson = auctionResponse.pmn;
                // The PMN ad is built from the markup, the pmn data and the price. A parse error
                // is logged as a failure and rethrown to runAuction.
                processProgrammaticResponse(PMNAd.fromPmnDataResponse(auctionResponse.markup, pmnJson, auctionResponse.pricingValue), failure, auctionResponse);
            } catch (JSONException e) {
                Analytics.getInstance().logFailure(null, failure, "There was a problem parsing the json for a programmatic response");
                throw e;
            }
        } else if (responseType == ResponseType.FMP) {
            // Marketplace bids are fetched through a network model created here rather than taken
            // from the waterfall. It has instance id -1, the unit id and placement name, empty
            // lists and settings, the bid's price, and a TMN timeout config parsed from an empty
            // JSON object.
            ExchangeBid exchangeBid = new ExchangeBid(response.body, response.headers, auctionResponse.pricingValue);
            double bidPricingValue = exchangeBid.pricingValue;
            NetworkModel network = new NetworkModel(Network.FYBERMARKETPLACE.getCanonicalName(), -1,
                    NetworkModel.MediationType.FYBER_MARKET_PLACE, this.unit.id, this.placement.name, Collections.emptyList(),
                    Collections.emptyMap(), bidPricingValue, TmnTimeoutConfig.parse(new JSONObject()));
            NetworkAdapter adapter = adapterPool.getAdapter(network.name);
            if (adapter != null) {
                FetchOptions.Builder fetchOptionsBuilder = FetchOptions.builder(network.name, this.placement.adType);
                fetchOptionsBuilder.networkInstanceId = network.getPlacementId();
                fetchOptionsBuilder.isAuction = true;
                fetchOptionsBuilder.exchangeBid = exchangeBid;
                fetchOptionsBuilder.placement = this.placement;
                // The auction context, holding the waterfall auction data and the failure, is
                // attached only when the adapter is the marketplace one.
                if (adapter.getCanonicalName().equals(Network.FYBERMARKETPLACE.getCanonicalName())) {
                    fetchOptionsBuilder.auctionContext = new AuctionContext(waterfall.auctionData, failure);
                }
                FetchOptions fetchOptions = new FetchOptions(fetchOptionsBuilder);
                Constants.AdType placementAdType = this.placement.adType;
                DisplayOptions.Builder displayOptionsBuilder = new DisplayOptions.Builder(placementAdType);
                displayOptionsBuilder.placementName = this.placement.name;
                displayOptionsBuilder.networkModel = network;
                DisplayOptions displayOptions = new DisplayOptions(displayOptionsBuilder);
                Logger.debug(logger.prefix("processExchangeResponse [" + displayOptions.getAdType() + "]"));
                // The ad network header value from the reply becomes the demand source on the
                // final result.
                startNetworkRequest(adapter, network, fetchOptions, displayOptions, failure, auctionResponse, auctionResponse.adNetwork);
            } else {
                // Without a marketplace adapter the bid cannot be fetched, so the auction fails.
                resultFuture.setException(new Exception("Exchange adapter is missing"));
            }
        }
    }

    /**
     * Hands the fetch to a FetchTask that runs under the agent's pause signal and executor. The
     * task's FetchCallback later completes resultFuture with the fetch outcome.
     */
    public final void startNetworkRequest(NetworkAdapter adapter, NetworkModel network, FetchOptions fetchOptions, DisplayOptions displayOptions, MediationFailure failure, AuctionResponse auctionResponse, String demandSource) {
        Logger.debug(this.logger.prefix("startNetworkRequest called for adapter: " + adapter.getCanonicalName() + "[" + fetchOptions.getAdType() + "]"));
        new FetchTask(this, this.pauseSignal, this.executor, adapter, fetchOptions, network, failure, displayOptions, auctionResponse, demandSource).run();
    }

    /**
     * Matches a programmatic bid to its adapter and waterfall network, then fetches it the same
     * way as a marketplace bid. The adapter is looked up by the ad's PMN id, and the network by
     * the adapter's canonical name. If either lookup fails, analytics are logged and the auction
     * fails with a message.
     */
    public final void processProgrammaticResponse(PMNAd pmnAd, MediationFailure failure, AuctionResponse auctionResponse) {
        Logger.debug(this.logger.prefix("processProgrammaticResponse called for : [" + pmnAd + "]"));

        String pmnId = pmnAd.getPmnId();
        NetworkAdapter adapter = this.adapterPool.getAdapter(pmnId);
        // instanceof is also false for a null adapter, so an unknown PMN id ends in the
        // adapter-not-found branch at the bottom.
        if (adapter instanceof PMNNetworkAdapter) {
            String networkCanonicalName = adapter.getCanonicalName();
            Iterator<NetworkModel> it = this.waterfall.networks.iterator();
            NetworkModel network = null;
            // The first waterfall network with the adapter's canonical name is used; later
            // duplicates are ignored.
            while (it.hasNext()) {
                NetworkModel candidate = it.next();
                if (networkCanonicalName.equals(candidate.name)) {
                    network = candidate;
                    break;
                }
            }
            if (network != null) {
                PMNNetworkAdapter programmaticNetworkAdapter = (PMNNetworkAdapter) adapter;
                PMNNetworkInfo pmnNetworkInfo = programmaticNetworkAdapter.getPMNNetworkInfo(network, this.placement.adType);
                // With PMN info, the ad gets that placement id and an analytics event is logged.
                // Without it, a failure is logged but the fetch still starts, and the ad's
                // placement id is not set here.
                if (pmnNetworkInfo != null) {
                    pmnAd.setPlacementId(pmnNetworkInfo.placementId);
                    Analytics analytics = Analytics.getInstance();
                    AnalyticsEvent event = analytics.eventFactory.createEvent(2260, 1);
                    analytics.populateEvent(event, network, failure);
                    analytics.eventQueue.enqueue(event);
                } else {
                    Analytics.getInstance().logFailure(network, failure, "The programmatic network does not have a placement ID to request");
                }
                FetchOptions.Builder fetchOptionsBuilder = FetchOptions.builder(network.name, this.placement.adType);
                fetchOptionsBuilder.networkInstanceId = network.getPlacementId();
                fetchOptionsBuilder.isAuction = true;
                fetchOptionsBuilder.pmnAd = pmnAd;
                fetchOptionsBuilder.placement = this.placement;
                FetchOptions fetchOptions = new FetchOptions(fetchOptionsBuilder);
                Constants.AdType placementAdType = this.placement.adType;
                DisplayOptions.Builder displayOptionsBuilder = new DisplayOptions.Builder(placementAdType);
                displayOptionsBuilder.placementName = this.placement.name;
                displayOptionsBuilder.networkModel = network;
                DisplayOptions displayOptions = new DisplayOptions(displayOptionsBuilder);
                Logger.debug(this.logger.prefix("processExchangeAdResponseProgrammatic success for network: " + pmnId + " [" + displayOptions.getAdType() + "]"));
                // The demand source reads as the adapter's marketing name followed by " bidder".
                startNetworkRequest(adapter, network, fetchOptions, displayOptions, failure, auctionResponse, programmaticNetworkAdapter.getMarketingName() + " bidder");
                return;
            }
            // Reached only when no waterfall network matched the adapter's canonical name.
            Analytics.getInstance().logFailure(null, failure, "The waterfall doesn't contain this network as a programmatic one");
            Logger.debug(this.logger.prefix("There was an issue retrieving the proper network configuration from the waterfall"));
            this.resultFuture.setException(new Exception("There was an issue retrieving the proper network configuration from the waterfall"));
            return;
        }
        Analytics.getInstance().logFailure(null, failure, "The programmatic adapter could not be found");
        String errorMessage = "processExchangeAdResponseProgrammatic cannot find PMN adapter for " + pmnId;
        Logger.debug(this.logger.prefix(errorMessage));
        this.resultFuture.setException(new Exception(errorMessage));
    }

    /**
     * Arms the auction deadline. It is called right after startTimeMillis is set, so the delay is
     * about the full budget: a 3,000 ms timeout schedules roughly 3,000 ms. The listener on the
     * returned deadline future runs onAuctionTimeout on the executor.
     */
    public final void scheduleTimeout(MediationFailure failure) {
        long auctionRemaining = (startTimeMillis + this.timeoutMillis) - System.currentTimeMillis();
        logger.log("setting timeout for %d millis", Long.valueOf(auctionRemaining));
        FutureBridge.withTimeout(resultFuture, executor, auctionRemaining, TimeUnit.MILLISECONDS)
                .addListener((result, error) -> this.onAuctionTimeout(failure, result, error), executor);
    }
}
