/*
 * Records which push ids were received and which were clicked, keeping each set as a JSON list of
 * strings in the private "push_id_record" preferences under its own key. Each PushIdStore reads
 * its list on first use and caches it in memory. It writes the whole set back after every added
 * id, so later reads in the same process come from the cache.
 */
package video.social.comunidad.kalo.services

import android.content.Context
import com.squareup.moshi.Types
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.helper.AppPreferences

object PushIdRecorder {

    private var pushIdStore = PushIdStore("push_ids")
    private var clickedPushIdStore = PushIdStore("clicked_push_ids")

    fun markPushReceived(context: Context, pushId: String) {
        pushIdStore.addId(context, pushId)
    }

    fun markPushClicked(context: Context, pushId: String) {
        AppPreferences.addNewNotificationId(pushId)
        clickedPushIdStore.addId(context, pushId)
    }

    fun wasPushReceived(context: Context, pushId: String): Boolean {
        return pushIdStore.containsId(context, pushId)
    }

    private class PushIdStore(private val storageKey: String) {
        private var cachedIds: Set<String>? = null

        private fun loadIds(context: Context): Set<String>? {
            // While nothing is stored yet the cache stays null, so preferences are read again on
            // each call until the first id is added.
            if (cachedIds == null) {
                val prefs = context.getSharedPreferences("push_id_record", Context.MODE_PRIVATE)
                val json = prefs.getString(storageKey, null)

                if (json != null) {
                    val adapter = KaloApplication.getApplicationContext()
                            .appComponent
                            .moshi()
                            .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    val list: List<String>? = adapter.fromJson(json)

                    // Only the newer part of an oversized record is kept
                    cachedIds = if (list != null) {
                        if (list.size > 1000) {
                            // With 1,200 saved ids, indices 500 to 1,199 stay, leaving 700; toSet
                            // keeps list order, so the ids appended last are the ones kept.
                            list.subList(500, list.size).toSet()
                        } else {
                            list.toSet()
                        }
                    } else {
                        null
                    }
                }
            }
            return cachedIds
        }

        private fun saveIds(context: Context, ids: Set<String>) {
            val listType = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter = KaloApplication.getApplicationContext()
                    .appComponent
                    .moshi()
                    .adapter<List<String>>(listType)
            // The set is written as a list in insertion order, which the trimming on load relies
            // on to tell newer ids from older ones.
            val json = adapter.toJson(ids.toList())

            val prefs = context.getSharedPreferences("push_id_record", Context.MODE_PRIVATE)
            prefs.edit().putString(storageKey, json).apply()
        }

        fun containsId(context: Context, pushId: String): Boolean {
            val ids = loadIds(context)
            return ids?.contains(pushId) ?: false
        }

        fun addId(context: Context, pushId: String) {
            val ids = loadIds(context)
            val mutableIds = ids?.toMutableSet() ?: mutableSetOf()
            mutableIds.add(pushId)
            // The cache is updated before saving so the next lookup sees the new id without
            // reading preferences; a repeated id leaves the set unchanged but still rewrites it.
            cachedIds = mutableIds
            saveIds(context, mutableIds)
        }
    }
}
