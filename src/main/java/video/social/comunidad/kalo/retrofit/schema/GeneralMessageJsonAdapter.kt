/*
 * Reads and writes GeneralMessage as JSON with Moshi. fromJson walks the object once, matching
 * each key against options by index and decoding it with a sub-adapter fetched from Moshi when the
 * adapter is built. It then builds the instance through the defaults-aware constructor, found by
 * reflection and cached on first use. toJson writes all five keys in a fixed order, and read and
 * write share the same key names.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeneralMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralMessage>() {
    /**
     * The position of each name here is the case number in fromJson's when, so reordering this
     * list breaks the mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("push_id", "English", "Spanish", "deep_link",
                    "click_analytic_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pushId")

    private val nullableNotificationDataAdapter: JsonAdapter<NotificationData?> =
            moshi.adapter(NotificationData::class.java, emptySet(), "dataInEnglish")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deepLink")

    private val nullableClickAnalyticDataAdapter: JsonAdapter<ClickAnalyticData?> =
            moshi.adapter(ClickAnalyticData::class.java, emptySet(), "clickAnalyticData")

    /**
     * Caches the reflected constructor across calls; two threads racing on the first call each
     * look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<GeneralMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GeneralMessage)"

    override fun fromJson(reader: JsonReader): GeneralMessage {
        var pushId: String? = null
        var dataInEnglish: NotificationData? = null
        var dataInSpanish: NotificationData? = null
        var deepLink: String? = null
        var clickAnalyticData: ClickAnalyticData? = null
        // Cleared bits mark parameters read from JSON; set bits use the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushId = stringAdapter.fromJson(reader)
                    // A JSON null for push_id fails here; a push_id absent from the object fails
                    // later, after the whole object is read.
                    if (pushId == null) {
                        throw Util.unexpectedNull("pushId", "push_id", reader)
                    }
                }
                1 -> {
                    dataInEnglish = nullableNotificationDataAdapter.fromJson(reader)
                }
                2 -> {
                    dataInSpanish = nullableNotificationDataAdapter.fromJson(reader)
                }
                3 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    // Only deepLink has a default, so only bit 3 is tracked; clearing it makes the
                    // constructor keep the value read, even null. If deep_link is absent the mask
                    // stays -1 and the default is used instead.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter list is the five fields, then the int mask, then the marker type; newInstance
        // passes null for the marker.
        val localConstructor: Constructor<GeneralMessage> = constructorRef ?: GeneralMessage::class.java.getDeclaredConstructor(
                String::class.java, NotificationData::class.java, NotificationData::class.java,
                String::class.java, ClickAnalyticData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Missing push_id throws a missing-property error rather than building a message without
        // an id.
        val localInstance = if (pushId == null) {
                throw Util.missingProperty("pushId", "push_id", reader)
        } else {
            localConstructor.newInstance(
                    pushId,
                    dataInEnglish,
                    dataInSpanish,
                    deepLink,
                    clickAnalyticData,
                    mask0,
                    null)
        }
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: GeneralMessage?) {
        if (value_ == null) {
            // Null values are refused; a caller that needs null must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_id")
        stringAdapter.toJson(writer, value_.pushId)
        writer.name("English")
        nullableNotificationDataAdapter.toJson(writer, value_.dataInEnglish)
        writer.name("Spanish")
        nullableNotificationDataAdapter.toJson(writer, value_.dataInSpanish)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value_.clickAnalyticData)
        writer.endObject()
    }
}
