/*
 * Converts WithDrawRequest objects to and from JSON objects with snake_case keys. Writing emits
 * all eleven keys in one fixed order through shared per-type adapters. Reading matches each key
 * against a prebuilt option table and rejects explicit nulls for non-null properties. It also
 * records in a bit mask which of the first two properties were present. It then builds the object
 * through the Kotlin default-arguments constructor, which is found by reflection once and cached.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithDrawRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawRequest>() {

  /**
   * Key order here fixes the index selectName returns in fromJson, so inserting or reordering a
   * key means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "account_type",
      "currency_type",
      "user_hash",
      "amount",
      "account",
      "contact",
      "location",
      "account_owner",
      "id_number",
      "id_type",
      "init_withdrawal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accounType")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "money")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "account")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "firstWithDraw")

  /**
   * Filled on the first fromJson call; it is volatile so other threads see the stored constructor,
   * and racing threads each look up the same one.
   */
  @Volatile
  private var constructorRef: Constructor<WithDrawRequest>? = null

  override fun toJson(writer: JsonWriter, value: WithDrawRequest?) {
    // A null value is rejected rather than written; nullSafe() gives a wrapper that accepts null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_type")
    stringAdapter.toJson(writer, value.accounType)
    writer.name("currency_type")
    stringAdapter.toJson(writer, value.currencyType)
    writer.name("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.name("amount")
    floatAdapter.toJson(writer, value.money)
    writer.name("account")
    nullableStringAdapter.toJson(writer, value.account)
    writer.name("contact")
    stringAdapter.toJson(writer, value.contact)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("account_owner")
    stringAdapter.toJson(writer, value.accountOwner)
    writer.name("id_number")
    nullableStringAdapter.toJson(writer, value.idNum)
    writer.name("id_type")
    nullableStringAdapter.toJson(writer, value.idType)
    writer.name("init_withdrawal")
    booleanAdapter.toJson(writer, value.firstWithDraw)
    writer.endObject()
  }

  /**
   * Each variable stays null until its key is seen, and a repeated key overwrites the earlier
   * value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): WithDrawRequest {
    var accounType: String? = null
    var currencyType: String? = null
    var userHash: String? = null
    var money: Float? = null
    var account: String? = null
    var contact: String? = null
    var location: String? = null
    var accountOwner: String? = null
    var idNum: String? = null
    var idType: String? = null
    var firstWithDraw: Boolean? = null
    // A set bit tells the defaults constructor to use that parameter's default. Reading
    // account_type clears bit 0 and currency_type clears bit 1. With both keys present the mask is
    // -1 and ~1 and ~2 = -4. With only currency_type present it is -3, so accounType takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accounType = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key is caught only after the
          // loop.
          if (accounType == null) {
            throw Util.unexpectedNull("accounType", "account_type", reader)
          }
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          currencyType = stringAdapter.fromJson(reader)
          if (currencyType == null) {
            throw Util.unexpectedNull("currencyType", "currency_type", reader)
          }
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          userHash = stringAdapter.fromJson(reader)
          if (userHash == null) {
            throw Util.unexpectedNull("userHash", "user_hash", reader)
          }
        }
        3 -> {
          money = floatAdapter.fromJson(reader)
          if (money == null) {
            throw Util.unexpectedNull("money", "amount", reader)
          }
        }
        // A JSON null and an absent key both leave null for this nullable property.
        4 -> account = nullableStringAdapter.fromJson(reader)
        5 -> {
          contact = stringAdapter.fromJson(reader)
          if (contact == null) {
            throw Util.unexpectedNull("contact", "contact", reader)
          }
        }
        6 -> {
          location = stringAdapter.fromJson(reader)
          if (location == null) {
            throw Util.unexpectedNull("location", "location", reader)
          }
        }
        7 -> {
          accountOwner = stringAdapter.fromJson(reader)
          if (accountOwner == null) {
            throw Util.unexpectedNull("accountOwner", "account_owner", reader)
          }
        }
        8 -> idNum = nullableStringAdapter.fromJson(reader)
        9 -> idType = nullableStringAdapter.fromJson(reader)
        10 -> {
          firstWithDraw = booleanAdapter.fromJson(reader)
          if (firstWithDraw == null) {
            throw Util.unexpectedNull("firstWithDraw", "init_withdrawal", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader on the next key, even when the value is a
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The eleven property types in declaration order, then the Int mask and the marker type,
      // form the defaults-constructor signature; it must match WithDrawRequest or the lookup
      // throws NoSuchMethodException.
      localConstructor = WithDrawRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Float::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // accounType and currencyType may pass null here because their mask bits select defaults. The
    // other required properties throw missingProperty when their key never appeared. The trailing
    // null fills the marker parameter.
    return localConstructor!!.newInstance(
        accounType,
        currencyType,
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        money ?: throw Util.missingProperty("money", "amount", reader),
        account,
        contact ?: throw Util.missingProperty("contact", "contact", reader),
        location ?: throw Util.missingProperty("location", "location", reader),
        accountOwner ?: throw Util.missingProperty("accountOwner", "account_owner", reader),
        idNum,
        idType,
        firstWithDraw ?: throw Util.missingProperty("firstWithDraw", "init_withdrawal", reader),
        mask0,
        null)
  }

  /**
   * Capacity 37 is the exact length of the result: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WithDrawRequest").append(')')
    }
}
