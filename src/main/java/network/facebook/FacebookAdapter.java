/*
 * Connects the Facebook Audience Network SDK to the FairBid mediation layer. It reports the ad
 * types, permissions, activities and test settings the network has, and loads interstitial,
 * rewarded and banner ads on request. performNetworkFetch creates the SDK ad object and a listener
 * bound to a per-fetch state, and the listener turns SDK callbacks into that state's futures and
 * event streams. A successful load yields a cached-ad wrapper whose show call hands those same
 * streams to the caller in an AdDisplay. onInit reads placements, expiry and the bidder token,
 * which later fetches and bid info depend on.
 */
package network.facebook;

import mediation.adapters.common.ads.banner.options.BannerOptions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fyber.fairbid.ads.CreativeSize;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.ads.banner.SupportedCreativeSizes;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.http.FairBidHttpUtils;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.MediationResult;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.pmn.PMNNetworkAdapter;
import com.fyber.fairbid.mediation.pmn.PMNNetworkInfo;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.sdk.R;
import com.fyber.fairbid.sdk.ads.PMNAd;

import sdk.core.internal.common.concurrency.FutureBridge;
import sdk.internal.core.mediation.DisabledReason;
import sdk.internal.core.mediation.expiry.CachedAdExpiryListener;
import sdk.internal.core.mediation.placements.NetworkPlacements;
import sdk.internal.core.utils.AdapterHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds adapter-wide state: configured ad types, expiry settings, the rewarded-support flag and
 * the bidder token. These are set in onInit or filled on first use, and the inner classes reach
 * them through the enclosing instance.
 */
public class FacebookAdapter extends PMNNetworkAdapter {


    /**
     * Base for loaded interstitial and rewarded ads. Subclasses supply isReady and showAd. show
     * wires the fetch state's streams into an AdDisplay and then triggers the SDK, and the
     * constructor arms the optional expiry timer.
     */
    public abstract class CachedFacebookAd implements CachedAd {

        public final FetchState fetchState;
        public final PMNAd pmnAd;

