/*
 * Converts User to and from a JSON object of seven snake_case keys that hold strings and nullable
 * booleans. fromJson reads whatever keys appear and skips unknown ones. It tracks the seen keys in
 * a bitmask and hands the values plus the mask to a defaults-aware constructor; toJson writes all
 * seven keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Each name's position is both the index selectName returns and the bit cleared in the mask,
     * so reordering it needs matching changes to the when branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash",
        "invite_code", "is_can_withdraw", "now_amount_str", "symbol", "difference_withdraw_str",
        "is_join")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userHash")
    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isCanWithdraw")
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: JsonReader): User {
        var userHash: String? = null
        var inviteCode: String? = null
        var isCanWithdraw: Boolean? = null
        var nowAmountStr: String? = null
        var symbol: String? = null
        var differenceWithdrawStr: String? = null
        var isJoin: Boolean? = null
        // Bit i stays set until option i is read. If the JSON holds only "user_hash" and
        // "is_join", bits 0 and 6 are cleared and the mask is 0xffffffbe, so the other five fields
        // take their declared defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, including nested values, so parsing resumes
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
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
        reader.endObject()
        // The constructor that takes the seven values, the mask and a marker is found by
        // reflection once and kept in constructorRef. Because the field is volatile, other threads
        // see the cached instance.
        val localConstructorRef = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(userHash, inviteCode, isCanWithdraw, nowAmountStr, symbol,
            differenceWithdrawStr, isJoin, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() handles null values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still passed to the writer, whose own settings decide whether they
        // appear.
        writer.name("user_hash")
        nullableStringAdapter.toJson(writer, value.userHash)
        writer.name("invite_code")
        nullableStringAdapter.toJson(writer, value.inviteCode)
        writer.name("is_can_withdraw")
        nullableBooleanAdapter.toJson(writer, value.isCanWithdraw)
        writer.name("now_amount_str")
        nullableStringAdapter.toJson(writer, value.nowAmountStr)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("difference_withdraw_str")
        nullableStringAdapter.toJson(writer, value.differenceWithdrawStr)
        writer.name("is_join")
        nullableBooleanAdapter.toJson(writer, value.isJoin)
        writer.endObject()
    }
}
