package video.social.comunidad.kalo.database

/** A WhatsApp status file seen on the device: flag 0 until it is synced; status 1 when new. */
data class MediaRecord(val id: Int, val path: String, val flag: Int, val status: Int)
