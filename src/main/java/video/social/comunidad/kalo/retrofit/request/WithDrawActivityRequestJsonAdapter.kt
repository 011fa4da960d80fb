/*
 * Converts WithDrawActivityRequest to and from JSON for Moshi. fromJson reads each known name into
 * a nullable local and checks that required values are present. It then builds the object through
 * the defaults constructor, which fills account_type and currency_type when they are absent.
 * toJson writes all nine fields back in a fixed order. The only mutable state is the lazily cached
 * constructor.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
public class WithDrawActivityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawActivityRequest>() {
  /**
   * The order of names here fixes the indices that selectName returns, so the 0 to 8 branches in
   * fromJson must follow it; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_type",
      "currency_type", "user_hash", "amount", "account", "contact", "location", "account_owner",
      "activity_id")

  /**
   * One adapter is shared by all six non-null String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accounType")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "money")

  /**
   * Kept apart from stringAdapter because account may be JSON null, so its branch in fromJson has
   * no unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "account")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "activityId")

  /**
   * Filled on the first fromJson call; if two threads race, both simply repeat the same reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WithDrawActivityRequest>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WithDrawActivityRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): WithDrawActivityRequest {
    var accounType: String? = null
    var currencyType: String? = null
    var userHash: String? = null
    var money: Float? = null
    var account: String? = null
    var contact: String? = null
    var location: String? = null
    var accountOwner: String? = null
    var activityId: Int? = null
    // Each set bit makes the matching constructor parameter take its default. Starting at -1 sets
    // every bit; reading account_type clears bit 0 and currency_type clears bit 1. Reading both
    // leaves 0xfffffffc (-4), while reading neither keeps -1 so both defaults apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accounType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accounType", "account_type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currencyType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currencyType", "currency_type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Fields without a default throw at once if their JSON value is null, and throw later at
        // construction if the name never appears.
        2 -> userHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userHash", "user_hash", reader)
        3 -> money = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "amount",
            reader)
        4 -> account = nullableStringAdapter.fromJson(reader)
        5 -> contact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contact",
            "contact", reader)
        6 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        7 -> accountOwner = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountOwner", "account_owner", reader)
        8 -> activityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId",
            "activity_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name so skipValue can discard its value, which may be
          // a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor applies "Paypal"/"USD" for the fields not read (mask0 bits).
    val localConstructor: Constructor<WithDrawActivityRequest> = this.constructorRef ?:
        WithDrawActivityRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Float::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the primary constructor's declaration order. accounType and currencyType
    // may still be null here, because their set mask bits make the constructor use the defaults
    // instead; the final null fills the marker parameter.
    return localConstructor.newInstance(
        accounType,
        currencyType,
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        money ?: throw Util.missingProperty("money", "amount", reader),
        account,
        contact ?: throw Util.missingProperty("contact", "contact", reader),
        location ?: throw Util.missingProperty("location", "location", reader),
        accountOwner ?: throw Util.missingProperty("accountOwner", "account_owner", reader),
        activityId ?: throw Util.missingProperty("activityId", "activity_id", reader),
        mask0,
        null)
  }

  /**
   * Writes every property under its JSON name, so account_type and currency_type appear even when
   * they hold their defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: WithDrawActivityRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_type")
    stringAdapter.toJson(writer, value_.accounType)
    writer.name("currency_type")
    stringAdapter.toJson(writer, value_.currencyType)
    writer.name("user_hash")
    stringAdapter.toJson(writer, value_.userHash)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.money)
    writer.name("account")
    nullableStringAdapter.toJson(writer, value_.account)
    writer.name("contact")
    stringAdapter.toJson(writer, value_.contact)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("account_owner")
    stringAdapter.toJson(writer, value_.accountOwner)
    writer.name("activity_id")
    intAdapter.toJson(writer, value_.activityId)
    writer.endObject()
  }
}
