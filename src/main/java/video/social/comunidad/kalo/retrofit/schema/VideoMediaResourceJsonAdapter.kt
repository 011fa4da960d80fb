/*
 * Reads and writes VideoMediaResource as JSON for Moshi. fromJson stores each known key in a local
 * and clears that key's bit in an Int mask. It then calls, by reflection, the Kotlin defaults
 * constructor of the class, so every key absent from the JSON gets the property's declared default
 * value. That constructor is looked up on first use and then cached. toJson writes all thirteen
 * keys in declaration order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoMediaResourceJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMediaResource>() {

    /**
     * The position of each name is both the index that selectName returns and the mask bit it
     * clears. For example, "preview_link" is index 5 and clears bit 5 with 0xffffffdf.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "description", "id",
            "link", "name", "preview_link", "resource_type", "author", "version", "duration",
            "used_count", "status", "user_hash")

    /**
     * This adapter is shared by every Int property: active, id, resourceType, version and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "description")

    /**
     * This adapter is shared by both Long properties, duration and userCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "duration")

    /**
     * The field is volatile so that a constructor cached by one thread is seen by others. Two
     * threads racing on first use may both look the constructor up and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<VideoMediaResource>? = null

    override fun toString(): String = StringBuilder(40).apply {
      append("GeneratedJsonAdapter(").append("VideoMediaResource").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): VideoMediaResource {
      // These starting values are placeholders only: for any key whose bit stays set, the
      // constructor ignores the argument and computes its own default.
      var active: Int? = 0

      var description: String? = null

      var id: Int? = 0

      var link: String? = null

      var name: String? = null

      var previewLink: String? = null

      var resourceType: Int? = 0

      var author: String? = null

      var version: Int? = 0

      var duration: Long? = 0

      var userCount: Long? = 0

      var status: Int? = 0

      var userHash: String? = null

      // A cleared bit marks a field read from JSON; set bits fall back to the constructor defaults
      var mask = -1
      reader.beginObject()

      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // A JSON null for a non-null number throws rather than falling back to the default;
            // the same holds for every Int and Long branch below.
            active = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            // An explicit JSON null is accepted for nullable strings and still clears the bit, so
            // the null is passed on as a read value.
            description = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask = mask and 0xfffffffb.toInt()
          }
          3 -> {
            link = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
          }
          4 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
          }
          5 -> {
            previewLink = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
          }
          6 -> {
            resourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType", "resource_type", reader)
            mask = mask and 0xffffffbf.toInt()
          }
          7 -> {
            author = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
          }
          8 -> {
            version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
            mask = mask and 0xfffffeff.toInt()
          }
          9 -> {
            duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                    "duration", reader)
            mask = mask and 0xfffffdff.toInt()
          }
          10 -> {
            // The JSON key "used_count" is stored in userCount. The error message names the
            // property first and the JSON key second.
            userCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCount",
                    "used_count", reader)
            mask = mask and 0xfffffbff.toInt()
          }
          11 -> {
            status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)
            mask = mask and 0xfffff7ff.toInt()
          }
          12 -> {
            userHash = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffefff.toInt()
          }
          -1 -> {
            // Any key not in options gives -1, and both its name and its value are consumed so
            // that reading continues at the next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }

      reader.endObject()
      // The signature lists the thirteen property types, then an Int for the mask and the marker
      // type. This matches the synthetic constructor that Kotlin generates for default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoMediaResource> = this.constructorRef ?:
      VideoMediaResource::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              Int::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, String::class.java, Int::class.java, Long::class.java, Long::class.java,
              Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Worked example: the JSON {"id":7} clears only bit 2, so mask is -1 and 0xfffffffb, which
      // gives 0xfffffffb. The constructor uses 7 for id and the declared defaults for the other
      // twelve properties. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
              active,
              description,
              id,
              link,
              name,
              previewLink,
              resourceType,
              author,
              version,
              duration,
              userCount,
              status,
              userHash,
              mask,
              null)
    }

    /**
     * A null value is refused; callers who need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoMediaResource?) {
      if (value_ == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in the same order as options, with no check against default values.
      writer.beginObject()
      writer.name("active")
      intAdapter.toJson(writer, value_.active)

      writer.name("description")
      nullableStringAdapter.toJson(writer, value_.description)

      writer.name("id")
      intAdapter.toJson(writer, value_.id)

      writer.name("link")
      nullableStringAdapter.toJson(writer, value_.link)

      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)

      writer.name("preview_link")
      nullableStringAdapter.toJson(writer, value_.previewLink)

      writer.name("resource_type")
      intAdapter.toJson(writer, value_.resourceType)

      writer.name("author")
      nullableStringAdapter.toJson(writer, value_.author)

      writer.name("version")
      intAdapter.toJson(writer, value_.version)

      writer.name("duration")
      longAdapter.toJson(writer, value_.duration)

      writer.name("used_count")
      longAdapter.toJson(writer, value_.userCount)

      writer.name("status")
      intAdapter.toJson(writer, value_.status)

      writer.name("user_hash")
      nullableStringAdapter.toJson(writer, value_.userHash)

      writer.endObject()
    }
  }
