package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * records has no default, so it must be supplied; offsetTime may be omitted and stays null.
 */
@i_2(generateAdapter = true)
class NotificationRecords(
    @g_2(name = "offset_time")
    var offsetTime: String? = null,

    @g_2(name = "records")
    var records: NotificationCategory,
)
