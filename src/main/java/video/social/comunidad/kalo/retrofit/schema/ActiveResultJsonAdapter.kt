/*
 * Converts a JSON object with activity and user keys into an ActiveResult and back for Moshi.
 * fromJson hands each value to the Active or User adapter fetched from Moshi at construction and
 * tracks which keys appeared in a bit mask. It then builds the result through the cached defaults
 * constructor. toJson writes both keys in the same order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveResultJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveResult>() {

    /**
     * selectName index 0 maps to activity and bit 0; index 1 maps to user and bit 1.
     */
    private val options = JsonReader.Options.of("activity", "user")

    private val nullableActiveAdapter: JsonAdapter<Active?> =
        moshi.adapter(Active::class.java, emptySet(), "activity")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ActiveResult>? = null
    /**
     * Capacity 34 is the length of GeneratedJsonAdapter(ActiveResult): 21 + 12 + 1.
     */
    override fun toString(): String =
        StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("ActiveResult")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): ActiveResult {
        var activity: Active? = null
        var user: User? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activity = nullableActiveAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For a body with only user, mask0 ends as 0xfffffffd with bit 0 still set. So activity
        // takes its default of null, while user keeps the parsed value, even a JSON null.
        val localConstructor: Constructor<ActiveResult> = constructorRef ?: ActiveResult::class.java.getDeclaredConstructor(
            Active::class.java, User::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        val instance = localConstructor.newInstance(activity, user, mask0, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: ActiveResult?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("activity")
        nullableActiveAdapter.toJson(writer, value.activity)

        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)

        writer.endObject()
    }


}
