/*
 * Turns a mediation configuration JSON response into SDK-wide settings, per-network fallback
 * configs, placements and adapter configurations, and then runs mediation requests against that
 * state. The constructor stores its collaborators and calls parseResponse, which fills every
 * parsed field. The other methods read those fields, so they assume parsing has finished. mediate
 * merges the waterfall results for a placement, may run an exchange auction through AuctionAgent
 * on the shared executor, picks between the auction winner and the waterfall winner, and reports
 * the outcome to analytics. refreshUnavailableAds walks the finished results in pendingAuctions
 * and requests again any placement whose winning adapter is no longer ready.
 */
package app.mediation.waterfall;

import android.text.TextUtils;
import android.util.Pair;

import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.pmn.PMNNetworkAdapter;
import com.fyber.fairbid.mediation.request.MediationRequest;

import app.mediation.config.AdTypeConfig;
import app.mediation.config.BannerConfig;
import app.mediation.config.ConfigNode;
import app.mediation.config.DefaultFallbackConfig;
import app.mediation.config.EventsConfig;
import app.mediation.config.GlobalConfig;
import app.mediation.config.InterstitialConfig;
import app.mediation.waterfall.stats.MediationStats;

import auction.AuctionAgent;

import sdk.internal.core.utils.AdapterHelpers;
import sdk.core.internal.tracking.analytics.Analytics;
import sdk.core.internal.tracking.analytics.AnalyticsEvent;
import app.services.events.EventBus;
import sdk.internal.core.mediation.placements.NetworkPlacements;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

// app.mediation.waterfall.MediateResponseParser
public class MediateResponseParser {

    /**
     * Exchange parameters converted from the response's exchange_data object; mediate hands them
     * unchanged to each AuctionAgent it builds.
     */
    public Map<String, Object> exchangeData;
    /**
     * Mediation results keyed by (ad type, placement id); getPendingResult reads it and
     * refreshUnavailableAds removes stale entries. Because it is a ConcurrentHashMap, entries can
     * be removed while iterating without a ConcurrentModificationException.
     */
    public final Map<Pair<Constants.AdType, Integer>, SettableFuture<MediationFailure>> pendingAuctions = new ConcurrentHashMap();
    public List<AdapterConfiguration> adapterConfigurations;
    public final AdapterPool adapterPool;
    public final MediationStats statsReporter;
    public final ScheduledExecutorService executor;
    /**
     * Placements by id, replaced as a whole on each parseResponse; getPlacement falls back to
     * Placement.EMPTY for ids missing here.
     */
    public Map<Integer, Placement> placements;
    /**
     * Per-network ad-type configs keyed by network name, each linked to sdkConfiguration as its
     * parent unless linking hit a cycle.
     */
    public DefaultFallbackConfig networksConfiguration;
    public String reportActiveUserUrl;
    public long sessionBackgroundTimeout;
    public GlobalConfig sdkConfiguration;
    public final AdapterHelpers.ExchangeDataProvider exchangeDataProvider;
    public final ContextReference contextReference;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediateResponseParser{");
        sb.append("adapterConfigurations=");
        sb.append(adapterConfigurations);
        sb.append(", placements=");
        sb.append(placements);
        sb.append(", exchangeData=");
        sb.append(exchangeData);
        sb.append(", reportActiveUserUrl='");
        sb.append(reportActiveUserUrl);
        sb.append('\'');
        sb.append(", sessionBackgroundTimeout=");
        sb.append(sessionBackgroundTimeout);
        sb.append('}');

        return sb.toString();
    }

    /**
     * Parsing runs inside the constructor, so the object is returned fully populated. The
     * collaborators are assigned first because parseResponse calls isPmnNetwork, which needs
     * adapterPool.
     */
    public MediateResponseParser(
            JSONObject json,
            AdapterPool adapterPool,
            MediationStats statsReporter,
            ScheduledExecutorService executor,
            ContextReference contextReference,
            AdapterHelpers.ExchangeDataProvider exchangeDataProvider
    ) {
        this.adapterPool = adapterPool;
        this.statsReporter = statsReporter;
        this.executor = executor;
        this.contextReference = contextReference;
        this.exchangeDataProvider = exchangeDataProvider;

        parseResponse(json);
    }

