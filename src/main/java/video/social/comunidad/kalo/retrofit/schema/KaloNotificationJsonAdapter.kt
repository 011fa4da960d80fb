/*
 * Converts KaloNotification to and from JSON with Moshi. fromJson reads each known key into a
 * local through a per-type delegate adapter, then calls the primary constructor with all six
 * values. No defaults exist, so no presence mask or reflective constructor is needed, and any key
 * absent from the JSON becomes null. toJson writes the six keys in the same order as the options
 * table.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KaloNotificationJsonAdapter(moshi: Moshi): JsonAdapter<KaloNotification>() {

    /**
     * Indices here must match the when branches in fromJson: deep_link is 0 through notification
     * at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deep_link",
        "extra_params",
        "id",
        "image",
        "large_image",
        "notification"
    )

    /**
     * Shared by the four string properties; the name argument only labels the property in error
     * reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    /**
     * MutableMap::class.java is java.util.Map at runtime, so Moshi supplies its map adapter for
     * string-keyed JSON objects.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                String::class.java
            ), emptySet(), "extraParams"
        )

    private val nullableMapOfStringNotificationBodyAdapter: JsonAdapter<Map<String, NotificationBody>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                NotificationBody::class.java
            ), emptySet(), "notification"
        )

    /**
     * Capacity 38 equals 21 + 16 + 1 characters of the built string.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("KaloNotification").append(')')
        }

    override fun fromJson(reader: JsonReader): KaloNotification {
        var deepLink: String? = null
        var extraParams: Map<String, String>? = null
        var id: String? = null
        var image: String? = null
        var largeImage: String? = null
        var notification: Map<String, NotificationBody>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> deepLink = nullableStringAdapter.fromJson(reader)
                1 -> extraParams = nullableMapOfStringStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> largeImage = nullableStringAdapter.fromJson(reader)
                5 -> notification = nullableMapOfStringNotificationBodyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep the mapping correct even if the constructor's parameter order
        // changes.
        return KaloNotification(
            deepLink = deepLink,
            extraParams = extraParams,
            id = id,
            image = image,
            largeImage = largeImage,
            notification = notification
        )
    }

    override fun toJson(writer: JsonWriter, value: KaloNotification?) {
        // Null values are rejected here; callers needing null support must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("extra_params")
        nullableMapOfStringStringAdapter.toJson(writer, value.extraParams)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("large_image")
        nullableStringAdapter.toJson(writer, value.largeImage)
        writer.name("notification")
        nullableMapOfStringNotificationBodyAdapter.toJson(writer, value.notification)
        writer.endObject()
    }
}
