/*
 * Converts NotificationCategory to and from JSON, with one list adapter shared by all four
 * categories. fromJson reads whichever keys are present, rejects a JSON null for any list, and
 * records which properties it saw in a bit mask. It then calls the class's Kotlin default-argument
 * constructor through reflection, passing that mask so that unseen lists take their declared empty
 * defaults. toJson writes all four keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationCategory>() {
    /**
     * Indices 0 to 3 in this list select the when branches in fromJson, and each index also picks
     * the mask bit that is cleared for that property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_tip_notification",
            "last_kalo_notification", "last_kalo_official_notification", "general_notification")

    private val listOfNullableNotificationAdapter: JsonAdapter<List<Notification>> =
            moshi.adapter<List<Notification>>(Types.newParameterizedType(List::class.java,
            Notification::class.java), emptySet(), "lastTipNotification")

    /**
     * Caches the reflective constructor, which is fetched on the first fromJson call and reused
     * after that. It is volatile so a value stored by one thread is seen by others; threads that
     * race may each look it up and store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationCategory>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NotificationCategory").append(')') }

    override fun fromJson(reader: JsonReader): NotificationCategory {
        var lastTipNotification: List<Notification>? = null
        var lastSystemNotification: List<Notification>? = null
        var lastKaloOfficialNotification: List<Notification>? = null
        var generalNotification: List<Notification>? = null
        // Every bit starts set, which means "use the default"; bit i is cleared when parameter i
        // is read. Example: input holding only general_notification clears bit 3, giving
        // 0xfffffff7, so the first three lists fall back to emptyList().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastTipNotification = listOfNullableNotificationAdapter.fromJson(reader)
                    // The property type is non-null, so an explicit JSON null is treated as an
                    // error that names both the Kotlin property and the JSON key. It does not fall
                    // back to the default.
                    if (lastTipNotification == null) {
                        throw Util.unexpectedNull("lastTipNotification", "last_tip_notification",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastSystemNotification = listOfNullableNotificationAdapter.fromJson(reader)
                    if (lastSystemNotification == null) {
                        throw Util.unexpectedNull("lastSystemNotification", "last_kalo_notification",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastKaloOfficialNotification = listOfNullableNotificationAdapter.fromJson(reader)
                    if (lastKaloOfficialNotification == null) {
                        throw Util.unexpectedNull("lastKaloOfficialNotification",
                                "last_kalo_official_notification", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    generalNotification = listOfNullableNotificationAdapter.fromJson(reader)
                    if (generalNotification == null) {
                        throw Util.unexpectedNull("generalNotification", "general_notification",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin's default-argument constructor takes the four lists, then the mask, then a
        // marker. The parameter types here must follow the class's property order exactly, or the
        // lookup fails.
        val localConstructor: Constructor<NotificationCategory> = this.constructorRef ?:
                NotificationCategory::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot. Lists still null at this point are replaced by
        // defaults because their mask bits remain set.
        return localConstructor.newInstance(
            lastTipNotification,
            lastSystemNotification,
            lastKaloOfficialNotification,
            generalNotification,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_tip_notification")
        listOfNullableNotificationAdapter.toJson(writer, value.lastTipNotification)
        writer.name("last_kalo_notification")
        listOfNullableNotificationAdapter.toJson(writer, value.lastSystemNotification)
        writer.name("last_kalo_official_notification")
        listOfNullableNotificationAdapter.toJson(writer, value.lastKaloOfficialNotification)
        writer.name("general_notification")
        listOfNullableNotificationAdapter.toJson(writer, value.generalNotification)
        writer.endObject()
    }
}