        public CachedFacebookAd(FetchState fetchState, PMNAd pmnAd) {
            this.fetchState = fetchState;
            this.pmnAd = pmnAd;

            // The timer is armed when the wrapper is built, which happens when the SDK reports a
            // load; with default settings it fires 3600 seconds later.
            if (isExpiryEnabled(FacebookAdapter.this)) {
                Logger.debug("FacebookAdapter - Setting up expiry: " + getExpirySeconds(FacebookAdapter.this));
                ScheduledExecutorService scheduledExecutor = getScheduledExecutor(FacebookAdapter.this);
                scheduledExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The task reads expiryListener only when it runs, so setExpiryListener
                        // must have been called before the delay elapses. The listener must also
                        // be a CachedAdExpiryListener for the cast to succeed.
                        Logger.debug("FacebookAdapter - Expiry hit");
                        ((CachedAdExpiryListener) expiryListener).onAdExpired(false);
                    }
                }, getExpirySeconds(FacebookAdapter.this), TimeUnit.SECONDS);
            } else {
                Logger.debug("FacebookAdapter - Expiry disabled, ad cached permanently");
            }
        }

        /**
         * Set through setExpiryListener after construction and read only by the expiry task.
         */
        public ExpiryListener expiryListener;

        @Override
        public void setExpiryListener(ExpiryListener expiryListener) {
            this.expiryListener = expiryListener;
        }

        /**
         * show calls showAd only after isReady returned true, so implementations may assume the
         * SDK object exists.
         */
        public abstract boolean isReady();

        public abstract void showAd();

        @Override
        public AdDisplay show(MediationRequest mediationRequest, MediationResult mediationResult, DisplayOptions displayOptions) {
            AdDisplay adDisplay;
            // A wrapper that is not ready gets a separate AdDisplay whose only event is NOT_READY,
            // so the caller is told without touching the SDK.
            if (!isReady()) {
                adDisplay = new AdDisplay(AdDisplay.newBuilder());
                adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY);
                return adDisplay;
            }
            AdDisplay.Builder adDisplayBuilder = AdDisplay.newBuilder();

            // Reusing the fetch state's streams means the display, click, close and reward events
            // the listener emits during playback reach whoever holds this AdDisplay.
            adDisplayBuilder.displayEventStream = fetchState.displayEvents;
            adDisplayBuilder.clickEventStream = fetchState.clickEvents;
            adDisplayBuilder.closeListener = fetchState.closeResult;
            adDisplayBuilder.rewardListener = fetchState.rewardResult;

            adDisplay = new AdDisplay(adDisplayBuilder);

            // showAd dereferences the SDK object, which the isReady check above has already proved
            // non-null.
            showAd();

            return adDisplay;
        }
    }

    /**
     * Read reflectively from the SDK's BuildConfig VERSION_NAME, with "0" passed as the fallback;
     * getMarketingVersion returns it.
     */
    public static final String SDK_VERSION = AdapterHelpers.readStaticField("com.facebook.ads.BuildConfig", "VERSION_NAME", "0");

    /**
     * Receives SDK callbacks for one interstitial fetch and routes them into its
     * FacebookInterstitialHolder. A load or error completes fetchResult, display and clicks go to
     * the event streams, and dismissal completes closeResult.
     */
    public class InterstitialListener implements InterstitialAdListener {
        public final FacebookInterstitialHolder fetchState;
        public final PMNAd pmnAd;

        public InterstitialListener(FacebookInterstitialHolder fetchState, PMNAd pmnAd) {
            this.fetchState = fetchState;
            this.pmnAd = pmnAd;
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            fetchState.displayEvents.sendEvent(DisplayResult.SUCCESS);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Dismissal reports close as true and then destroys the SDK ad.
            fetchState.closeResult.set(true);
            ad.destroy();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            ad.destroy();
            Logger.debug("FacebookAdapter: onError called. PMN = " + pmnAd);

            // This callback handles every SDK error for this ad. It destroys the ad and completes
            // fetchResult with a failure mapped by toRequestFailure, along with the SDK's message.
            fetchState.fetchResult.set(
                    new DisplayableFetchResult(
                            new FetchFailure(toRequestFailure(FacebookAdapter.this, error), error.getErrorMessage())
                    )
            );
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.debug("FacebookAdapter: onAdLoaded called. PMN = " + pmnAd);
            // The cached wrapper shares this holder, so its show reuses the streams this listener
            // feeds. Building it also starts the expiry timer.
            fetchState.fetchResult.set(new DisplayableFetchResult(new CachedInterstitialAd(fetchState, pmnAd,this)));
        }

        @Override
        public void onAdClicked(Ad ad) {
            fetchState.clickEvents.sendEvent(true);
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    /**
     * Rewarded counterpart of InterstitialListener. Display success is sent on
     * onLoggingImpression, reward true on completion, and close fills in any display or reward not
     * yet reported.
     */
    public class RewardedListener implements RewardedVideoAdListener {
        public final FacebookRewardedHolder fetchState;
        public final PMNAd pmnAd;

        public RewardedListener(FacebookRewardedHolder fetchState, PMNAd pmnAd) {
            this.fetchState = fetchState;
            this.pmnAd = pmnAd;
        }

        @Override
        public void onRewardedVideoClosed() {
            // Report the display if it was not reported before the close
            if (fetchState.displayEvents.sentCount == 0) {
                fetchState.displayEvents.sendEvent(DisplayResult.SUCCESS);
            }
            // A video closed before onRewardedVideoCompleted leaves rewardResult empty. It is set
            // to false here, so a reward answer always exists before closeResult is set.
            if (!fetchState.rewardResult.hasValue()) {
                fetchState.rewardResult.set(false);
            }
            fetchState.closeResult.set(true);
            // The ad is destroyed through the holder because this callback gets no Ad argument.
            fetchState.rewardedVideoAd.destroy();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Impression logging marks a rewarded display as successful. The close handler checks
            // sentCount, so it adds SUCCESS only when this callback never ran.
            fetchState.displayEvents.sendEvent(DisplayResult.SUCCESS);
        }

        @Override
        public void onRewardedVideoCompleted() {
            fetchState.rewardResult.set(true);
        }

        @Override
        public void onError(Ad ad, AdError error) {
            ad.destroy();
            Logger.debug("FacebookAdapter: onError called. PMN = " + pmnAd);

            fetchState.fetchResult.set(
                    new DisplayableFetchResult(
                            new FetchFailure(toRequestFailure(FacebookAdapter.this, error), error.getErrorMessage())
                    )
            );
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.debug("FacebookAdapter: onAdLoaded called. PMN = " + pmnAd);
            fetchState.fetchResult.set(new DisplayableFetchResult(new CachedRewardedVideoAd(fetchState, pmnAd,this)));
        }

        @Override
        public void onAdClicked(Ad ad) {
            fetchState.clickEvents.sendEvent(true);
        }
    }

    /**
     * Bridges one banner AdView's callbacks to both the fetch future and the AdDisplay prepared
     * during fetch, so each outcome is reported on both channels.
     */
    public class BannerListener implements AdListener {
        public final FacebookBannerFetch fetchState;
        public AdView adView;
        public CreativeSize creativeSize;
        public final AdDisplay display;

        public BannerListener(FacebookBannerFetch fetchState, AdView adView, CreativeSize creativeSize, AdDisplay display) {
            this.fetchState = fetchState;
            this.adView = adView;
            this.creativeSize = creativeSize;
            this.display = display;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // A failure completes the fetch with a mapped FetchFailure and also posts an
            // INTERNAL_ERROR display result that carries the same mapped failure.
            fetchState.fetchFuture.set(
                    new DisplayableFetchResult(
                            new FetchFailure(toRequestFailure(FacebookAdapter.this, error), error.getErrorMessage())
                    )
            );
            DisplayResult.Error fyberError =
                    new DisplayResult.Error(DisplayResult.ErrorType.INTERNAL_ERROR, error.getErrorMessage(),
                            toRequestFailure(FacebookAdapter.this, error));
            DisplayResult displayResult = new DisplayResult(fyberError);
            display.displayEventStream.sendEvent(displayResult);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // On load, the fetch result is the FacebookBannerFetch itself. Its show returns the
            // AdDisplay that receives this DisplayResult wrapping the view. The wrapper is sized
            // by creativeSize, the requested size, not by the SDK AdSize.
            fetchState.fetchFuture.set(new DisplayableFetchResult(fetchState));
            FacebookBannerWrapper fbbw = new FacebookBannerWrapper(adView, creativeSize);
            DisplayResult displayResult = new DisplayResult(fbbw);
            display.displayEventStream.sendEvent(displayResult);
        }

        @Override
        public void onAdClicked(Ad ad) {
            display.clickEventStream.sendEvent(true);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    /**
     * Cached result for a banner fetch. It holds the future that performNetworkFetch returns and
     * the AdDisplay that BannerListener fills. show hands back that prebuilt AdDisplay, which
     * stays null when the fetch found no Activity.
     */
    public class FacebookBannerFetch implements CachedAd {
        public SettableFuture<DisplayableFetchResult> fetchFuture;
        public AdDisplay adDisplay;
        public AdView adView;

        public FacebookBannerFetch(SettableFuture<DisplayableFetchResult> fetchFuture) {
            this.fetchFuture = fetchFuture;
        }

        @Override
        public void setExpiryListener(CachedAd.ExpiryListener expiryListener) {
            //does nothing in Facebook banner
        }

        @Override
        public AdDisplay show(MediationRequest mediationRequest, MediationResult mediationResult, DisplayOptions displayOptions) {
            return adDisplay;
        }
    }

    /**
     * Per-fetch channels shared between a listener and its cached ad: futures for the fetch
     * outcome, close and reward, plus streams for display and click events. Each fetch creates
     * fresh instances, so events from one load do not reach another.
     */
    public static class FetchState {
        public final SettableFuture<DisplayableFetchResult> fetchResult = SettableFuture.create();
        public final EventStream<DisplayResult> displayEvents = EventStream.create();
        public final SettableFuture<Boolean> closeResult = SettableFuture.create();
        public final EventStream<Boolean> clickEvents = EventStream.create();
        public final SettableFuture<Boolean> rewardResult = SettableFuture.create();
    }

    /**
     * Adds the SDK interstitial object so the cached ad can check and show it.
     */
    public static class FacebookInterstitialHolder extends FetchState {
        public com.facebook.ads.InterstitialAd interstitialAd;
    }

    /**
     * Adds the SDK rewarded object, which the cached ad shows and the close callback destroys.
     */
    public static class FacebookRewardedHolder extends FetchState {
        public com.facebook.ads.RewardedVideoAd rewardedVideoAd;
    }

    public class CachedInterstitialAd extends CachedFacebookAd {
        public final FacebookInterstitialHolder interstitialHolder;

        public CachedInterstitialAd(FacebookInterstitialHolder interstitialHolder, PMNAd pmnAd, InterstitialListener interstitialListener) {
            super(interstitialHolder, pmnAd);
            this.interstitialHolder = interstitialHolder;
            this.interstitialListener = interstitialListener;
        }
        public final InterstitialListener interstitialListener;


        @Override
        public boolean isReady() {
            // Ready only while the SDK object exists and still reports itself loaded.
            return interstitialHolder.interstitialAd != null && interstitialHolder.interstitialAd.isAdLoaded();
        }

        @Override
        public void showAd() {
            Logger.debug("FacebookCachedInterstitialAd - show()");
            interstitialHolder.interstitialAd.show();
        }
    }

    public class CachedRewardedVideoAd extends CachedFacebookAd {
        public final FacebookRewardedHolder rewardedHolder;

        public CachedRewardedVideoAd(FacebookRewardedHolder rewardedHolder, PMNAd pmnAd, RewardedListener rewardedListener) {
            super(rewardedHolder, pmnAd);
            this.rewardedHolder = rewardedHolder;
            this.rewardedListener = rewardedListener;
        }
        public final RewardedListener rewardedListener;


        @Override
        public boolean isReady() {
            return rewardedHolder.rewardedVideoAd != null && rewardedHolder.rewardedVideoAd.isAdLoaded();
        }

        @Override
        public void showAd() {
            Logger.debug("FacebookCachedRewardedVideoAd - show");
            rewardedHolder.rewardedVideoAd.show();
        }
    }

    /**
     * These static accessors give the inner classes the adapter's expiry settings and executor;
     * CachedFacebookAd passes in its enclosing instance.
     */
    public static boolean isExpiryEnabled(FacebookAdapter adapter) {
        return adapter.expiryEnabled;
    }

    public static int getExpirySeconds(FacebookAdapter adapter) {
        return adapter.expirySeconds;
    }

    public static ScheduledExecutorService getScheduledExecutor(FacebookAdapter adapter) {
        return adapter.executorService;
    }

    /**
     * Maps SDK error codes to FairBid failures. For example, code 1002 becomes NO_FILL and 2000
     * becomes REMOTE_ERROR, while any code not listed, such as 3001, stays UNKNOWN.
     */
    public static RequestFailure toRequestFailure(FacebookAdapter adapter, AdError error) {
        RequestFailure fyberError = RequestFailure.UNKNOWN;
        switch (error.getErrorCode()) {
            case 1000:
                fyberError = RequestFailure.NETWORK_ERROR;
                break;
            case 1001:
            case 1002:
                fyberError = RequestFailure.NO_FILL;
                break;
            case 2001:
                fyberError = RequestFailure.INTERNAL;
                break;
            case 2000:
                fyberError = RequestFailure.REMOTE_ERROR;
                break;
        }
        return fyberError;
    }

    /**
     * Filled by onInit with each type that has placements. getConfiguredAdTypeCapabilities returns
     * this set itself.
     */
    public final EnumSet<Constants.AdType> configuredAdTypes = EnumSet.noneOf(Constants.AdType.class);
    public DisabledReason disabledReason;

    /**
     * These defaults hold until onInit reads default_expiry. expiryEnabled is false until then, so
     * an ad cached before onInit gets no timer.
     */
    public int expirySeconds = 3600;
    public boolean expiryEnabled;
    /**
     * Null until getAllAdTypeCapabilities first looks for the SDK's rewarded class; the answer is
     * kept afterwards.
     */
    public Boolean rewardedSupported = null;
    /**
     * Fetched once in onInit and passed into every PMNNetworkInfo.
     */
    public String bidderToken;

    /**
     * Determines the banner {@link CreativeSize} for the current request
     * @param adOptions fetch options of the request
     * @return the Facebook size of the internal banner options, else their default size, else a 50 high banner
     */
    public final CreativeSize getBannerSize( FetchOptions adOptions ) {
        CreativeSize bannerSize = CreativeSize.BANNER_HEIGHT_50; // default

        if (adOptions != null) {
            if (adOptions.getInternalBannerOptions() != null) {
                BannerOptions bannerOptions = adOptions.getInternalBannerOptions();
                // Example: options whose networkSizes has a FACEBOOK entry of BANNER_HEIGHT_90
                // give that size; without such an entry, the options' defaultSize is returned.
                bannerSize = bannerOptions.networkSizes.get(Network.FACEBOOK);
                if (bannerSize == null) {
                    bannerSize = bannerOptions.defaultSize;
                }
            }
        }

        return bannerSize;
    }

    @Override
    public List<String> getActivities() {
        // Use AudienceNetworkActivity when the SDK has it, else fall back to InterstitialAdActivity
        return AdapterHelpers.isClassAvailable("com.facebook.ads.AudienceNetworkActivity")
                ? Collections.singletonList("com.facebook.ads.AudienceNetworkActivity")
                : Collections.singletonList("com.facebook.ads.InterstitialAdActivity");
    }

    @Override
    public DisabledReason getAdapterDisabledReason() {

        // Both checks run in turn, and when both fail the cleartext reason is kept because it is
        // assigned last. Neither check clears the field, so a reason already stored is returned
        // even when both pass.
        if (!AdapterHelpers.isClassAvailable("com.facebook.ads.InterstitialAd")) {
            disabledReason = DisabledReason.SDK_NOT_INTEGRATED;

            Logger.error(getCanonicalName() + " not 'on board': class com.facebook.ads.InterstitialAd not found in the class path. Make sure you've declared the facebook dependency.");
        }

        // Cleartext traffic to the loopback address must be permitted, as judged by
        // FairBidHttpUtils, or the adapter reports itself disabled.
        if (!FairBidHttpUtils.isCleartextPermitted("127.0.0.1")){
            disabledReason = DisabledReason.CLEAR_TEXT_PERMITTED_IS_FALSE;

            Logger.error(getCanonicalName() + " not 'on board'.\nFacebook performs very poorly when 'clearTextTrafficPermitted' is not enabled.\n" +
                    "Deeming Facebook not 'on board' to prevent overall poor performance in this integration.\n" +
                    "Read our documentation for more information: \nhttps://fyber-mediation.fyber.com/docs/facebook-audience-network");
        }
        return disabledReason;
    }

    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        // REWARDED is listed only when the rewarded class exists; interstitial and banner are
        // listed either way.
        if (rewardedSupported == null) {
            rewardedSupported = AdapterHelpers.isClassAvailable("com.facebook.ads.RewardedVideoAd");
        }
        return rewardedSupported
                ? EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.BANNER, Constants.AdType.REWARDED)
                : EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.BANNER);
    }

    @Override
    public boolean areCredentialsAvailable() {
        // No credentials are needed: this returns true unconditionally, and getCredentialsInfo
        // lists none.
        return true;
    }

    @Override
    public EnumSet<Constants.AdType> getConfiguredAdTypeCapabilities() {
        return configuredAdTypes;
    }

    @Override
    public List<String> getCredentialsInfo() {
        return Collections.emptyList();
    }

    @Override
    public int getIconResource() {
        return R.drawable.fb_ic_network_facebook;
    }

    @Override
    public int getInstanceNameResource() {
        return R.string.fb_ts_network_instance_placement_id;
    }

    @Override
    public String getMarketingVersion() {
        return SDK_VERSION;
    }

    @Override
    public Network getNetwork() {
        return Network.FACEBOOK;
    }

    @Override
    public PMNNetworkInfo getPMNNetworkInfo(NetworkModel internalNetworkModel, Constants.AdType adType) {
        // Returns null for an empty placement id or one the configuration does not mark as
        // programmatic. Example: "123_456" gives "123" as the third argument; "_456" and "123"
        // give "" because the underscore must sit past index 0.
        String placementId = internalNetworkModel.getPlacementId();
        // Passes the part of the placement id before the first '_', if any
        if (!TextUtils.isEmpty(placementId)) {
            if (getConfiguration().isProgrammatic(placementId)) {
                PMNNetworkInfo networkInfo = new PMNNetworkInfo(getCanonicalName(), adType,
                        !TextUtils.isEmpty(placementId) && placementId.indexOf('_') > 0 ? placementId.split("_")[0] : "",
                        placementId,
                        bidderToken);
                return networkInfo;
            }
        }
        return null;
    }

    @Override
    public List<String> getPermissions() {
        return Arrays.asList(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
    }

    @Override
    public Pair<String, Boolean> getTestModeState() {
        // The device hash comes from the FBAdPrefs preferences under deviceIdHash and is null if
        // absent; it is paired with the SDK's current test-mode flag.
        Context context = getContextReference().getApp();
        SharedPreferences prefs = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
        String deviceHash = prefs.getString("deviceIdHash", null);
        return new Pair<>(deviceHash, AdSettings.isTestMode(context));
    }

    @Override
    public boolean hasTestMode() {
        return true;
    }

    @Override
    public boolean isOnBoard() {
        // Stores the disabled reason in the field; the adapter counts as on board only when no
        // reason is set.
        disabledReason = getAdapterDisabledReason();
        return disabledReason == null;
    }

    @Override
    public void onInit() throws ConfigurationError {
        NetworkPlacements placementIds = getConfiguration().getPlacementIds();

        // Fails initialisation when hasPlacementsFor rejects the three ad types together. Each
        // type is then added on its own, so the configured set holds only types with placements.
        if (!placementIds.hasPlacementsFor(Constants.AdType.REWARDED, Constants.AdType.INTERSTITIAL, Constants.AdType.BANNER)) {
            throw new ConfigurationError("No placements for Facebook");
        }
        if (placementIds.hasPlacementsFor(Constants.AdType.INTERSTITIAL)) {
            configuredAdTypes.add(Constants.AdType.INTERSTITIAL);
        }
        if (placementIds.hasPlacementsFor(Constants.AdType.REWARDED)) {
            configuredAdTypes.add(Constants.AdType.REWARDED);
        }
        if (placementIds.hasPlacementsFor(Constants.AdType.BANNER)) {
            configuredAdTypes.add(Constants.AdType.BANNER);
        }

        // Example: default_expiry 30 leaves expiry enabled but raises the seconds to 3600, and 120
        // is kept. 0 or a negative value disables expiry and also resets the seconds to 3600. The
        // flag is taken before the minimum is applied, which is why 0 and 30 differ.
        expirySeconds = getConfiguration().optInt("default_expiry", 3600);
        expiryEnabled = expirySeconds > 0;

        if (expirySeconds < 60) {
            Logger.debug("FacebookAdapter - Expiry too short: " + expirySeconds + " resetting to default: 3600");
            expirySeconds = 3600;
        }

        // Read once here; later bid info reuses this token without refreshing it.
        bidderToken = BidderTokenProvider.getBidderToken(getContextReference().getApp());
    }

    @Override
    public void onStart() {
        // Initialises the Audience Network SDK with the application context.
        AudienceNetworkAds.initialize(getContextReference().getApp());
    }

    @Override
    public void setGdprConsent(int gdprStatus) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setTestMode(boolean enabled){
        // Enabling registers the hash read from FBAdPrefs as a test device. Disabling clears every
        // registered test device, not just that one.
        if (enabled) {
            Context context = getContextReference().getApp();
            SharedPreferences prefs = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
            String deviceHash = prefs.getString("deviceIdHash", null);
            AdSettings.addTestDevice(deviceHash);
        } else {
            AdSettings.clearTestDevices();
        }
    }

    @Override
    public boolean shouldRefetchOnExpire(CachedAd cachedAd) {
        // Ads loaded without a bid (pmnAd null) are refetched on expiry and bid-loaded ads are
        // not. Other CachedAd types, banners included, follow the superclass rule.
        if (cachedAd instanceof CachedFacebookAd) {
            return ((CachedFacebookAd) cachedAd).pmnAd == null;
        }

        return super.shouldRefetchOnExpire(cachedAd);
    }

    @Override
    public SettableFuture<DisplayableFetchResult> performNetworkFetch(final FetchOptions fetchOptions) {
        // The returned future is completed later: by a forward from the fetch state for
        // interstitial and rewarded ads, by BannerListener for banners, or at once when the fetch
        // fails early.
        final SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        final Constants.AdType adType = fetchOptions.getAdType();
        final String placementId = fetchOptions.getNetworkInstanceId();

        // An empty network instance id fails immediately with CONFIGURATION_ERROR, before any SDK
        // object is created.
        if (TextUtils.isEmpty(placementId)) {
            future.set(new DisplayableFetchResult(new FetchFailure(RequestFailure.CONFIGURATION_ERROR, "No placement found.")));
            return future;
        }

        switch (adType) {
            case INTERSTITIAL:
            // Any ad type other than REWARDED and BANNER takes the interstitial path.
            default: {
                // SDK object creation and loading run on the UI-thread executor, so the future is
                // returned before the load starts.
                uiThreadExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        final PMNAd pmnAd = fetchOptions.getPMNAd();
                        FacebookInterstitialHolder fetchState = new FacebookInterstitialHolder();

                        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(getContextReference().getApp(), placementId);
                        fetchState.interstitialAd = interstitialAd;
                        interstitialAd.setAdListener(new InterstitialListener(fetchState, pmnAd));

                        // A PMN ad carries bid markup, loaded with loadAdFromBid and
                        // CacheFlag.ALL; without one, a plain load is issued.
                        if (pmnAd != null) {
                            interstitialAd.loadAdFromBid(CacheFlag.ALL, pmnAd.getMarkup());
                        } else {
                            interstitialAd.loadAd();
                        }

                        // Links the holder's fetchResult, which the listener sets, to the returned
                        // future, delivering through executorService.
                        FutureBridge.forward(fetchState.fetchResult, future, executorService);
                    }
                });
                break;
            }
            case REWARDED: {
                uiThreadExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        FacebookRewardedHolder fetchState = new FacebookRewardedHolder();

                        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(getContextReference().getApp(), placementId);
                        fetchState.rewardedVideoAd = rewardedVideoAd;
                        final PMNAd pmnAd = fetchOptions.getPMNAd();
                        rewardedVideoAd.setAdListener(new RewardedListener(fetchState, pmnAd));

                        if (pmnAd != null) {
                            // The rewarded bid load takes the markup and a true flag rather than
                            // cache flags.
                            rewardedVideoAd.loadAdFromBid(pmnAd.getMarkup(), true);
                        } else {
                            rewardedVideoAd.loadAd();
                        }

                        FutureBridge.forward(fetchState.fetchResult, future, executorService);
                    }
                });
                break;
            }
            case BANNER: {
                        // Unlike the other paths, the banner is set up on the calling thread.
                        // BannerListener completes the returned future directly, because
                        // FacebookBannerFetch holds that same future.
                        FacebookBannerFetch fetchState = new FacebookBannerFetch(future);

                        Activity activity = getContextReference().getForegroundActivity();
                        if (activity != null) {

                            AdDisplay.Builder bd = AdDisplay.newBuilder();
                            // This AdDisplay exists before loading so BannerListener can post the
                            // load or error result into it, and FacebookBannerFetch.show returns
                            // the same instance.
                            fetchState.adDisplay = new AdDisplay(bd);

                            // Request an ad
                            CreativeSize bannerSize = getBannerSize(fetchOptions);

                            Context applicationContext = getContextReference().getApp();
                            CreativeSize creativeSize = getBannerSize(fetchOptions);
                            AdSize bannerFbSize;
                            // Maps the requested size to an SDK AdSize. For example, SMART_BANNER
                            // gives the 90 high banner on a tablet and the 50 high one elsewhere,
                            // and the Facebook rectangle size gives RECTANGLE_HEIGHT_250.
                            if ( creativeSize.equals(CreativeSize.BANNER_HEIGHT_50)) {
                                bannerFbSize = AdSize.BANNER_HEIGHT_50;
                            } else if ( creativeSize.equals(CreativeSize.BANNER_HEIGHT_90)) {
                                bannerFbSize = AdSize.BANNER_HEIGHT_90;
                            } else if (creativeSize.equals(SupportedCreativeSizes.FACEBOOK_CS_BANNER_RECTANGLE_250)) {
                                bannerFbSize = AdSize.RECTANGLE_HEIGHT_250;
                            } else if ( creativeSize.equals(CreativeSize.SMART_BANNER)) {
                                bannerFbSize = AdapterHelpers.isTablet(applicationContext) ?
                                        AdSize.BANNER_HEIGHT_90 :
                                        AdSize.BANNER_HEIGHT_50;
                            } else {
                                // other sizes fall back to the 50 high banner
                                bannerFbSize = AdSize.BANNER_HEIGHT_50;
                            }

                            fetchState.adView = new AdView(activity, fetchOptions.getNetworkInstanceId(), bannerFbSize);
                            // The listener gets bannerSize, the requested creative size, which
                            // later sizes the wrapper's container regardless of the AdSize chosen
                            // above.
                            fetchState.adView.setAdListener(new BannerListener(fetchState, fetchState.adView, bannerSize, fetchState.adDisplay));
                            fetchState.adView.loadAd();
                        } else {
                            fetchState.fetchFuture.set(
                                    new DisplayableFetchResult(
                                            new FetchFailure(RequestFailure.CONFIGURATION_ERROR,
                                                    "No Activity")));
                        }
                break;
            }
        }


        return future;
    }

    /**
     * Wraps a loaded AdView in a FrameLayout sized in pixels from the requested creative size and
     * centred horizontally. The FrameLayout is the view handed to the host.
     */
    public static class FacebookBannerWrapper extends FetchState implements BannerWrapper {

        public AdView adView;
        public FrameLayout frameLayout;

        public FacebookBannerWrapper(AdView adView, CreativeSize creativeSize) {
            this.adView = adView;
            // The container uses the AdView's context. Adding the AdView with these params also
            // makes them the AdView's layout params, which getAdHeight and getAdWidth read back.
            this.frameLayout = new FrameLayout(adView.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AdapterHelpers.dpToPx(adView.getContext(), creativeSize.getWidth()),
                    AdapterHelpers.dpToPx(adView.getContext(), creativeSize.getHeight()));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            frameLayout.addView(adView, layoutParams);
        }

        @Override
        public View getRealBannerView() {
            return frameLayout;
        }

        @Override
        public boolean destroyBanner(boolean includeChildren) {
            // Returns false once both references are gone, so a repeat call reports nothing to
            // destroy. With includeChildren false the views are only dropped; with true the
            // container is emptied and the SDK view destroyed.
            if( frameLayout == null && adView == null) {
                return false;
            }
            if( frameLayout != null ) {
                if (includeChildren) {
                    frameLayout.removeAllViews();
                }
                frameLayout = null;
            }
            if (adView != null) {
                if (includeChildren) {
                    adView.destroy();
                }
                adView = null;
            }
            return true;
        }

        @Override
        public boolean canRefresh() {
            return true;
        }

        @Override
        public void setSizeChangeListener(OnSizeChangeListener sizeChangeListener) {

        }

        @Override
        public int getAdHeight() {
            // Returns the pixel size from the layout params set in the constructor, or 0 after
            // destroyBanner has dropped the AdView.
            return adView != null ? adView.getLayoutParams().height : 0;
        }

        @Override
        public int getAdWidth() {
            return adView != null ? adView.getLayoutParams().width : 0;
        }
    }
}
