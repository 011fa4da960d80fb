/*
 * Stand-in for FairBid's mediation manager (an ad service that is not rebuilt). It reads the
 * mediation configuration once from the server that the system property fairbid.config.url
 * names, and runs each request through the app's own mediation: the placement's waterfall asks its
 * networks' adapters in turn (this stand-in's part), then MediateResponseParser runs the exchange
 * auction and gives the result, which is kept per placement. No network fills here, so neither
 * does a request.
 */
package com.fyber.fairbid.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.request.MediationRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.mediation.waterfall.AdUnit;
import app.mediation.waterfall.CachedFutureListener;
import app.mediation.waterfall.MediateResponseParser;
import app.mediation.waterfall.MediationContext;
import app.mediation.waterfall.MediationFailure;
import app.mediation.waterfall.NetworkFilter;
import app.mediation.waterfall.Placement;
import app.mediation.waterfall.WaterfallResponseListener;
import app.mediation.waterfall.stats.MediationStats;
import app.services.events.EventBus;
import marketplace.sdk.core.ads.network.adapter.MarketplaceNetworkAdapter;
import sdk.core.internal.tracking.result.AuctionTicket;
import sdk.internal.core.utils.AdapterHelpers;

public class MediationManager {
    /** Told on the main thread whether the request filled. */
    public interface ResultListener {
        void onResult(boolean filled);
    }

    private static final MediationManager INSTANCE = new MediationManager();

    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(16, runnable -> {
        Thread thread = new Thread(runnable, "FairBid");
        thread.setDaemon(true);
        return thread;
    });
    private final ExecutorService mainThread = new MainThreadExecutor();
    private volatile AdapterPool adapterPool;
    private final MediationStats stats = new MediationStats();
    private final PauseSignal pauseSignal = new PauseSignal();
    private final EventBus eventBus = new EventBus();
    private ContextReference contextReference;
    private volatile MediateResponseParser configuration;
    private String configurationUrl;

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    /** The app starts the SDK with its activity; the networks' adapters join a new pool. */
    public synchronized void start(Activity activity) {
        if (contextReference != null && contextReference.getApp() == activity.getApplication()) {
            return;
        }
        contextReference = new ContextReference(activity);
        configuration = null;
        adapterPool = new AdapterPool();
        adapterPool.add(new MarketplaceNetworkAdapter(contextReference));
        for (Network network : Network.values()) {
            if (network.adapterClass != null && AdapterHelpers.isClassAvailable(network.adapterClass)) {
                try {
                    adapterPool.add((NetworkAdapter) Class.forName(network.adapterClass).newInstance());
                } catch (ReflectiveOperationException e) {
                    Logger.error("Mediation - no adapter for " + network.getCanonicalName(), e);
                }
            }
        }
    }

    /** Asks for an ad of the placement (its id or its name). */
    public void request(Constants.AdType adType, String placement, ResultListener listener) {
        executor.execute(() -> {
            MediateResponseParser config = configuration();
            Placement found = config == null ? null : find(config, placement);
            if (found == null) {
                Logger.error("Mediation - no " + adType + " placement \"" + placement + "\" to ask for");
                mainThread.execute(() -> listener.onResult(false));
                return;
            }
            run(config, new MediationRequest(adType, found.id), listener);
        });
    }

    public void request(MediationRequest request) {
        executor.execute(() -> {
            MediateResponseParser config = configuration();
            if (config != null) {
                run(config, request, null);
            }
        });
    }

    /** Whether the placement's last request filled and its ad is still held (stale fills are asked again). */
    public boolean isAvailable(Constants.AdType adType, String placement) {
        MediateResponseParser config = configuration;
        Placement found = config == null ? null : find(config, placement);
        if (found == null) {
            return false;
        }
        try {
            config.refreshUnavailableAds(adType, eventBus);
            SettableFuture<MediationFailure> pending = config.getPendingResult(found.id, adType);
            boolean available = pending != null && pending.isDone() && pending.get().hasFill();
            Logger.info("Mediation - " + adType + " placement \"" + placement + "\" " + (available ? "has an ad" : "has no ad")
                    + (pending == null ? " (not asked for yet)" : ""));
            return available;
        } catch (Exception e) {
            Logger.error("Mediation - the result of " + placement + " is not readable", e);
            return false;
        }
    }

    private static Placement find(MediateResponseParser config, String placement) {
        for (Placement candidate : config.placements.values()) {
            if (candidate.name.equals(placement) || String.valueOf(candidate.id).equals(placement)) {
                return candidate;
            }
        }
        return null;
    }

