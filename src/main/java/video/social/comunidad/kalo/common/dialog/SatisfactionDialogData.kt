/*
 * Holds mutable state for a satisfaction dialog, written to JSON; every property is non-null and
 * has a default.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SatisfactionDialogData(
    var needShowDialog: Boolean = true,
    var showDialogNowSession: Boolean = true,
    var refuseNum: Int = 0,
    var clickLikeNum: Int = 0,
    var needShowThankDialog: Boolean = false,
    var firstDay: String = ""
)
