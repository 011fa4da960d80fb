package video.social.comunidad.kalo.services

import l.a.b0.g_2
import video.social.comunidad.kalo.database.MediaRecord

internal object StatusMapper : g_2<List<MediaRecord>, List<Pair<String, Boolean>>> {
    override fun apply(list: List<MediaRecord>): List<Pair<String, Boolean>> {
        // Only status 1 maps to true; 0, 2 or any other value gives false. Order and count are
        // kept.
        return list.map { Pair(it.path(), it.status() == 1) }
    }
}
