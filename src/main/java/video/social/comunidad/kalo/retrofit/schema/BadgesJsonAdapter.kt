/*
 * Reads and writes Badges JSON for Moshi. fromJson reads each of the five boolean keys, rejects an
 * explicit null and clears one mask bit per key found. It then calls the cached defaults
 * constructor, so keys left out take the false default. toJson writes all five keys with the same
 * crossed names, so a written object reads back unchanged.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgesJsonAdapter(moshi: Moshi) : JsonAdapter<Badges>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"Badges"})"

  private val options: JsonReader.Options = JsonReader.Options.of("all",
      "tip", "kalo", "official", "follow_feeds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "all")

  @Volatile
  private var constructorRef: Constructor<Badges>? = null

  override fun fromJson(reader: JsonReader): Badges {
    // These are boxed so the adapter's nullable result can be assigned. For absent keys these
    // starting values are ignored, because the mask tells the constructor to apply its own
    // defaults.
    var all: Boolean? = false
    var tip: Boolean? = false
    var system: Boolean? = false
    var kalo: Boolean? = false
    var followFeeds: Boolean? = false

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          all = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Index 2 is the JSON key "kalo", which is stored in system.
          system = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "kalo", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Index 3 is the JSON key "official", which is stored in kalo.
          kalo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kalo", "official", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          followFeeds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followFeeds",
              "follow_feeds", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // The lookup matches five primitive booleans plus the mask and marker slots, and it is cached
    // after the first successful call.
    val localConstructor = constructorRef ?:
        Badges::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // For {"tip":true} the mask is -1 & 0xfffffffd = -3, so tip gets true and the other four
    // parameters keep the default false.
    return localConstructor.newInstance(
        all,
        tip,
        system,
        kalo,
        followFeeds,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Badges?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("all")
    booleanAdapter.toJson(writer, value.all)

    writer.name("tip")
    booleanAdapter.toJson(writer, value.tip)

    // system is written under "kalo" and kalo under "official", the inverse of the mapping used
    // when reading.
    writer.name("kalo")
    booleanAdapter.toJson(writer, value.system)

    writer.name("official")
    booleanAdapter.toJson(writer, value.kalo)

    writer.name("follow_feeds")
    booleanAdapter.toJson(writer, value.followFeeds)

    writer.endObject()
  }
}
