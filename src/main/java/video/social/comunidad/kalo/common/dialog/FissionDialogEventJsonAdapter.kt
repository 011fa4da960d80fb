/*
 * Converts FissionDialogEvent to and from a JSON object with Moshi. fromJson walks the object's
 * keys once, matching each one against options by index and decoding it with one of three shared
 * type adapters, then builds the event after endObject. toJson writes every key back in the same
 * fixed order. The index numbers in fromJson must stay in step with the order of names in options.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FissionDialogEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FissionDialogEvent>() {

    /**
     * The order of keys here sets the indices selectName returns: in_app_id is 0 and
     * click_outside_close is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "in_app_id",
        "image_url",
        "title",
        "desc",
        "button_text",
        "deep_link",
        "image_click_url",
        "back_ground",
        "click_outside_close"
    )

    /**
     * Shared by the two non-null text fields, fissionId and describe.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fissionId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "showBackground"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"FissionDialogEvent"})"

    /**
     * Locals start at the constructor's defaults, so a key missing from the input keeps its
     * default: {"in_app_id":"a"} yields title "" and showBackground true.
     */
    override fun fromJson(reader: JsonReader): FissionDialogEvent {
        // Starts as null so that a missing in_app_id can be detected and reported after the loop.
        var fissionId: String? = null
        var imageUrl: String? = ""
        var title: String? = ""
        var describe: String = ""
        var buttonText: String? = ""
        var deepLink: String? = ""
        var imageClickUrl: String? = ""
        var showBackground = true
        var clickOutsideClose = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a non-null field throws here rather than falling back to
                // the default.
                0 -> fissionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fissionId",
                    "in_app_id",
                    reader
                )
                // An explicit null is kept, so {"image_url":null} gives imageUrl null, not "".
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> describe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "describe",
                    "desc",
                    reader
                )
                4 -> buttonText = nullableStringAdapter.fromJson(reader)
                5 -> deepLink = nullableStringAdapter.fromJson(reader)
                6 -> imageClickUrl = nullableStringAdapter.fromJson(reader)
                7 -> showBackground = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("showBackground", "back_ground", reader)
                8 -> clickOutsideClose = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("clickOutsideClose", "click_outside_close", reader)
                -1 -> {
                    // Unknown keys (index -1) have their name and value consumed so the loop can
                    // reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} fails here with a missing-property error for in_app_id; every other field may be
        // absent.
        return FissionDialogEvent(
            fissionId = fissionId ?: throw Util.missingProperty("fissionId", "in_app_id", reader),
            imageUrl = imageUrl,
            title = title,
            describe = describe,
            buttonText = buttonText,
            deepLink = deepLink,
            imageClickUrl = imageClickUrl,
            showBackground = showBackground,
            clickOutsideClose = clickOutsideClose
        )
    }

    override fun toJson(writer: JsonWriter, value: FissionDialogEvent?) {
        // Rejects a null event; callers must wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in_app_id")
        stringAdapter.toJson(writer, value.fissionId)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.describe)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("image_click_url")
        nullableStringAdapter.toJson(writer, value.imageClickUrl)
        writer.name("back_ground")
        booleanAdapter.toJson(writer, value.showBackground)
        writer.name("click_outside_close")
        booleanAdapter.toJson(writer, value.clickOutsideClose)
        writer.endObject()
    }
}
