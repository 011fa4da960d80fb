/*
 * Converts ClickAnalyticData to and from JSON with Moshi, mapping the key extra onto the
 * clickAnalyticData property. Reading walks the object once and keeps each recognized value in a
 * local. A bit mask records which of the defaulted booleans were present. It then calls the Kotlin
 * default-arguments constructor, found by reflection, so absent booleans take their declared
 * defaults. Writing emits all six keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ClickAnalyticDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClickAnalyticData>() {

    /**
     * Positions here are the indices that selectName returns, so the when branches in fromJson
     * must keep the same order; an unmatched name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toSensors",
            "toAppsFlayer",
            "toDynamo",
            "toHms",
            "name",
            "extra")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "toSensors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "clickAnalyticData")

    @Volatile
    private var constructorRef: Constructor<ClickAnalyticData>? = null

    /**
     * Capacity 39 is exactly the output length: 21 chars for the prefix, 17 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ClickAnalyticData").append(')')
    }

    override fun fromJson(reader: JsonReader): ClickAnalyticData {
        var toSensors: Boolean? = false
        var toAppsFlayer: Boolean? = false
        var toDynamo: Boolean? = false
        var toHms: Boolean? = false
        var name: String? = null
        var clickAnalyticData: Map<String, String>? = null
        // All bits set means every defaulted parameter is missing, and each boolean that is
        // present clears its bit. For example, input with only toHms and name clears bit 3,
        // leaving -9, so the constructor supplies defaults for the other three booleans.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    toSensors = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toSensors",
                        "toSensors", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    toAppsFlayer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toAppsFlayer",
                        "toAppsFlayer", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    toDynamo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDynamo",
                        "toDynamo", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    toHms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toHms",
                        "toHms", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // An explicit JSON null for name fails here, while an absent name is only
                    // caught after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    // No mask bit: name has no default value.
                }
                // No mask bit: extra may be null or absent, and both leave the property null.
                5 -> clickAnalyticData = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup needs the full synthetic signature: the six properties, then the int mask and
        // the marker parameter, which receives null below.
        val localConstructor: Constructor<ClickAnalyticData> = constructorRef ?:
                ClickAnalyticData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                MutableMap::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(toSensors,
                toAppsFlayer,
                toDynamo,
                toHms,
                name ?: throw Util.missingProperty("name", "name", reader),
                clickAnalyticData,
                mask0,
                null)
    }

    /**
     * Writes each of the six keys in a fixed order; a null value is rejected rather than written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ClickAnalyticData?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toSensors")
        booleanAdapter.toJson(writer, value_.toSensors)
        writer.name("toAppsFlayer")
        booleanAdapter.toJson(writer, value_.toAppsFlayer)
        writer.name("toDynamo")
        booleanAdapter.toJson(writer, value_.toDynamo)
        writer.name("toHms")
        booleanAdapter.toJson(writer, value_.toHms)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("extra")
        nullableMapOfStringStringAdapter.toJson(writer, value_.clickAnalyticData)
        writer.endObject()
    }
}
