package auction;

import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.pmn.PMNNetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import app.mediation.waterfall.MediationFailure;
import platform.device.info.provider.impl.DeviceContext;

/**
 * The auction request to the exchange: the device it is made on, what this SDK can show, and the
 * bids the mediation brings (the waterfall's fills and the programmatic networks' tokens).
 */
public class ExchangeRequestParams {

    /** The creatives the marketplace can play here: it renders none, so it names none. */
    public static class SdkInfo {
        public List<Integer> getApiFrameworks() {
            return Collections.emptyList();
        }

        public List<Integer> getProtocols() {
            return Collections.emptyList();
        }

        public List<String> getMimeTypes() {
            return Collections.emptyList();
        }

        public int getSupportedTypesBitwise() {
            return 0;
        }
    }

    public final JSONObject requestJson = new JSONObject();
    public final DeviceContext deviceInfo;
    public final SdkInfo sdkInfo = new SdkInfo();

    public ExchangeRequestParams(DeviceContext deviceContext) {
        deviceInfo = deviceContext;
    }

    /** Each waterfall network that filled, with its price. */
    public JSONArray buildMediationBids(MediationFailure result) throws JSONException {
        JSONArray bids = new JSONArray();
        for (NetworkResult networkResult : result.networkResults) {
            if (networkResult.isWinner()) {
                NetworkModel network = networkResult.getNetwork();
                bids.put(new JSONObject().put("network", network.name).put("instance_id", network.getPlacementId())
                        .put("pricing_value", network.pricingValue));
            }
        }
        return bids;
    }

    /** Each programmatic network's placement and bidder token. */
    public JSONArray buildPmnBids(List<NetworkModel> networks, List<PMNNetworkInfo> pmnNetworks) throws JSONException {
        JSONArray bids = new JSONArray();
        for (PMNNetworkInfo info : pmnNetworks) {
            JSONObject bid = new JSONObject().put("network", info.network).put("app_id", info.appId)
                    .put("placement_id", info.placementId).put("token", info.bidderToken);
            for (NetworkModel network : networks) {
                if (network.name.equals(info.network) && network.getPlacementId().equals(info.placementId)) {
                    bid.put("instance_id", network.id);
                }
            }
            bids.put(bid);
        }
        return bids;
    }
}
