/*
 * Converts BalanceWithdraw to and from a JSON object with the keys "usd" and "kalo_token".
 * fromJson records in a bit mask which keys it read. It then hands the values and the mask to
 * BalanceWithdraw's synthetic default-argument constructor, which is looked up by reflection once
 * and cached. toJson writes both keys back in the same order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceWithdrawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceWithdraw>() {
    /**
     * Index 0 is "usd" and bit 0; index 1 is "kalo_token" and bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usd",
        "kalo_token")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "usd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "kaloToken")

    @Volatile
    private var constructorRef: Constructor<BalanceWithdraw>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BalanceWithdraw)"

    override fun fromJson(reader: JsonReader): BalanceWithdraw {
        var usd: Float = 0f
        var kaloToken: Int = 0
        // A cleared bit marks a parameter read from JSON; set bits fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key throws instead of falling back to the default;
                    // the default applies only when a key is missing.
                    usd = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usd", "usd", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    kaloToken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kaloToken",
                        "kalo_token", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Synthetic constructor that applies default values according to mask0.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Float, Int, the Int mask and DefaultConstructorMarker: the two property types, then
            // the mask, then the marker.
            localConstructor = BalanceWithdraw::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // For {"usd": 2.5}, only bit 0 is cleared and mask0 is 0xfffffffe, so usd becomes 2.5 and
        // kaloToken takes its default of 0. An empty object keeps mask0 at -1 and yields both
        // defaults.
        return localConstructor!!.newInstance(usd, kaloToken, mask0, null)
    }

    /**
     * Writes both keys for a non-null value; null input throws unless this adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BalanceWithdraw?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("usd")
        floatAdapter.toJson(writer, value_.usd)

        writer.name("kalo_token")
        intAdapter.toJson(writer, value_.kaloToken)

        writer.endObject()
    }
}
