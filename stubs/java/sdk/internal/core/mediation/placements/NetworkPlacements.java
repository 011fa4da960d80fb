/*
 * Stand-in for the FairBid SDK's network placements (an ad service that is not rebuilt): a
 * network's placement ids by ad type, and those bid for in the exchange auction.
 */
package sdk.internal.core.mediation.placements;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;
import java.util.List;

public class NetworkPlacements {
    public final List<String> bannerPlacementIds = new ArrayList<>();
    public final List<String> interstitialPlacementIds = new ArrayList<>();
    public final List<String> rewardedPlacementIds = new ArrayList<>();
    public final List<String> pmnPlacementIds = new ArrayList<>();

    /** Whether any of the types has a placement. */
    public boolean hasPlacementsFor(Constants.AdType... adTypes) {
        for (Constants.AdType adType : adTypes) {
            List<String> ids = adType == Constants.AdType.BANNER ? bannerPlacementIds
                    : adType == Constants.AdType.INTERSTITIAL ? interstitialPlacementIds
                    : adType == Constants.AdType.REWARDED ? rewardedPlacementIds : null;
            if (ids != null && !ids.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
