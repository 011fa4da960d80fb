/*
 * Stand-in for the FairBid SDK's banner options (an ad service that is not rebuilt): the banner
 * size asked of each network, else the default one.
 */
package mediation.adapters.common.ads.banner.options;

import com.fyber.fairbid.ads.CreativeSize;
import com.fyber.fairbid.mediation.Network;

import java.util.EnumMap;
import java.util.Map;

public class BannerOptions {
    public final Map<Network, CreativeSize> networkSizes = new EnumMap<>(Network.class);
    public CreativeSize defaultSize = CreativeSize.BANNER_HEIGHT_50;
}
