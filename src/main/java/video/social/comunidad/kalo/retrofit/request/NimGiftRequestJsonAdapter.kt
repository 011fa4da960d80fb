/*
 * Converts NimGiftRequest to and from JSON. The two required strings share one adapter that
 * rejects null, and action uses a nullable adapter. fromJson builds the object through the
 * default-argument constructor, whose mask tells it whether action was present. toJson always
 * writes all three keys.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NimGiftRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NimGiftRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from_accid", "to_accid", "action")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromAccid")

  /**
   * This is a separate adapter so that an explicit JSON null for action is accepted, unlike the
   * two required strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<NimGiftRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NimGiftRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): NimGiftRequest {
    reader.beginObject()
    // Bit 2 stands for the third constructor parameter, action.
    var mask0 = -1
    var fromAccid: String? = null
    var toAccid: String? = null
    var action: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fromAccid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromAccid",
              "from_accid", reader)
        }

        1 -> {
          toAccid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toAccid",
              "to_accid", reader)
        }

        2 -> {
          action = nullableStringAdapter.fromJson(reader)
          // Bit 2 is cleared (-1 and 0xfffffffb gives 0xfffffffb) even when the value read is
          // null, so an explicit null is passed as it is. Only an absent key leaves the bit set,
          // and then the constructor's default is used.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the three strings followed by the int mask and the marker parameter that
    // Kotlin adds for default arguments. The lookup is cached in constructorRef.
    val localConstructor: Constructor<NimGiftRequest> = this.constructorRef ?:
        NimGiftRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        fromAccid ?: throw Util.missingProperty("fromAccid", "from_accid", reader),
        toAccid ?: throw Util.missingProperty("toAccid", "to_accid", reader),
        action,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NimGiftRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("from_accid")
    stringAdapter.toJson(writer, value.fromAccid)
    writer.name("to_accid")
    stringAdapter.toJson(writer, value.toAccid)
    writer.name("action")
    // Whether a null action is written or dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
