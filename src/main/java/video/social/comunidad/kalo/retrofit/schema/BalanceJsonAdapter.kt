/*
 * Converts Balance objects to and from JSON objects with Moshi. Each snake_case JSON name in the
 * options table maps by position to one Balance constructor parameter. fromJson reads matching
 * values through per-type delegate adapters and clears one bit of a mask for each name it sees.
 * After the object closes, the values and the mask go to a synthetic Balance constructor, found by
 * reflection and cached, which uses defaults for parameters whose bit is still set. toJson walks
 * the same names in the same order and writes every property back through the same delegates.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are fetched from the given Moshi once, at construction, and shared by every
 * fromJson and toJson call.
 */
class BalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Balance>() {
    /**
     * The position of each name is both the index selectName returns and the mask bit fromJson
     * clears; for example "is_kol" is index 16, so reading it clears bit 16 with 0xfffeffff.
     * Reordering this list without reordering the when branches and the constructor arguments
     * would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "user_hash", "kalo_token", "usd", "activity_info", "first_tpaga_withdraw",
        "first_cuenca_withdraw", "first_dale_withdraw", "first_minimum_cuenca_amount",
        "default_cuenca_clabe", "default_dale_identity", "change_kalo_token",
        "before_change_kalo_token", "withdraw_amount_dict", "country_map_account_type_dict",
        "initial_withdrawal_amount_config", "is_kol", "kol_can_withdraw_kalo_token")

    /**
     * Used only for "id", which fromJson treats as non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * Shared by user_hash, default_cuenca_clabe and default_dale_identity.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userHash")

    /**
     * javaObjectType asks for boxed Integer so the delegate can return null; this one delegate
     * serves kalo_token, change_kalo_token, before_change_kalo_token and
     * kol_can_withdraw_kalo_token.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "kaloToken")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "usd")

    private val nullableActivityInfoAdapter: JsonAdapter<ActivityInfo?> =
        moshi.adapter(ActivityInfo::class.java, emptySet(), "activityInfo")

    /**
     * Shared by the three first_*_withdraw flags, each of which may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "firstTpaga")
    private val nullableBalanceWithdrawAdapter: JsonAdapter<BalanceWithdraw?> =
        moshi.adapter(BalanceWithdraw::class.java, emptySet(), "firstCuencaWithdrawMoney")

    /**
     * Types.newParameterizedType builds List<BalanceWithdraw> at runtime, so Moshi returns a
     * collection adapter that reads each element with BalanceWithdraw's own adapter.
     */
    private val nullableListOfBalanceWithdrawAdapter: JsonAdapter<List<BalanceWithdraw>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, BalanceWithdraw::class.java
        ), emptySet(), "withdrawAmountDict")

    /**
     * The map delegates are typed non-null, and fromJson rejects a JSON null for either map field.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "countryWithdrawType")

    private val mapOfStringBalanceWithdrawAdapter: JsonAdapter<Map<String, BalanceWithdraw>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, BalanceWithdraw::class.java
        ), emptySet(), "firstWithDrawConfig")

    /**
     * Non-null Boolean for is_kol; the nullable flags use nullableBooleanAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isKol")

    @Volatile
    private var constructorRef: Constructor<Balance>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Balance)"

    /**
     * Reads one JSON object with keys in any order, and a repeated key overwrites the earlier
     * value. An absent key leaves its mask bit set, so Balance's declared default applies. A key
     * present with null stores null and clears the bit, except for id, the two maps and is_kol,
     * which throw.
     */
    override fun fromJson(reader: JsonReader): Balance {
        // When a key is missing, these initial local values still fill the constructor slots, but
        // the set bit makes the constructor use Balance's own default instead.
        var id: Int = 0
        var userHash: String? = null
        var kaloToken: Int? = null
        var usd: Double? = null
        var activityInfo: ActivityInfo? = null
        var firstTpaga: Boolean? = null
        var firstCuencaWithdraw: Boolean? = null
        var firstDaleWithdraw: Boolean? = null
        var firstCuencaWithdrawMoney: BalanceWithdraw? = null
        var defaultCuencaId: String? = null
        var defaultDaleId: String? = null
        var changeKaloToken: Int? = null
        var beforeChangeKaloToken: Int? = null
        var withdrawAmountDict: List<BalanceWithdraw>? = null
        var countryWithdrawType: Map<String, String>? = null
        var firstWithDrawConfig: Map<String, BalanceWithdraw>? = null
        var isKol: Boolean = false

        var canWithDrawToken: Int? = null

        // A cleared bit marks a parameter read from JSON; set bits fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against the prebuilt options and returns the index, or -1 for any
            // name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds an exception naming the Kotlin property, the JSON
                    // key and the reader's path, so a null id fails the whole parse.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe clears bit 0, and each later branch clears bit n for index n;
                    // index 5, for example, uses 0xffffffdf.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    kaloToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    usd = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    activityInfo = nullableActivityInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    firstTpaga = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    firstCuencaWithdraw = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    firstDaleWithdraw = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    firstCuencaWithdrawMoney = nullableBalanceWithdrawAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    defaultCuencaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    defaultDaleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    changeKaloToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    beforeChangeKaloToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    withdrawAmountDict = nullableListOfBalanceWithdrawAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    // A JSON null for the map is rejected, but an absent key keeps bit 14 set, and
                    // Balance's default is used.
                    countryWithdrawType = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryWithdrawType",
                        "country_map_account_type_dict",
                        reader
                    )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    firstWithDrawConfig = mapOfStringBalanceWithdrawAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstWithDrawConfig",
                        "initial_withdrawal_amount_config", reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isKol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isKol",
                        "is_kol", reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // Index 17 clears bit 17, the highest bit this adapter clears.
                    canWithDrawToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is positioned after this object for
        // the caller.
        reader.endObject()

        // Synthetic constructor that applies default values according to mask0.
        var localConstructor = this.constructorRef
        // The lookup runs until one call stores its result; concurrent first calls may each
        // perform it, and they all find the same constructor.
        if (localConstructor == null) {
            // The parameter list is the 18 property types followed by an Int mask and Kotlin's
            // DefaultConstructorMarker. It must match Balance's declared parameter order and types
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            localConstructor = Balance::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                ActivityInfo::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                BalanceWithdraw::class.java,
                String::class.java,
                String::class.java,
                Integer::class.java,
                Integer::class.java,
                List::class.java,
                Map::class.java,
                Map::class.java,
                Boolean::class.java,
                Integer::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // For JSON with only "id" and "is_kol", mask0 ends as 0xfffefffe, so the constructor takes
        // id and isKol from the JSON and computes every other property from its default. The
        // trailing null fills the marker slot.
        return localConstructor!!.newInstance(
            id, userHash, kaloToken,
            usd, activityInfo, firstTpaga,
            firstCuencaWithdraw, firstDaleWithdraw, firstCuencaWithdrawMoney, defaultCuencaId,
            defaultDaleId, changeKaloToken, beforeChangeKaloToken, withdrawAmountDict,
            countryWithdrawType, firstWithDrawConfig, isKol, canWithDrawToken,
            mask0,
            null)
    }

    /**
     * Writes only a non-null Balance; callers holding a nullable value need the nullSafe() wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: Balance?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 18 names are written in options order, including those whose value is null; whether
        // those nulls reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("user_hash")
        nullableStringAdapter.toJson(writer, value_.userHash)

        writer.name("kalo_token")
        nullableIntAdapter.toJson(writer, value_.kaloToken)

        writer.name("usd")
        nullableDoubleAdapter.toJson(writer, value_.usd)

        writer.name("activity_info")
        nullableActivityInfoAdapter.toJson(writer, value_.activityInfo)

        writer.name("first_tpaga_withdraw")
        nullableBooleanAdapter.toJson(writer, value_.firstTpaga)

        writer.name("first_cuenca_withdraw")
        nullableBooleanAdapter.toJson(writer, value_.firstCuencaWithdraw)

        writer.name("first_dale_withdraw")
        nullableBooleanAdapter.toJson(writer, value_.firstDaleWithdraw)

        writer.name("first_minimum_cuenca_amount")
        nullableBalanceWithdrawAdapter.toJson(writer, value_.firstCuencaWithdrawMoney)

        writer.name("default_cuenca_clabe")
        nullableStringAdapter.toJson(writer, value_.defaultCuencaId)

        writer.name("default_dale_identity")
        nullableStringAdapter.toJson(writer, value_.defaultDaleId)

        writer.name("change_kalo_token")
        nullableIntAdapter.toJson(writer, value_.changeKaloToken)

        writer.name("before_change_kalo_token")
        nullableIntAdapter.toJson(writer, value_.beforeChangeKaloToken)

        writer.name("withdraw_amount_dict")
        nullableListOfBalanceWithdrawAdapter.toJson(writer, value_.withdrawAmountDict)

        writer.name("country_map_account_type_dict")
        mapOfStringStringAdapter.toJson(writer, value_.countryWithdrawType)

        writer.name("initial_withdrawal_amount_config")
        mapOfStringBalanceWithdrawAdapter.toJson(writer, value_.firstWithDrawConfig)

        writer.name("is_kol")
        booleanAdapter.toJson(writer, value_.isKol)

        writer.name("kol_can_withdraw_kalo_token")
        nullableIntAdapter.toJson(writer, value_.canWithDrawToken)

        writer.endObject()
    }
}
