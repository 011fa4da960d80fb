/*
 * Stand-in for FairBid's programmatic network adapter (an ad service that is not rebuilt): a
 * network whose placements can also be bid for in the exchange auction.
 */
package com.fyber.fairbid.mediation.pmn;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.display.NetworkModel;

public abstract class PMNNetworkAdapter extends NetworkAdapter {
    /** What the exchange needs to take the network's bid for the placement; null if it is not bid for. */
    public abstract PMNNetworkInfo getPMNNetworkInfo(NetworkModel network, Constants.AdType adType);
}
