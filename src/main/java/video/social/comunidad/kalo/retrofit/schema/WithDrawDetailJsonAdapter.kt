/*
 * Reads and writes WithDrawDetail as a JSON object through Moshi's streaming API. fromJson
 * collects each key into a local nullable variable and builds the object only after the whole JSON
 * object is consumed. Key order in the input therefore does not matter, and a repeated key keeps
 * its last value. Required fields fail in two ways: an explicit JSON null throws at once through
 * Util.unexpectedNull, while an absent key throws after endObject through Util.missingProperty.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithDrawDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithDrawDetail>() {

    /**
     * This order fixes the selectName indices 0 to 8 used in fromJson; inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency_type",
            "account_type", "account", "status", "status_text", "memo", "tpaga_link", "declare")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currencyType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "status")

    /**
     * Used for status_text, tpaga_link and declare, the three properties that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "statusText")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WithDrawDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): WithDrawDetail {
        reader.beginObject()
        // All start as null so the final constructor call can tell which keys never appeared.
        var amount: Float? = null
        var currencyType: String? = null
        var accountType: String? = null
        var account: String? = null
        var status: Int? = null
        var statusText: String? = null
        var failReason: String? = null
        var tpagaLink: String? = null
        // Starts as the empty string, not null, so a missing declare key yields "" as the data
        // class default does. An input of "declare": null yields null.
        var declare: String? = ""
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A number such as 12.5 is read as a Float; "amount": null throws here and never
                // reaches the constructor.
                0 -> amount = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("amount", "amount", reader)
                1 -> currencyType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currencyType", "currency_type", reader)
                2 -> accountType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountType", "account_type", reader)
                3 -> account = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("account", "account", reader)
                4 -> status = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                5 -> statusText = nullableStringAdapter.fromJson(reader)
                // The JSON key is memo, but the property and the error messages use failReason.
                6 -> failReason = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("failReason", "memo", reader)
                7 -> tpagaLink = nullableStringAdapter.fromJson(reader)
                8 -> declare = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each required value is checked again here because its key may never have been seen. For
        // example, input lacking "status" throws a missing-property error that names status.
        return WithDrawDetail(
                amount = amount ?: throw
                Util.missingProperty("amount", "amount", reader),
                currencyType = currencyType ?: throw
                Util.missingProperty("currencyType", "currency_type", reader),
                accountType = accountType ?: throw
                Util.missingProperty("accountType", "account_type", reader),
                account = account ?: throw
                Util.missingProperty("account", "account", reader),
                status = status ?: throw
                Util.missingProperty("status", "status", reader),
                statusText = statusText,
                failReason = failReason ?: throw
                Util.missingProperty("failReason", "memo", reader),
                tpagaLink = tpagaLink,
                declare = declare,
        )
    }

    /**
     * Writes all nine keys in a fixed order whether or not their values are null, using the same
     * adapters chosen for reading.
     */
    override fun toJson(writer: JsonWriter, value: WithDrawDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.name("currency_type")
        stringAdapter.toJson(writer, value.currencyType)
        writer.name("account_type")
        stringAdapter.toJson(writer, value.accountType)
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("status_text")
        nullableStringAdapter.toJson(writer, value.statusText)
        writer.name("memo")
        stringAdapter.toJson(writer, value.failReason)
        writer.name("tpaga_link")
        nullableStringAdapter.toJson(writer, value.tpagaLink)
        writer.name("declare")
        nullableStringAdapter.toJson(writer, value.declare)
        writer.endObject()
    }
}