    /**
     * Never returns null: an unknown id is logged and answered with the shared Placement.EMPTY
     * sentinel.
     */
    public Placement getPlacement(int placementId) {
        Placement placement = this.placements.get(placementId);
        if (placement != null) {
            return placement;
        }
        Logger.debug("Could not find placement with id \"" + placementId + '\"');
        return Placement.EMPTY;
    }

    /**
     * Returns null when nothing is stored for the pair; the key is built as (adType, placementId),
     * the same order refreshUnavailableAds uses when removing.
     */
    public SettableFuture<MediationFailure> getPendingResult(int placementId, Constants.AdType adType) {
        return pendingAuctions.get(Pair.create(adType, placementId));
    }

    /**
     * Produces the final outcome for one request: the waterfall results are gathered first, then
     * an exchange auction may replace the winner. Every path through this method and the auction
     * listener ends in result.set, and setting the result triggers reportMediationResult on the
     * executor.
     */
    public final SettableFuture<MediationFailure> mediate(
        MediationContext mediationContext,
        Placement placement,
        List<NetworkResult> networkResults,
        PauseSignal pauseSignal
    ) {
        final SettableFuture<MediationFailure> result = SettableFuture.create();

        final MediationFailure mediationFailure = new MediationFailure(placement, mediationContext.request);

        // Every network result is kept, but only the first one flagged as winner becomes
        // mediationWinner and the provisional winner; later winners are recorded without changing
        // either field.
        for (NetworkResult r : networkResults) {
            mediationFailure.networkResults.add(r);
            if (r.isWinner() && mediationFailure.mediationWinner == null) {
                mediationFailure.mediationWinner = r;
                mediationFailure.winner = r;
            }
        }

        final AdUnit adUnit = placement.getPrimaryAdUnit();

        // Registered before any set call, so the analytics report runs both for the early return
        // and for the auction path.
        result.addListener(
                (fill, error) -> reportMediationResult(mediationFailure, fill, error),
                executor
        );

        // Without an exchange URL on the primary ad unit no auction can run, so the waterfall
        // outcome is final.
        if (TextUtils.isEmpty(adUnit.exchangeUrl)) {
            Logger.debug("MediateResponseParser - Cannot run auction - returning mediation result right away");
            result.set(mediationFailure);
            return result;
        }

        // The ad unit's auction timeout is multiplied by 1000 before it reaches AuctionAgent, so a
        // value of 3 becomes 3000.
        final int auctionTimeout = placement.getPrimaryAdUnit().getAuctionTimeout() * 1000;
        final AuctionAgent auctionAgent = new AuctionAgent(
                false,
                auctionTimeout,
                mediationContext,
                placement,
                adUnit,
                exchangeData,
                adapterPool,
                pauseSignal,
                executor,
                contextReference,
                exchangeDataProvider
        );

        Logger.debug("MediateResponseParser - AuctionAgent created (" + auctionAgent + ") for placement - " + placement.name + "(id: " + placement.id + ')');

        // The auction receives the same mediationFailure object, so it sees the waterfall results
        // collected above.
        final SettableFuture<NetworkResult> auctionFuture = auctionAgent.runAuction(mediationFailure);

        auctionFuture.addListener(
                (networkResult, error) -> {
                    // Copied before branching, so the end time is recorded whether the auction
                    // won, lost or failed.
                    mediationFailure.auctionEndTimeMillis = auctionAgent.endTimeMillis;

                    if (networkResult != null) {
                        // A returned result counts only if its fetch succeeded; a non-null result
                        // with a failed fetch falls through to the same fallback handling as a
                        // null result.
                        if (networkResult.getFetchResult().isSuccess()) {
                            Logger.debug("MediateResponseParser - Auction succeeded - " + networkResult);
                            mediationFailure.winner = networkResult;
                            result.set(mediationFailure);
                            return;
                        } else {
                            Logger.info("MediateResponseParser - Auction did not succeed - Error when loading ad from exchange or PMN.");
                        }
                    } else {
                        Logger.debug("MediateResponseParser - Auction failed - " + (error != null ? error.getLocalizedMessage() : "Unknown error"));
                    }

                    Logger.info("MediateResponseParser - Auction - " + (placement.mediationFallback ? "Falling back to mediation winner." : "No winner (fallback disabled)."));
                    // Read before winner can be cleared below, so it still reflects the waterfall
                    // fill when fallback is disabled.
                    final boolean hasMediationWinner = mediationFailure.hasFill();

                    // With fallback on, the waterfall winner chosen earlier stays in place; if
                    // there is a fill, an analytics event records the fallback.
                    if (placement.mediationFallback) {
                        if (hasMediationWinner) {
                            Logger.info("MediateResponseParser - Auction - Falling back to mediation winner");
                            Analytics analytics = Analytics.getInstance();
                            AnalyticsEvent event = analytics.eventFactory.createEvent(2250, 1);
                            analytics.populateEvent(event, null, mediationFailure);
                            analytics.eventQueue.enqueue(event);
                        } else {
                            Logger.info("MediateResponseParser - Auction - 'mediation_fallback' flag is true but there is no TMN fill to fall back to");
                        }
                    } else {
                        Logger.info("MediateResponseParser - Auction - 'mediation_fallback' flag is false: " + (hasMediationWinner ? "discarding TMN fill" : "no TMN fill to be discarded"));
                        // Clearing winner leaves mediationWinner and networkResults intact, but
                        // the final result carries no waterfall winner.
                        mediationFailure.winner = null;
                    }

                    result.set(mediationFailure);
                },
                executor
        );

        return result;
    }