    private synchronized MediateResponseParser configuration() {
        String url = System.getProperty("fairbid.config.url");
        if (configuration != null && !configurationUrl.equals(url)) {
            configuration = null;
        }
        if (configuration != null || contextReference == null || url == null) {
            if (configuration == null) {
                Logger.error("Mediation - no configuration: " + (contextReference == null ? "the SDK is not started" : "fairbid.config.url is not set"));
            }
            return configuration;
        }
        JSONObject[] json = new JSONObject[1];
        HttpClient.createHttpConnectionBuilder(url).withResponseHandler(new HttpClient.ResponseHandler() {
            @Override
            public void onResponse(int statusCode, Map<String, String> headers, String body) {
                try {
                    json[0] = statusCode == 200 ? new JSONObject(body) : null;
                } catch (JSONException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Exception error) {
                Logger.error("Mediation - the configuration at " + url + " is not readable", error);
            }
        }).build().trigger(Runnable::run);
        if (json[0] != null) {
            configurationUrl = url;
            configuration = new MediateResponseParser(json[0], adapterPool, stats, executor, contextReference,
                    new AdapterHelpers.ExchangeDataProvider() {
                    });
            for (AdapterConfiguration adapterConfiguration : configuration.getAdapterConfigurations()) {
                NetworkAdapter adapter = adapterPool.getAdapter(adapterConfiguration.network, false);
                if (adapter != null) {
                    adapter.init(adapterConfiguration, contextReference, executor, mainThread);
                }
            }
            Logger.info("Mediation - configuration read from " + url + ": placements " + configuration.placements.keySet()
                    + ", networks " + configuration.getAdapterConfigurations());
        }
        return configuration;
    }

    private void run(MediateResponseParser config, MediationRequest request, ResultListener listener) {
        Placement placement = config.getPlacement(request.placementId);
        AdUnit adUnit = placement.getPrimaryAdUnit();
        Logger.info("Mediation - " + request + ": placement \"" + placement.name + "\", ad unit \"" + adUnit.name + "\"");
        List<NetworkModel> programmatic = new ArrayList<>();
        for (NetworkModel network : adUnit.waterfall) {
            if (network.isProgrammatic()) {
                programmatic.add(network);
            }
        }
        SettableFuture<MediationFailure> result = SettableFuture.create();
        result.addListener(new CachedFutureListener(config, request.adType, placement.id, result), executor);
        result.addListener((outcome, error) -> {
            boolean filled = outcome != null && outcome.hasFill();
            Logger.info("Mediation - " + request + " finished: " + (filled ? "fill by " + outcome.winner : "no fill"));
            if (listener != null) {
                mainThread.execute(() -> listener.onResult(filled));
            }
        }, executor);
        SettableFuture<List<NetworkResult>> waterfall = SettableFuture.create();
        waterfall.addListener(new WaterfallResponseListener(config, new MediationContext(request, programmatic, config.exchangeData),
                placement, pauseSignal, result, request), executor);
        boolean capped = !accepted(placement.cappingRules, 0, placement.id) || !accepted(adUnit.frequencyLimits, 1, adUnit.id);
        waterfall.set(capped ? new ArrayList<>() : runWaterfall(request, placement, adUnit));
    }

    private boolean accepted(List<NetworkFilter> limits, int level, int id) {
        for (NetworkFilter limit : limits) {
            if (!limit.accept(id, stats)) {
                Logger.info("Mediation - frequency limit reached (level " + level + ", id " + id + ")");
                return false;
            }
        }
        return true;
    }

    /** Asks the ad unit's traditional networks in turn, until one fills. */
    private List<NetworkResult> runWaterfall(MediationRequest request, Placement placement, AdUnit adUnit) {
        List<NetworkResult> results = new ArrayList<>();
        for (NetworkModel network : adUnit.waterfall) {
            if (network.isProgrammatic() || !accepted(network.frequencyLimits, 2, network.id)) {
                continue;
            }
            NetworkAdapter adapter = adapterPool.getAdapter(network.name);
            if (adapter == null || adapter.getConfiguration() == null || !started(adapter)) {
                Logger.info("Waterfall - " + network.name + " is not available here");
                continue;
            }
            FetchOptions.Builder options = FetchOptions.builder(network.name, request.adType);
            options.networkInstanceId = network.getPlacementId();
            options.placement = placement;
            DisplayOptions.Builder display = new DisplayOptions.Builder(request.adType);
            display.placementName = placement.name;
            display.networkModel = network;
            Logger.info("Waterfall - asking " + network.name + " for " + network.getPlacementId());
            SettableFuture<FetchResult> fetch = adapter.fetch(new FetchOptions(options));
            FetchResult fetched;
            try {
                fetched = fetch.get(network.getFetchTimeoutSeconds(), TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                fetched = new FetchResult(RequestFailure.TIMEOUT, e.getMessage());
            } catch (Exception e) {
                fetched = new FetchResult(RequestFailure.UNKNOWN, e.getMessage());
            }
            NetworkResult result = new NetworkResult.Builder(new AuctionTicket(fetch, adapter, new DisplayOptions(display)), fetched)
                    .setPricingValue(network.pricingValue).build();
            Logger.info("Waterfall - " + result);
            results.add(result);
            if (result.isWinner()) {
                break;
            }
        }
        return results;
    }

    private static boolean started(NetworkAdapter adapter) {
        try {
            return adapter.start().get(7, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs tasks on the app's main thread. */
    private static class MainThreadExecutor extends AbstractExecutorService {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // The boolean from Handler.post is ignored here. A command the Handler refuses, which
            // it does when the main looper is exiting, is dropped without a sign. The
            // ExecutorService contract instead throws RejectedExecutionException for a task that
            // is not accepted.
            handler.post(command);
        }

        /**
         * shutdown has an empty body here, unlike the ExecutorService contract, where shutdown
         * stops new tasks from being accepted. Tasks keep being posted to the main thread after it
         * is called. isShutdown and isTerminated stay false, awaitTermination returns false at
         * once without waiting, and shutdownNow hands back an empty list without removing anything
         * already posted.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
