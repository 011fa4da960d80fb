/*
 * Holds the referral fields of a Branch deep-link session, built from the Branch params JSON by
 * fromJson. Instances act as value objects: equals, hashCode and toString all cover the same seven
 * constructor fields, private ones included.
 */
package video.social.comunidad.kalo.common.deeplink

import org.json.JSONObject
import video.social.comunidad.kalo.core.q.sanitize

/**
 * Parameters associated with deep-linked session from which a referral Branch link was clicked.
 */
class BranchReferringParams(
        /**
         * ID pertaining to the link
         */
        private val branchId: Long,

        private val identityId: String,

        /**
         * The time at which this link was clicked
         */
        private val clickTimestamp: Long,

        /**
         * Canonical URL for this link
         */
        val canonicalUrl: String? = null,

        private val channel: String? = null,
        private val campaign: String? = null,
        private val feature: String? = null) {

    /**
     * Two instances are equal only when all seven fields match, including the private ones that
     * callers cannot read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BranchReferringParams) return false

        return branchId == other.branchId &&
                identityId == other.identityId &&
                clickTimestamp == other.clickTimestamp &&
                canonicalUrl == other.canonicalUrl &&
                channel == other.channel &&
                campaign == other.campaign &&
                feature == other.feature

    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with multiplier 31, and a null field
        // contributes 0, so equal objects always hash alike; Int overflow simply wraps.
        return (((((branchId.hashCode() * 31 + identityId.hashCode()) * 31 +
                clickTimestamp.hashCode()) * 31 +
                (canonicalUrl?.hashCode() ?: 0)) * 31 +
                (channel?.hashCode() ?: 0)) * 31 +
                (campaign?.hashCode() ?: 0)) * 31 +
                (feature?.hashCode() ?: 0)
    }

    /**
     * branchId is printed under the label id, not branchId.
     */
    override fun toString(): String {
        return "BranchReferringParams(id=$branchId, identityId=$identityId, " +
                "clickTimestamp=$clickTimestamp, canonicalUrl=$canonicalUrl, " +
                "channel=$channel, campaign=$campaign, feature=$feature)"
    }

    companion object {
        /**
         * Keys are read with their literal prefixes (~, $, +) exactly as written. optLong yields 0
         * when a key is missing or not numeric, and the four optional strings are passed through
         * sanitize before they are stored.
         */
        fun fromJson(jsonObject: JSONObject) = BranchReferringParams(
                jsonObject.optLong("~id"),
                jsonObject.optString("\$identity_id"),
                jsonObject.optLong("+click_timestamp"),

                jsonObject.optString("\$canonical_url").sanitize(),
                jsonObject.optString("~channel").sanitize(),
                jsonObject.optString("~campaign").sanitize(),
                jsonObject.optString("~feature").sanitize()
        )
    }
}
