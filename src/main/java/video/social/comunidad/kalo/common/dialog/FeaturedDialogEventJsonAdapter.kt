/*
 * Moshi adapter that reads and writes FeaturedDialogEvent under its six JSON keys. Reading records
 * which keys appeared in a bit mask and builds the object through the Kotlin default-arguments
 * constructor, so absent keys keep their declared defaults. Writing emits all six keys in a fixed
 * order.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturedDialogEventJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedDialogEvent>() {
    /**
     * The option order fixes the indices that selectName returns in fromJson: 0 for title through
     * 5 for deep_link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "image_list",
            "desc", "button_desc", "button_text", "deep_link")

    /**
     * One nullable String adapter serves title, button_desc, button_text and deep_link.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "imageList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * The reflective constructor lookup is cached after the first read. Volatile makes the cached
     * reference visible across threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturedDialogEvent>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("FeaturedDialogEvent").append(')') }

    override fun fromJson(reader: JsonReader): FeaturedDialogEvent {
        reader.beginObject()
        var title: String? = null
        var imageList: List<String>? = null
        var message: String? = null
        var buttonMessage: String? = null
        var buttonText: String? = null
        var deepLink: String? = null
        // All bits start set, so every parameter uses its default, and each key read clears its
        // bit. For example, JSON with only title and desc clears bits 0 and 2, leaving mask0 = -6.
        var mask0 = -1
        scope@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // A key counts as read even when its value is JSON null, so an explicit null
                    // replaces the default "" for title.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imageList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit null for desc throws, naming both the property and the JSON key.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "desc", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    buttonMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the six values, the mask and a marker; set bits tell it
        // to ignore the passed value and use the default.
        val localConstructor = constructorRef ?:
                FeaturedDialogEvent::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        // A missing desc passes null with its bit still set, so the constructor uses the default
        // "" instead.
        return localConstructor.newInstance(title, imageList, message, buttonMessage, buttonText, deepLink, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FeaturedDialogEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written whatever was present when the object was read.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image_list")
        nullableListOfStringAdapter.toJson(writer, value.imageList)
        writer.name("desc")
        stringAdapter.toJson(writer, value.message)
        writer.name("button_desc")
        nullableStringAdapter.toJson(writer, value.buttonMessage)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }
}
