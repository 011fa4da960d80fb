/*
 * Stand-in for FairBid's network adapter base (an ad service that is not rebuilt): starts a
 * network's SDK once, fetches its ads, keeps the loaded ones (until they expire) and the last
 * failure for each placement. A network's adapter says how its own SDK is started and asked.
 */
package com.fyber.fairbid.mediation.abstr;

import android.util.Pair;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import sdk.internal.core.mediation.DisabledReason;
import sdk.internal.core.mediation.expiry.CachedAdExpiryListener;

/**
 * Starts a network once and tracks its fetches: start() is synchronized and keeps one future,
 * running onInit then onStart and settling true, or false once a ConfigurationError is logged, so
 * later calls get that same future. fetch() settles on executorService after performNetworkFetch
 * answers: a thrown error becomes an UNKNOWN failure, and any failure is stored as the key's last
 * failure. A loaded ad replaces the cached one and clears the failure; when it expires, it is
 * dropped only if it is still the cached one and is fetched again while shouldRefetchOnExpire
 * holds. Keys join ad type and id with a slash.
 */
public abstract class NetworkAdapter {

    /** The network's configuration does not let it start. */
    public static class ConfigurationError extends Exception {
        public ConfigurationError(String message) {
            super(message);
        }
    }

    public ScheduledExecutorService executorService;
    /** Runs on the app's main thread. */
    public ExecutorService uiThreadExecutorService;
    private AdapterConfiguration configuration;
    private ContextReference contextReference;
    private SettableFuture<Boolean> started;
    private final Map<String, CachedAd> cachedAds = new ConcurrentHashMap<>();
    private final Map<String, FetchFailure> lastFailures = new ConcurrentHashMap<>();

    /** What the SDK hands the adapter before it starts. */
    public void init(AdapterConfiguration configuration, ContextReference contextReference,
                     ScheduledExecutorService executorService, ExecutorService uiThreadExecutorService) {
        this.configuration = configuration;
        this.contextReference = contextReference;
        this.executorService = executorService;
        this.uiThreadExecutorService = uiThreadExecutorService;
    }

    public abstract Network getNetwork();

    public abstract void onInit() throws ConfigurationError;

    public abstract void onStart();

    public abstract SettableFuture<DisplayableFetchResult> performNetworkFetch(FetchOptions fetchOptions);

    public String getCanonicalName() {
        return getNetwork().getCanonicalName();
    }

    public String getMarketingName() {
        return getNetwork().getMarketingName();
    }

    public AdapterConfiguration getConfiguration() {
        return configuration;
    }

    public ContextReference getContextReference() {
        return contextReference;
    }

    /** Starts the network once: true when it started, false when its configuration refused. */
    public synchronized SettableFuture<Boolean> start() {
        if (started == null) {
            started = SettableFuture.create();
            try {
                onInit();
                onStart();
                started.set(true);
            } catch (ConfigurationError e) {
                Logger.error(getCanonicalName() + " did not start - " + e.getMessage());
                started.set(false);
            }
        }
        return started;
    }

    public SettableFuture<FetchResult> fetch(FetchOptions fetchOptions) {
        SettableFuture<FetchResult> result = SettableFuture.create();
        String key = key(fetchOptions.getAdType(), fetchOptions.getNetworkInstanceId());
        performNetworkFetch(fetchOptions).addListener((fetched, error) -> {
            FetchFailure failure = error != null ? new FetchFailure(RequestFailure.UNKNOWN, error.getMessage()) : fetched.fetchFailure;
            if (failure != null) {
                lastFailures.put(key, failure);
                result.set(new FetchResult(failure));
                return;
            }
            CachedAd ad = fetched.cachedAd;
            cachedAds.put(key, ad);
            lastFailures.remove(key);
            ad.setExpiryListener((CachedAdExpiryListener) refetch -> {
                cachedAds.remove(key, ad);
                if (shouldRefetchOnExpire(ad)) {
                    fetch(fetchOptions);
                }
            });
            result.set(new FetchResult());
        }, executorService);
        return result;
    }

    /** Whether the network still holds the ad loaded for these options. */
    public boolean isReady(DisplayOptions displayOptions) {
        return cachedAds.containsKey(key(displayOptions.getAdType(), displayOptions.networkModel.getPlacementId()));
    }

    public FetchFailure getLastFetchFailure(DisplayOptions displayOptions) {
        return lastFailures.get(key(displayOptions.getAdType(), displayOptions.networkModel.getPlacementId()));
    }

    private static String key(Constants.AdType adType, String placementId) {
        return adType + "/" + placementId;
    }

    public boolean shouldRefetchOnExpire(CachedAd cachedAd) {
        return true;
    }

    public boolean isOnBoard() {
        return true;
    }

    // What a network tells about itself (none of it is asked in this stand-in).

    public List<String> getActivities() {
        return Collections.emptyList();
    }

    public DisabledReason getAdapterDisabledReason() {
        return null;
    }

    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.noneOf(Constants.AdType.class);
    }

    public boolean areCredentialsAvailable() {
        return false;
    }

    public EnumSet<Constants.AdType> getConfiguredAdTypeCapabilities() {
        return EnumSet.noneOf(Constants.AdType.class);
    }

    public List<String> getCredentialsInfo() {
        return Collections.emptyList();
    }

    public int getIconResource() {
        return 0;
    }

    public int getInstanceNameResource() {
        return 0;
    }

    public String getMarketingVersion() {
        return "";
    }

    public List<String> getPermissions() {
        return Collections.emptyList();
    }

    public Pair<String, Boolean> getTestModeState() {
        return null;
    }

    public boolean hasTestMode() {
        return false;
    }

    public void setGdprConsent(int gdprStatus) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setTestMode(boolean enabled) {
    }
}
