/*
 * Reads and writes InviteData as a JSON object with an integer "code" and a string "message".
 * fromJson records which of the two names it saw in a bit mask. It then builds the object through
 * InviteData's default-argument constructor, so any field missing from the JSON keeps its declared
 * default. That constructor is looked up by reflection on first use and cached. toJson always
 * writes both fields in a fixed order.
 */
package video.social.comunidad.kalo.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class InviteDataJsonAdapter : JsonAdapter<InviteData> {

    @Volatile
    private var constructorRef: Constructor<InviteData>? = null

    /**
     * Index order matters: selectName returns 0 for "code" and 1 for "message", which the when
     * branches below rely on.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("code", "message")
    private val intAdapter : JsonAdapter<Int>
    private val stringAdapter : JsonAdapter<String>

    constructor(moshi: Moshi) : super() {
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "message")
    }

    override fun fromJson(reader: JsonReader): InviteData? {
        var code: Int = 0
        var message: String? = null
        // a cleared bit marks a field read from JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either field throws instead of falling back to the default,
                    // because only an absent name leaves its mask bit set.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Example: reading only "code" leaves mask0 at -2; reading both gives -4; an
                    // empty object keeps -1 and both defaults apply.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter list is (Int, String, Int mask, marker), the shape Kotlin uses for a
        // constructor with default arguments; getDeclaredConstructor throws if InviteData does not
        // have that shape.
        val localConstructor: Constructor<InviteData> = this.constructorRef
            ?: InviteData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The placeholder 0 and null are ignored for every field whose mask bit is still set; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(code, message, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InviteData?) {
        // Null input is rejected here rather than written as JSON null; nullSafe() is the way to
        // allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value.code)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        val sb : StringBuilder = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("InviteData").append(')')
        return sb.toString()
    }

}
