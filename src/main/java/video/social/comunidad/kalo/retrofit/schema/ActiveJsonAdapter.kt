package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor

/**
 * Branch numbers in fromJson follow the order of names in options: index n is assigned to the nth
 * property, so reordering one without the other assigns values to the wrong fields.
 */
class ActiveJsonAdapter(moshi: v) : h_2<Active>() {

    private val options = m_2.a_2.a(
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

    private val nullableIntAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One string adapter serves all seven string properties.
     */
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(), "title")

    private val nullableWithdrawalThresholdTipsAdapter: h_2<WithdrawalThresholdTips?> =
        moshi.f(
            WithdrawalThresholdTips::class.java,
            emptySet(),
            "withdrawalThresholdTips"
        )

    private val nullableTipsAdapter: h_2<Tips?> =
        moshi.f(Tips::class.java, emptySet(), "tips")

    @Volatile
    private var constructorRef: Constructor<Active>? = null
    override fun toString(): String {
        // Capacity 28 fits "GeneratedJsonAdapter(Active)" exactly: 21 + 6 + 1 characters.
        return StringBuilder(28)
            .append("GeneratedJsonAdapter(").append("Active")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: m_2): Active {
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
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit n is cleared in branch n. Reading only id and tips leaves mask0 =
                    // 0xfffffdfe, so the other eight properties take their defaults.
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
        reader.f()

        // Must match the constructor Kotlin generates for default arguments: the ten property
        // types, an Int mask, then a final parameter passed null. Adding, removing or reordering a
        // property in Active must be mirrored here, in options and in toJson.
        val localConstructor: Constructor<Active> = constructorRef ?: Active::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            WithdrawalThresholdTips::class.java, Tips::class.java, Int::class.javaPrimitiveType,
            c.c_3
        ).also { constructorRef = it }
        // Arguments follow the constructor order; set bits in mask0 make the constructor use
        // defaults instead of the passed values.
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

    override fun toJson(writer: s_2, value: Active?) {
        if (value == null) {
            // Null is rejected rather than written; callers that need null must wrap the adapter
            // as the message says.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        // Keys are written with the same spelling as options, so output read back by fromJson
        // clears every mask bit.
        writer.B("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.B("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.B("sub_title")
        nullableStringAdapter.toJson(writer, value.subTitle)

        writer.B("today_withdraw_str")
        nullableStringAdapter.toJson(writer, value.todayWithdrawStr)

        writer.B("start_time")
        nullableStringAdapter.toJson(writer, value.startTime)

        writer.B("end_time")
        nullableStringAdapter.toJson(writer, value.endTime)

        writer.B("can_withdraw_str")
        nullableStringAdapter.toJson(writer, value.canWithdrawStr)

        writer.B("withdraw_theme")
        nullableStringAdapter.toJson(writer, value.withdrawTheme)

        writer.B("withdrawal_threshold_tips")
        nullableWithdrawalThresholdTipsAdapter.toJson(writer, value.withdrawalThresholdTips)

        writer.B("tips")
        nullableTipsAdapter.toJson(writer, value.tips)

        writer.g()
    }

}
