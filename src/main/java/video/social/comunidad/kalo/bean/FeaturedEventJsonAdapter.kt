/*
 * Converts FeaturedEvent to and from JSON with Moshi. fromJson reads whichever keys are present
 * into local variables and records each one in a bitmask. It then calls the Kotlin
 * default-arguments constructor, which applies the property defaults to fields whose bits are
 * still set. toJson writes all seven keys in a fixed order. The reflective constructor lookup is
 * done once and kept in a volatile field that later calls share.
 */
package video.social.comunidad.kalo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.LocalDateTime

class FeaturedEventJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedEvent>() {
  /**
   * selectName returns each key's index in this list, so the order must match the when branches 0
   * to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hash_tag", "title", "status",
      "created_at", "started_at", "ended_at")

  /**
   * One int adapter serves both id and status, and one nullable string adapter serves both
   * hash_tag and title.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hashTag")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "createdAt")

  /**
   * Volatile makes a constructor cached by one thread visible to others; two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeaturedEvent>? = null

  override fun fromJson(reader: JsonReader): FeaturedEvent {
    var id: Int = 0
    var hashTag: String? = null
    var title: String? = null
    var status: Int = 0
    var createdAt: LocalDateTime? = null
    var startedAt: LocalDateTime? = null
    var endedAt: LocalDateTime? = null
    // Each bit cleared marks a parameter read from JSON instead of left at its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the options list are skipped together with their values, so extra fields
          // in the JSON are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An absent id keeps the default 0, but an explicit JSON null throws instead of being
          // coerced.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Example: with only id and title present, mask0 = -1 and ~1 and ~4 = 0xfffffffa; the
          // bits still set make the constructor use defaults for the other five parameters.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hashTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startedAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endedAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor is looked up once and cached
    val localConstructor: Constructor<FeaturedEvent> = this.constructorRef
        ?: FeaturedEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            LocalDateTime::class.java, LocalDateTime::class.java, LocalDateTime::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter that the default-arguments
    // constructor requires.
    return localConstructor.newInstance(
        id,
        hashTag,
        title,
        status,
        createdAt,
        startedAt,
        endedAt,
        mask0,
        null
    )
  }

  /**
   * Null values are rejected here; callers that may pass null need the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: FeaturedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written on each call; null fields go through the nullable adapters rather than
    // being skipped here.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("hash_tag")
    nullableStringAdapter.toJson(writer, value_.hashTag)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("created_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("started_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startedAt)
    writer.name("ended_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.endedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedEvent)"
}
