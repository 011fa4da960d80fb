/*
 * Turns media records into pairs of path and a flag that is true only when status equals 1; a
 * status of 0 gives false.
 */
package video.social.comunidad.kalo.services

import io.reactivex.functions.Function
import video.social.comunidad.kalo.database.MediaRecord

internal object StatusMapper : Function<List<MediaRecord>, List<Pair<String, Boolean>>> {
    override fun apply(list: List<MediaRecord>): List<Pair<String, Boolean>> {
        return list.map { Pair(it.path, it.status == 1) }
    }
}
