/*
 * Stand-in for the FairBid SDK's fetch ticket (an ad service that is not rebuilt): one network's
 * fetch, and whether it failed.
 */
package sdk.core.internal.tracking.result;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

public class AuctionTicket {
    public final SettableFuture<FetchResult> future;
    public final NetworkAdapter adapter;
    public final DisplayOptions displayOptions;
    public boolean failed;
    public String failureMessage;

    public AuctionTicket(SettableFuture<FetchResult> future, NetworkAdapter adapter, DisplayOptions displayOptions) {
        this.future = future;
        this.adapter = adapter;
        this.displayOptions = displayOptions;
    }
}
