package app.mediation.waterfall;

import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.request.MediationRequest;

import java.util.List;
import java.util.Map;

/**
 * What a mediation runs with: its request, the waterfall's programmatic networks (bid for in the
 * exchange auction) and the auction data the configuration gives.
 */
public class MediationContext {
    public final MediationRequest request;
    public final List<NetworkModel> networks;
    public final Map<String, Object> auctionData;

    public MediationContext(MediationRequest request, List<NetworkModel> networks, Map<String, Object> auctionData) {
        this.request = request;
        this.networks = networks;
        this.auctionData = auctionData;
    }

    @Override
    public String toString() {
        return "\n" + request + "\nAuction data: " + auctionData;
    }
}