    /**
     * Builds a multi-line debug summary: placement name, id and type, the context, each network in
     * mediationContext, and the exchange URL of the first ad unit, or "No URL found" when the
     * placement has no ad units.
     */
    public final String describeRequest(Placement placement, MediationContext mediationContext) {
        StringBuilder summary = new StringBuilder()
                .append("\n====================================================================")
                .append("\nRequested placement - ").append(placement.name).append(" (id: ").append(placement.id).append(')')
                .append(" with ad type - ").append(placement.adType)
                .append("\n--------------------------------------------------------------------").append(mediationContext);

        List<NetworkModel> programmaticNetworks = mediationContext.networks;
        StringBuilder networksSection = new StringBuilder();
        networksSection.append("\n\t");
        networksSection.append("\nProgrammatic Networks");
        networksSection.append(":");
        if (programmaticNetworks.isEmpty()) {
            networksSection.append("\n\t+-- None");
        } else {
            for (NetworkModel network : programmaticNetworks) {
                networksSection.append("\n\t");
                networksSection.append(network);
            }
        }
        summary.append(networksSection.toString()).append("\n");

        StringBuilder urlSection = new StringBuilder();
        urlSection.append("\nFyber Marketplace URL: ");
        if (!placement.adUnits.isEmpty()) {
            urlSection.append(placement.adUnits.get(0).exchangeUrl);
        } else {
            urlSection.append("No URL found");
        }

        return summary.append(urlSection.toString())
                .append("\n====================================================================").toString();
    }

    /**
     * For each finished FILL result of the given adType whose winning adapter exists but reports
     * not ready, drops the stored result, posts a Refresh event and issues an automatic new
     * request for that placement.
     */
    public void refreshUnavailableAds(
        Constants.AdType adType,
        EventBus eventBus
    ) throws InterruptedException, ExecutionException {

        for (Map.Entry<Pair<Constants.AdType, Integer>, SettableFuture<MediationFailure>> entry : pendingAuctions.entrySet()) {
            SettableFuture<MediationFailure> future = entry.getValue();
            // Unfinished futures are skipped, so get below never blocks. A future that completed
            // with an exception makes get throw ExecutionException, which ends the whole scan.
            if (!future.isDone()) {
                continue;
            }

            MediationFailure mediationFailure = future.get();

            // Only results whose reason is FILL carry a winner worth checking.
            if (mediationFailure.getReason() != MediationFailure.Reason.FILL) {
                continue;
            }

            NetworkResult winner = mediationFailure.winner;
            NetworkModel winnerNetwork = winner.getNetwork();
            NetworkAdapter networkAdapter = adapterPool.getAdapter(winnerNetwork.name);
            Constants.AdType adType1 = mediationFailure.placement.adType;
            // If adapterPool returns null for the winner's network, the entry is left untouched;
            // only an adapter that exists and reports not ready triggers the refresh.
            if (adType == adType1 && networkAdapter != null && !networkAdapter.isReady(winner.getDisplayOptions())) {
                int placementId = mediationFailure.placement.id;
                // Removed before the new request is made, so getPendingResult returns null for
                // this pair until a new result is stored.
                pendingAuctions.remove(Pair.create(adType1, placementId));
                eventBus.dispatcher.sendEvent(new EventBus.Refresh(adType, placementId));
                MediationRequest mediationRequest = new MediationRequest(adType, placementId);
                mediationRequest.isAutoRequest = true;
                MediationManager.getInstance().request(mediationRequest);
            }
        }
    }

