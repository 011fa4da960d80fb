/*
 * Converts an activity's JSON object into an Active and back for Moshi. Each property's nullable
 * adapter is fetched once from the Moshi instance when the adapter is built, then reused on every
 * call. fromJson walks the object's keys and sends each known key, by its position in options, to
 * one adapter. It records which properties were present in a bit mask, then builds the Active
 * through its defaults constructor, which is looked up by reflection on first use and cached.
 * toJson writes all ten properties back under the same JSON names.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveJsonAdapter(moshi: Moshi) : JsonAdapter<Active>() {

    /**
     * The index in this list is what selectName returns. It must line up with the when branches,
     * the mask bits and the constructor parameter order: key i clears bit i.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "sub_title",
        "today_withdraw_str",
        "start_time",
        "end_time",
        "can_withdraw_str",
        "withdraw_theme",
        "withdrawal_threshold_tips",
        "tips"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by all seven string properties, title through withdraw_theme.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableWithdrawalThresholdTipsAdapter: JsonAdapter<WithdrawalThresholdTips?> =
        moshi.adapter(
            WithdrawalThresholdTips::class.java,
            emptySet(),
            "withdrawalThresholdTips"
        )

    private val nullableTipsAdapter: JsonAdapter<Tips?> =
        moshi.adapter(Tips::class.java, emptySet(), "tips")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two first
     * calls race, each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Active>? = null
    override fun toString(): String {
        // Capacity 28 is the exact length of GeneratedJsonAdapter(Active): 21 + 6 + 1 characters.
        return StringBuilder(28)
            .append("GeneratedJsonAdapter(").append("Active")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Active {
        var id: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var todayWithdrawStr: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var canWithdrawStr: String? = null
        var withdrawTheme: String? = null
        var withdrawalThresholdTips: WithdrawalThresholdTips? = null
        var tips: Tips? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and their whole value is skipped, nested or not, so
            // unknown fields are ignored. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the constructor
                    // default rather than falling back to it.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    todayWithdrawStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    canWithdrawStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    withdrawTheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    withdrawalThresholdTips =
                        nullableWithdrawalThresholdTipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    tips = nullableTipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter list is the ten properties in declaration order, then the int mask and the
        // marker that Kotlin's defaults constructor takes. For a body holding only id and tips,
        // mask0 ends as -1 with bits 0 and 9 cleared, which is 0xfffffdfe, so the other eight
        // properties get their defaults.
        val localConstructor: Constructor<Active> = constructorRef ?: Active::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            WithdrawalThresholdTips::class.java, Tips::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            title,
            subTitle,
            todayWithdrawStr,
            startTime,
            endTime,
            canWithdrawStr,
            withdrawTheme,
            withdrawalThresholdTips,
            tips,
            mask0,
            null
        )
    }

    /**
     * Every property is written, nulls included; nulls go through the nullable adapters, so
     * whether the name/null pair appears is left to the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: Active?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("sub_title")
        nullableStringAdapter.toJson(writer, value.subTitle)

        writer.name("today_withdraw_str")
        nullableStringAdapter.toJson(writer, value.todayWithdrawStr)

        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value.startTime)

        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value.endTime)

        writer.name("can_withdraw_str")
        nullableStringAdapter.toJson(writer, value.canWithdrawStr)

        writer.name("withdraw_theme")
        nullableStringAdapter.toJson(writer, value.withdrawTheme)

        writer.name("withdrawal_threshold_tips")
        nullableWithdrawalThresholdTipsAdapter.toJson(writer, value.withdrawalThresholdTips)

        writer.name("tips")
        nullableTipsAdapter.toJson(writer, value.tips)

        writer.endObject()
    }

}
