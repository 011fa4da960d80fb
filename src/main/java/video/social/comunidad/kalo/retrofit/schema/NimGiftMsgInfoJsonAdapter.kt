/*
 * Converts NimGiftMsgInfo to and from JSON. Both keys are optional: fromJson clears a mask bit for
 * each key it sees, and then calls a cached reflective constructor. That constructor substitutes
 * declared defaults for the bits still set. A null gift_token throws, while a null msg_list is
 * kept as null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NimGiftMsgInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NimGiftMsgInfo>() {
    private val options: Options = Options.of("gift_token", "msg_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "giftToken")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "msgList")

    @Volatile
    private var constructorRef: Constructor<NimGiftMsgInfo>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NimGiftMsgInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): NimGiftMsgInfo {
        // The 0 here is only a placeholder. When gift_token is absent, bit 0 stays set and the
        // constructor applies the declared default instead.
        var giftToken: Int? = 0
        var msgList: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    giftToken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftToken",
                        "gift_token", reader)
                    // Clears bit 0. Example: for {"msg_list":["a"]} only bit 1 is cleared, giving
                    // 0xfffffffd, so giftToken still comes from the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msgList = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 1 even for an explicit null, so that null overrides the default
                    // rather than being replaced by it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup uses the primitive int for giftToken and a second int for the mask, which
        // matches the synthetic defaults constructor.
        val localConstructorRef = this.constructorRef ?:
                NimGiftMsgInfo::class.java.getDeclaredConstructor(Integer.TYPE,
                MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(
            giftToken,
            msgList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NimGiftMsgInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gift_token")
        intAdapter.toJson(writer, value.giftToken)
        writer.name("msg_list")
        // msg_list is always written, even when the list is null.
        nullableListOfStringAdapter.toJson(writer, value.msgList)
        writer.endObject()
    }
}
