/*
 * Reads and writes EditMyProfileRequest as a JSON object with twelve keys. fromJson collects each
 * recognised key into a local and clears a bit in mask0 for each optional field it sees. It then
 * calls the Kotlin default-arguments constructor by reflection, so fields it did not see get their
 * declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * writes all twelve keys in a fixed order using the adapters built at construction.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDate

class EditMyProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditMyProfileRequest>() {
  /**
   * selectName returns each key's position in this list, and the when branches below match on
   * those positions. Reordering keys here without changing the branches would mix up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "username", "bio",
      "profile_photo", "image_binary", "kalo_id", "birthday", "show_age", "gender", "country",
      "city", "social_signal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userhash")

  /**
   * Shared by all eight optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAge")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

  @Volatile
  private var constructorRef: Constructor<EditMyProfileRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EditMyProfileRequest").append(')') }

  override fun fromJson(reader: JsonReader): EditMyProfileRequest {
    var userhash: String? = null
    var username: String? = null
    var bio: String? = null
    var profilePhoto: String? = null
    var profilePhotoBase64: String? = null
    var kaloId: String? = null
    var birthday: LocalDate? = null
    var showAge: Boolean? = null
    var gender: Int? = null
    var country: String? = null
    var city: String? = null
    var socialSignal: String? = null
    // Every bit starts set, meaning "use the default". Bit n is cleared when the field at
    // constructor position n is read. Bit 0 (userhash) is never cleared because that field has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null user_hash throws at once, and no mask bit is involved.
            userhash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userhash",
                "user_hash", reader)
        }
        1 -> {
          // An explicit JSON null still counts as present, but since every default is null the
          // outcome equals an absent key.
          username = nullableStringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1. For JSON with only user_hash and bio, mask0 ends as
          // 0xfffffffb, so only bio is passed as read and the rest take their defaults.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          profilePhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profilePhotoBase64 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          kaloId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          birthday = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          showAge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          gender = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          socialSignal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are the twelve fields, then the Int mask and the marker type, which together
    // select the synthetic default-arguments constructor. This signature has to match the data
    // class's parameter list.
    val localConstructor: Constructor<EditMyProfileRequest> = this.constructorRef ?:
        EditMyProfileRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, LocalDate::class.java, Boolean::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The required field is checked last, so a missing user_hash throws only after the whole
    // object has been consumed. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        userhash ?: throw Util.missingProperty("userhash", "user_hash", reader),
        username,
        bio,
        profilePhoto,
        profilePhotoBase64,
        kaloId,
        birthday,
        showAge,
        gender,
        country,
        city,
        socialSignal,
        mask0,
        null
    )
  }

  /**
   * Writes every key even when its value is null. Whether null entries reach the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: EditMyProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_hash")
    stringAdapter.toJson(writer, value_.userhash)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value_.bio)
    writer.name("profile_photo")
    nullableStringAdapter.toJson(writer, value_.profilePhoto)
    writer.name("image_binary")
    nullableStringAdapter.toJson(writer, value_.profilePhotoBase64)
    writer.name("kalo_id")
    nullableStringAdapter.toJson(writer, value_.kaloId)
    writer.name("birthday")
    nullableLocalDateAdapter.toJson(writer, value_.birthday)
    writer.name("show_age")
    nullableBooleanAdapter.toJson(writer, value_.showAge)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value_.gender)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("social_signal")
    nullableStringAdapter.toJson(writer, value_.socialSignal)
    writer.endObject()
  }
}
