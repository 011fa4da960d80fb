package app.mediation.waterfall;

import com.fyber.fairbid.mediation.MediationResult;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.request.MediationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outcome of one mediation, filled or not: every network's answer from the waterfall, the
 * waterfall's winner (the local fill) and the final winner once the exchange auction is over.
 */
public class MediationFailure extends MediationResult {
    public enum Reason { FILL, NO_FILL }

    public final Placement placement;
    public final MediationRequest request;
    /** The request's id. */
    public final int id;
    public final long createdAt = System.currentTimeMillis();
    public final List<NetworkResult> networkResults = new ArrayList<>();
    public NetworkResult mediationWinner;
    public NetworkResult winner;
    public long auctionEndTimeMillis;

    public MediationFailure(Placement placement, MediationRequest request) {
        this.placement = placement;
        this.request = request;
        id = request.requestId;
    }

    public boolean hasFill() {
        return winner != null;
    }

    public boolean isSuccess() {
        return hasFill();
    }

    public boolean hasLocalFill() {
        return mediationWinner != null;
    }

    public Reason getReason() {
        return hasFill() ? Reason.FILL : Reason.NO_FILL;
    }

    /** What analytics events about this mediation carry. */
    public Map<String, Object> getPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("placement_id", placement.id);
        payload.put("ad_type", request.adType.name().toLowerCase());
        payload.put("ad_unit_id", placement.getPrimaryAdUnit().id);
        return payload;
    }

    @Override
    public String toString() {
        return "MediationFailure{" + request + ", " + getReason() + (winner != null ? " by " + winner : "") + ", " + networkResults.size() + " network results}";
    }
}
