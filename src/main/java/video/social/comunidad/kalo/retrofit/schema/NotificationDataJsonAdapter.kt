/*
 * Converts NotificationData to and from JSON, with one nullable string adapter shared by all five
 * fields. fromJson accepts a JSON null for any field and tracks the keys it saw in a bit mask. It
 * then builds the object through the reflective default-argument constructor so that unseen fields
 * take their defaults. toJson always writes the five keys in declaration order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationData>() {
    /**
     * The index order (title, message, deep_link, image_url, body) must match both the when
     * branches and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
            "deep_link", "image_url", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<NotificationData>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NotificationData").append(')') }

    override fun fromJson(reader: JsonReader): NotificationData {
        var title: String? = null
        var message: String? = null
        var deepLink: String? = null
        var imageUrl: String? = null
        var body: String? = null
        // Bits 0 to 4 stand for the five fields in order, and each read clears its bit. With only
        // title and body present, bits 0 and 4 are cleared, giving 0xffffffee, so message,
        // deepLink and imageUrl use their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as it is and still clears the bit, so an explicit null
                    // and a missing key both end up as null for these fields.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached in constructorRef. Its five String
        // parameters, the mask int and the marker must follow the property order.
        val localConstructor: Constructor<NotificationData> = this.constructorRef ?:
                NotificationData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(
            title,
            message,
            deepLink,
            imageUrl,
            body,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
