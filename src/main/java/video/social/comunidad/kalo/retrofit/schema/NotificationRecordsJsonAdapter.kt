/*
 * Converts JSON objects to NotificationRecords and back with Moshi. fromJson reads offset_time and
 * records and skips any other key. Reading offset_time clears bit 0 of a mask, so an absent key
 * falls back to the constructor default. The records key has no default and must be present and
 * non-null. The synthetic defaults constructor is found by reflection once and cached.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationRecordsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationRecords>() {
    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset_time", "records")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "offsetTime")

    private val notificationCategoryAdapter: JsonAdapter<NotificationCategory> =
        moshi.adapter(NotificationCategory::class.java, emptySet(), "records")

    @Volatile
    private var constructorRef: Constructor<NotificationRecords>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationRecords"})"
    }

    override fun fromJson(reader: JsonReader): NotificationRecords {
        reader.beginObject()

        var offsetTime: String? = null
        var records: NotificationCategory? = null

        var _Mask_ = -1

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offsetTime = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffffe.toInt()
                }
                // records never touches the mask because it has no default: a JSON null throws
                // right away, and an absent key is caught when the constructor is called.
                1 -> records = this.notificationCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("records", "records", reader)
            }
        }
        reader.endObject()

        val localConstructor: Constructor<NotificationRecords> =
            constructorRef ?: NotificationRecords::class.java.getDeclaredConstructor(
                String::class.java, NotificationCategory::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // With only a records key, the mask stays at -1, so bit 0 stays set and offsetTime gets
        // its default; with offset_time present the mask is 0xfffffffe and the read value is used.
        return localConstructor.newInstance(
            offsetTime,
            records ?: throw Util.missingProperty("records", "records", reader),
            _Mask_, null
        )
    }

    /**
     * Throws on a null object; wrap with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, notificationRecords: NotificationRecords?) {
        if (notificationRecords == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offset_time")
        this.nullableStringAdapter.toJson(writer, notificationRecords.offsetTime)
        writer.name("records")
        this.notificationCategoryAdapter.toJson(writer, notificationRecords.records)
        writer.endObject()
    }
}
