/*
 * Converts between a JSON object with the keys id, kalo_token, user_hash and earned_coin and a
 * Token, using Moshi's reader and writer. fromJson reads whichever keys are present into locals
 * and records in a bitmask which ones were seen. It then calls Token's default-argument
 * constructor through reflection, so missing keys take Token's own defaults. toJson writes all
 * four keys in a fixed order. The reflected constructor is looked up on the first decode and
 * cached for later ones.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
    /**
     * Filled in lazily by fromJson; volatile so that a constructor cached by one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<Token>? = null

    /**
     * The order here fixes the indexes selectName returns: 0 for id through 3 for earned_coin.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "kalo_token", "user_hash", "earned_coin")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userHash")

    override fun fromJson(reader: JsonReader): Token {
        return reader.run {
            var id: Int = 0
            var kaloToken: Int = 0
            var userHash: String? = null
            var earnedkalo: Int = 0

            // Each property read clears its bit; the constructor defaults the ones still set.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A null Int is rejected with an error naming both the property and the
                        // JSON key; user_hash is the only key read here without that check.
                        id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        kaloToken = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("kaloToken", "kalo_token", this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        userHash = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        earnedkalo = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("earnedkalo", "earned_coin", this)
                        // Bits 0 to 3 follow the constructor's parameter order. For input holding
                        // only id and user_hash, mask0 ends as 0xFFFFFFFA, so kaloToken and
                        // earnedkalo get their declared defaults.
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        // An unmatched key is skipped together with its value, so extra fields in
                        // the response do not fail decoding.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // The signature is the one Kotlin gives a constructor with default arguments: the four
            // properties in order, then an Int mask and the marker type.
            val localConstructorRef = this@TokenJsonAdapter.constructorRef ?:
                (Token::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType, String::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            this@TokenJsonAdapter.constructorRef = this
                        })
            localConstructorRef.newInstance(id, kaloToken, userHash, earnedkalo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Token?) {
        // A null Token is refused here; nullSafe() is the wrapper that lets null through instead.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("id")
            intAdapter.toJson(writer, value.id)
            name("kalo_token")
            intAdapter.toJson(writer, value.kaloToken)
            name("user_hash")
            nullableStringAdapter.toJson(writer, value.userHash)
            name("earned_coin")
            intAdapter.toJson(writer, value.earnedkalo)
            endObject()
        }
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Token").append(')')
    }
}
