/*
 * Stand-in for FairBid's adapter pool (an ad service that is not rebuilt): the network adapters
 * this build has, by network name.
 */
package com.fyber.fairbid.mediation.adapter;

import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterPool {
    private final Map<String, NetworkAdapter> adapters = new ConcurrentHashMap<>();

    public void add(NetworkAdapter adapter) {
        adapters.put(adapter.getCanonicalName(), adapter);
    }

    /** The network's adapter, if its SDK can work here (it is on board). */
    public NetworkAdapter getAdapter(String network) {
        return getAdapter(network, true);
    }

    public NetworkAdapter getAdapter(String network, boolean onBoardOnly) {
        NetworkAdapter adapter = network == null ? null : adapters.get(network);
        return adapter == null || onBoardOnly && !adapter.isOnBoard() ? null : adapter;
    }
}
