/*
 * Stand-in for the FairBid SDK's marketplace adapter (an ad service that is not rebuilt): it would
 * load the exchange's own winning ads; it renders none here, so each answers no fill.
 */
package marketplace.sdk.core.ads.network.adapter;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

public class MarketplaceNetworkAdapter extends NetworkAdapter {
    public final ContextReference sdkContext;

    public MarketplaceNetworkAdapter(ContextReference sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public Network getNetwork() {
        return Network.FYBERMARKETPLACE;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public SettableFuture<DisplayableFetchResult> performNetworkFetch(FetchOptions fetchOptions) {
        SettableFuture<DisplayableFetchResult> result = SettableFuture.create();
        result.set(new DisplayableFetchResult(new FetchFailure(RequestFailure.NO_FILL, "The marketplace renders no ad here")));
        return result;
    }
}
