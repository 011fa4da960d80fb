/*
 * Reads and writes SatisfactionDialogData as a JSON object whose keys are the property names
 * themselves. fromJson seeds each local with the class default and overwrites it for every
 * recognised key it finds. It skips the other keys and builds the object at the end, so partial
 * input is accepted. toJson emits all six keys in a fixed order. The indices in the when must
 * match the order of names in options.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SatisfactionDialogDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SatisfactionDialogData>() {

    /**
     * Index 0 is needShowDialog and index 5 is firstDay; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "needShowDialog",
        "showDialogNowSession",
        "refuseNum",
        "clickLikeNum",
        "needShowThankDialog",
        "firstDay"
    )

    /**
     * Shared by the three Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "needShowDialog"
    )

    /**
     * Shared by refuseNum and clickLikeNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "refuseNum"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstDay"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"SatisfactionDialogData"})"

    /**
     * No key is required, so {} yields all defaults; {"refuseNum":2,"extra":1} yields refuseNum 2,
     * with extra skipped and everything else at its default.
     */
    override fun fromJson(reader: JsonReader): SatisfactionDialogData {
        var needShowDialog = true
        var showDialogNowSession = true
        var refuseNum = 0
        var clickLikeNum = 0
        var needShowThankDialog = false
        var firstDay = ""
        reader.beginObject()
        // A later duplicate key overwrites an earlier one, since each match just reassigns the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field is non-null, so an explicit null for any key throws instead of using
                // the default.
                0 -> needShowDialog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "needShowDialog",
                    "needShowDialog",
                    reader
                )
                1 -> showDialogNowSession = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "showDialogNowSession",
                    "showDialogNowSession",
                    reader
                )
                2 -> refuseNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refuseNum",
                    "refuseNum",
                    reader
                )
                3 -> clickLikeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clickLikeNum",
                    "clickLikeNum",
                    reader
                )
                4 -> needShowThankDialog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "needShowThankDialog",
                    "needShowThankDialog",
                    reader
                )
                5 -> firstDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstDay",
                    "firstDay",
                    reader
                )
                -1 -> {
                    // Consumes both the unknown name and its value, nested ones included, so the
                    // reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SatisfactionDialogData(
            needShowDialog = needShowDialog,
            showDialogNowSession = showDialogNowSession,
            refuseNum = refuseNum,
            clickLikeNum = clickLikeNum,
            needShowThankDialog = needShowThankDialog,
            firstDay = firstDay
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value: SatisfactionDialogData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the same keys that fromJson reads, so the output parses back to an equal object.
        writer.beginObject()
        writer.name("needShowDialog")
        booleanAdapter.toJson(writer, value.needShowDialog)
        writer.name("showDialogNowSession")
        booleanAdapter.toJson(writer, value.showDialogNowSession)
        writer.name("refuseNum")
        intAdapter.toJson(writer, value.refuseNum)
        writer.name("clickLikeNum")
        intAdapter.toJson(writer, value.clickLikeNum)
        writer.name("needShowThankDialog")
        booleanAdapter.toJson(writer, value.needShowThankDialog)
        writer.name("firstDay")
        stringAdapter.toJson(writer, value.firstDay)
        writer.endObject()
    }
}
