/*
 * Converts AddSocialSignResult to and from a JSON object holding an "id" integer and an
 * "is_can_add" boolean, each handled by Moshi's adapter for its type. While reading, each field
 * lands in a nullable local. Once the object closes, id is required and canAdd falls back to true.
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AddSocialSignResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddSocialSignResult>() {
    /**
     * selectName returns 0 for "id", 1 for "is_can_add" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_can_add")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canAdd")

    /**
     * A capacity of 41 matches the length of the resulting string.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AddSocialSignResult").append(')') }

    override fun fromJson(reader: JsonReader): AddSocialSignResult {
        var id: Int? = null
        var canAdd: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // An explicit null throws, whereas an absent key only falls back to true below.
                1 -> canAdd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAdd", "is_can_add",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5} gives id 5 with canAdd true, while {"is_can_add":false} throws
        // because id is missing.
        return AddSocialSignResult(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                canAdd = canAdd ?: true
        )
    }

    override fun toJson(writer: JsonWriter, value: AddSocialSignResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        // Both keys are always written, so canAdd is serialized even when it is true.
        writer.name("is_can_add")
        booleanAdapter.toJson(writer, value.canAdd)
        writer.endObject()
    }
}
