/*
 * Reads and writes the JSON object for an intraday check-in result with Moshi, mapping five
 * snake_case keys onto the constructor of IntradayCheckInResultData. fromJson walks the object
 * once, stores each recognised value in a local, and records in a bit mask which keys appeared.
 * The mask goes to the Kotlin default-argument constructor, found once by reflection and cached,
 * so absent keys take the class's declared defaults. toJson writes the same five keys in a fixed
 * order using the same delegate adapters.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class IntradayCheckInResultDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<IntradayCheckInResultData>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and this order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "intraday_check_in_record",
        "kalo_amount",
        "number_of_intraday_check_ins",
        "next_check_in_time",
        "next_check_in_reward"
    )

    private val nullableIntradayCheckInRecordAdapter: JsonAdapter<IntradayCheckInRecord?> =
        moshi.adapter(
            IntradayCheckInRecord::class.java,
            emptySet(), "intraday_check_in_record"
        )

    /**
     * Int::class.javaObjectType asks for boxed Integer, so JSON null reads as null; this one
     * adapter serves all three integer keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "kalo_amount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next_check_in_time")

    /**
     * Volatile makes a constructor cached by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<IntradayCheckInResultData>? = null

    /**
     * The capacity 47 is the exact length of the result: 21 + 25 + 1 characters.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("IntradayCheckInResultData").append(')')
        }

    override fun fromJson(reader: JsonReader): IntradayCheckInResultData {
        var intraday_check_in_record: IntradayCheckInRecord? = null
        var kalo_amount: Int? = null
        var number_of_intraday_check_ins: Int? = null
        var next_check_in_time: String? = null
        var next_check_in_reward: Int? = null

        // Bit i is cleared when field i was present in the JSON
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intraday_check_in_record = nullableIntradayCheckInRecordAdapter.fromJson(reader)
                    // A key that is present with a null value still clears its bit, so the
                    // constructor receives null instead of the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    kalo_amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    number_of_intraday_check_ins = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    next_check_in_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    next_check_in_reward = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the five field types, then an int mask, then DefaultConstructorMarker,
        // matching the synthetic constructor Kotlin emits for default arguments; the trailing Int
        // param receives mask0.
        val localConstructor: Constructor<IntradayCheckInResultData> =
            this.constructorRef ?: IntradayCheckInResultData::class.java.getDeclaredConstructor(
                IntradayCheckInRecord::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

        // For example, JSON holding only kalo_amount and next_check_in_time gives mask -1 & ~2 &
        // ~8 = 0xFFFFFFF5, so bits 0, 2 and 4 stay set and those three parameters use their
        // defaults.
        return localConstructor.newInstance(
            intraday_check_in_record,
            kalo_amount,
            number_of_intraday_check_ins,
            next_check_in_time,
            next_check_in_reward,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, data: IntradayCheckInResultData?) {
        // Null values are rejected here; callers needing null support must wrap the adapter with
        // nullSafe().
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intraday_check_in_record")
        nullableIntradayCheckInRecordAdapter.toJson(writer, data.intraday_check_in_record)
        writer.name("kalo_amount")
        nullableIntAdapter.toJson(writer, data.kalo_amount)
        writer.name("number_of_intraday_check_ins")
        nullableIntAdapter.toJson(writer, data.number_of_intraday_check_ins)
        writer.name("next_check_in_time")
        nullableStringAdapter.toJson(writer, data.next_check_in_time)
        writer.name("next_check_in_reward")
        nullableIntAdapter.toJson(writer, data.next_check_in_reward)
        writer.endObject()
    }
}
