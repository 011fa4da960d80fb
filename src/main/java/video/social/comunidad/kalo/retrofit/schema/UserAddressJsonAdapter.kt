/*
 * Reads and writes UserAddress as a JSON object with optional "country" and "city" strings.
 * fromJson walks the object, records in a bitmask which keys appeared and builds the result
 * through a constructor that fills unset parameters with their defaults; toJson writes both keys
 * back in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddress>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country",
        "city")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<UserAddress>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("UserAddress").append(')') }

    override fun fromJson(reader: JsonReader): UserAddress {
        var country: String? = null
        var city: String? = null
        // All bits start set, and a field's bit is cleared once its key is read. With only "city"
        // present the mask ends as 0xfffffffd: bit 0 stays set, so country takes its default,
        // while city uses the parsed value, even an explicit null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs on the first parse only, and later calls reuse the cached
        // constructor.
        val localConstructorRef = this.constructorRef
            ?: UserAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(country, city, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.endObject()
    }
}
