package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

class UserJsonAdapter(moshi: v) : h_2<User>() {

    /**
     * The case numbers in fromJson follow each name's position in this list. Reordering the list
     * without the cases puts values into the wrong fields.
     */
    private val options: m_2.a_2 = m_2.a_2.a("user_hash",
        "invite_code", "is_can_withdraw", "now_amount_str", "symbol", "difference_withdraw_str",
        "is_join")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(), "userHash")
    /**
     * This is the boxed Boolean, so a missing or null key is kept as null rather than false.
     */
    private val nullableBooleanAdapter: h_2<Boolean?> = moshi.f(Boolean::class.javaObjectType, d0.b(),
        "isCanWithdraw")
    /**
     * The constructor is looked up on the first decode and then reused. Two threads may both look
     * it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The capacity of 26 is 21 + 4 + 1, the lengths of the appended parts.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: m_2): User {
        var userHash: String? = null
        var inviteCode: String? = null
        var isCanWithdraw: Boolean? = null
        var nowAmountStr: String? = null
        var symbol: String? = null
        var differenceWithdrawStr: String? = null
        var isJoin: Boolean? = null
        // Bits 0 to 6 track the seven keys in the order of options. Example: reading all seven
        // clears 0x7f and leaves 0xffffff80, so no parameter takes its default.
        var mask = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                    continue
                }
                0 -> {
                    userHash = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    inviteCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isCanWithdraw = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nowAmountStr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    differenceWithdrawStr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isJoin = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.f()
        // The two Boolean parameters are declared as boxed types to match the nullable constructor
        // parameters. The int mask and one trailing argument come last.
        val localConstructorRef = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, c.c_3)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(userHash, inviteCode, isCanWithdraw, nowAmountStr, symbol,
            differenceWithdrawStr, isJoin, mask, null)
    }

    /**
     * Every field is written, nulls included, in the same order as options.
     */
    override fun toJson(writer: s_2, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("user_hash")
        nullableStringAdapter.toJson(writer, value.userHash)
        writer.B("invite_code")
        nullableStringAdapter.toJson(writer, value.inviteCode)
        writer.B("is_can_withdraw")
        nullableBooleanAdapter.toJson(writer, value.isCanWithdraw)
        writer.B("now_amount_str")
        nullableStringAdapter.toJson(writer, value.nowAmountStr)
        writer.B("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.B("difference_withdraw_str")
        nullableStringAdapter.toJson(writer, value.differenceWithdrawStr)
        writer.B("is_join")
        nullableBooleanAdapter.toJson(writer, value.isJoin)
        writer.g()
    }
}
