/*
 * Stand-in for the FairBid SDK's event bus (an ad service that is not rebuilt): what the
 * mediation tells the rest of the SDK, such as a placement being asked again.
 */
package app.services.events;

import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;

public class EventBus {
    /** A placement whose loaded ad went stale is asked again. */
    public static class Refresh {
        public final Constants.AdType adType;
        public final int placementId;

        public Refresh(Constants.AdType adType, int placementId) {
            this.adType = adType;
            this.placementId = placementId;
        }
    }

    public final EventStream<Object> dispatcher = EventStream.create();
}
