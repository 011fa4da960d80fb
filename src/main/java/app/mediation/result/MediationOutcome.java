/*
 * Declares a result type constructed from a mediation request and a result.
 */
package app.mediation.result;

import com.fyber.fairbid.mediation.MediationResult;
import com.fyber.fairbid.mediation.request.MediationRequest;

public class MediationOutcome {
    public MediationOutcome(MediationRequest request, MediationResult result) {
    }
}
