/*
 * Stand-in for the FairBid SDK's reasons a network is off (an ad service that is not rebuilt).
 */
package sdk.internal.core.mediation;

public enum DisabledReason {
    SDK_NOT_INTEGRATED, CLEAR_TEXT_PERMITTED_IS_FALSE
}