    /**
     * Missing keys fall back to defaults. An absent sdk_configuration becomes an empty object, so
     * the interstitial, rewarded and banner configs are then built from null sub-objects.
     */
    public final void parseResponse(JSONObject json) {
        JSONObject sdkConf = json.optJSONObject("sdk_configuration");
        final GlobalConfig newSdkConf = new GlobalConfig();
        if (sdkConf == null) {
            sdkConf = new JSONObject();
        }

        JSONObject jsonInterstitial = sdkConf.optJSONObject("interstitial");
        InterstitialConfig interstitialConfig = new InterstitialConfig(jsonInterstitial);
        newSdkConf.values.put("interstitial", interstitialConfig);

        JSONObject rewardedConfig = sdkConf.optJSONObject("rewarded");
        // Rewarded reuses InterstitialConfig, so both ad types share one config shape.
        InterstitialConfig rewarded = new InterstitialConfig(rewardedConfig);
        newSdkConf.values.put("rewarded", rewarded);

        JSONObject bannerConfig = sdkConf.optJSONObject("banner");
        BannerConfig banner = new BannerConfig(bannerConfig);
        // refresh_no_fill_limit is copied raw into the banner values only when a banner object
        // exists; if the key itself is missing, opt yields null and null is stored.
        if (bannerConfig != null) {
            Object refreshNoFillLimit = bannerConfig.opt("refresh_no_fill_limit");
            banner.values.put("refresh_no_fill_limit", refreshNoFillLimit);
        }

        newSdkConf.values.put("banner", banner);

        JSONObject eventsConfig = sdkConf.optJSONObject("events");
        EventsConfig events = new EventsConfig();
        if (eventsConfig != null) {
            Object enabled = eventsConfig.opt("enabled");
            events.values.put("enabled", enabled);

            // Each disabled id becomes a string key mapped to FALSE, so [12, 40] yields "12" and
            // "40". optInt turns a non-numeric entry into 0, which disables key "0".
            JSONArray array = eventsConfig.optJSONArray("disabled_events");
            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    Object eventId = array.optInt(i);
                    events.values.put(Integer.toString((Integer) eventId), Boolean.FALSE);
                }
            }
        }
        newSdkConf.values.put("events", events);

        // Assigned before the networks are parsed, because DefaultFallbackConfig and linkParents
        // below read this field.
        this.sdkConfiguration = newSdkConf;

        JSONArray networks = json.optJSONArray("networks");
        DefaultFallbackConfig defaultFallbacks = new DefaultFallbackConfig(sdkConfiguration);
        if (networks != null) {
            int size = networks.length();
            for (int i = 0; i < size; ++i) {
                JSONObject network = networks.optJSONObject(i);
                // Entries that are not objects or have an empty name are skipped; a repeated name
                // overwrites the earlier config.
                if (network != null) {
                    String name = network.optString("name");
                    if (!TextUtils.isEmpty(name)) {
                        JSONObject configuration = network.optJSONObject("configuration");
                        AdTypeConfig adTypeConfig = AdTypeConfig.parse(configuration);
                        try {
                            adTypeConfig.linkParents(sdkConfiguration);
                        } catch (ConfigNode.CycleException e) {
                            Logger.format("Network %s will not have fallback to SDK configurations", name);
                        }
                        defaultFallbacks.values.put(name, adTypeConfig);
                    }
                }
            }
        }

        this.networksConfiguration = defaultFallbacks;

        JSONArray in = json.optJSONArray("placements");

        // Placements are parsed against both configs, so sdkConfiguration and
        // networksConfiguration must already be set.
        Map<Integer, Placement> parsed = Placement.parsePlacements(in, sdkConfiguration, networksConfiguration);
        this.placements = parsed;

        // Collects, per network name, each non-empty network placement id from each ad unit's
        // waterfall, sorted by ad type; the map feeds AdapterConfiguration.fromJsonArray below.
        HashMap<String, NetworkPlacements> networkPlacements = new HashMap<>();
        Collection<Placement> placements = parsed.values();

        for (Placement placement : placements) {
            List<AdUnit> adUnits = placement.adUnits;

            for(AdUnit adUnit : adUnits) {
                List<NetworkModel> adNetworks = adUnit.waterfall;

                for(NetworkModel network : adNetworks) {
                    String placementId = network.getPlacementId();
                    if (!placementId.isEmpty()) {
                        String adNetwork = network.name;
                        NetworkPlacements currentPlacements = networkPlacements.get(adNetwork);

                        if (currentPlacements == null) {
                            currentPlacements = new NetworkPlacements();
                            networkPlacements.put(adNetwork, currentPlacements);
                        }

                        // grouped by the ad type's ordinal
                        switch (placement.adType.ordinal()) {
                            // The case numbers follow the declaration order of Constants.AdType.
                            // Reordering its constants changes which list an id lands in, and any
                            // other ordinal adds to none of these three lists.
                            case 1:
                                currentPlacements.bannerPlacementIds.add(placementId);
                                break;
                            case 2:
                                currentPlacements.interstitialPlacementIds.add(placementId);
                                break;
                            case 3:
                                currentPlacements.rewardedPlacementIds.add(placementId);
                                break;
                        }

                        // This is independent of the ad-type lists above, so a PMN network's id is
                        // recorded in pmnPlacementIds as well as in its ad-type list.
                        if (isPmnNetwork(network)) {
                            currentPlacements.pmnPlacementIds.add(placementId);
                        }
                    }
                }
            }
        }

        // Built from the raw networks array, which is null when the response has no networks key.
        this.adapterConfigurations = AdapterConfiguration.fromJsonArray(networks, networkPlacements);
        this.exchangeData = AdapterHelpers.jsonToMap(json.optJSONObject("exchange_data"));
        // report_active_user_url stays null when absent; session_background_timeout defaults to
        // 1800.
        this.reportActiveUserUrl = json.optString("report_active_user_url", null);
        this.sessionBackgroundTimeout = json.optLong("session_background_timeout", 1800L);
    }

    /**
     * If adapterPool returns null for the name, the instanceof test is false. parseResponse calls
     * this method, so adapterPool must be assigned before parsing.
     */
    public final boolean isPmnNetwork(NetworkModel network) {
        // Both conditions must hold: the pooled adapter is a PMN adapter and the model is
        // programmatic.
        return adapterPool.getAdapter(network.name, false) instanceof PMNNetworkAdapter && network.isProgrammatic();
    }

    public GlobalConfig getSdkConfiguration() {
        return this.sdkConfiguration;
    }

    /**
     * Ignores fill and error and reports from the captured mediationFailure, the same object the
     * result was set with. Latency is the current time minus request.startedAt: a request started
     * at 10000 and reported at 10350 gives 350. Fill and no-fill differ only in the event id.
     */
    private void reportMediationResult(
            MediationFailure mediationFailure,
            MediationFailure fill,
            Throwable error
    ) {
        if (mediationFailure.hasFill()) {
            Analytics analytics = Analytics.getInstance();
            long latency = System.currentTimeMillis() - mediationFailure.request.startedAt;
            AnalyticsEvent event = analytics.eventFactory.createEvent(2290, 2);
            analytics.populateEvent(event, null, mediationFailure);
            event.params.put("latency", latency);
            event.params.put("tta", mediationFailure.placement.getPrimaryAdUnit().getTta());
            analytics.eventQueue.enqueue(event);
        } else {
            Analytics analytics = Analytics.getInstance();
            long latency = System.currentTimeMillis() - mediationFailure.request.startedAt;
            AnalyticsEvent event = analytics.eventFactory.createEvent(2291, 2);
            analytics.populateEvent(event, null, mediationFailure);
            event.params.put("latency", latency);
            event.params.put("tta", mediationFailure.placement.getPrimaryAdUnit().getTta());
            analytics.eventQueue.enqueue(event);
        }
    }

    public List<AdapterConfiguration> getAdapterConfigurations() {
        return this.adapterConfigurations;
    }
}
