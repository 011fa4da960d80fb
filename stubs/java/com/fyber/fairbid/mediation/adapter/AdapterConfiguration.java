/*
 * Stand-in for FairBid's adapter configuration (an ad service that is not rebuilt): a network's
 * entry of the mediation configuration and the placement ids it serves.
 */
package com.fyber.fairbid.mediation.adapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.internal.core.mediation.placements.NetworkPlacements;

public class AdapterConfiguration {
    public final String network;
    private final JSONObject configuration;
    private final NetworkPlacements placementIds;

    private AdapterConfiguration(String network, JSONObject configuration, NetworkPlacements placementIds) {
        this.network = network;
        this.configuration = configuration;
        this.placementIds = placementIds;
    }

    /** One configuration per named network of the "networks" array. */
    public static List<AdapterConfiguration> fromJsonArray(JSONArray networks, Map<String, NetworkPlacements> placements) {
        List<AdapterConfiguration> configurations = new ArrayList<>();
        for (int i = 0; networks != null && i < networks.length(); i++) {
            JSONObject network = networks.optJSONObject(i);
            String name = network == null ? "" : network.optString("name");
            if (!name.isEmpty()) {
                JSONObject configuration = network.optJSONObject("configuration");
                NetworkPlacements ids = placements.get(name);
                configurations.add(new AdapterConfiguration(name, configuration != null ? configuration : new JSONObject(),
                        ids != null ? ids : new NetworkPlacements()));
            }
        }
        return configurations;
    }

    public NetworkPlacements getPlacementIds() {
        return placementIds;
    }

    /** Whether the network's placement is bid for in the exchange auction. */
    public boolean isProgrammatic(String placementId) {
        return placementIds.pmnPlacementIds.contains(placementId);
    }

    public int optInt(String key, int fallback) {
        return configuration.optInt(key, fallback);
    }

    @Override
    public String toString() {
        return network + ' ' + configuration;
    }
}
