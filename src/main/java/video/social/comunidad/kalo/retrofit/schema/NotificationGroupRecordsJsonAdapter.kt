/*
 * Converts NotificationGroupRecords to and from a JSON object with the keys offset_time and
 * records. fromJson reads each key into a local, clears a bit in a mask for every field it finds,
 * and then builds the object through a reflective constructor that takes the values, the mask and
 * a marker. That constructor is looked up once and cached in constructorRef. toJson always writes
 * both keys, in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationGroupRecordsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationGroupRecords>() {

  /**
   * selectName returns each name's position in this list, so 0 means offset_time and 1 means
   * records, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset_time",
      "records")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "offsetTime")

  private val listOfNullableNotificationAdapter: JsonAdapter<List<Notification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
      emptySet(), "records")

  @Volatile
  private var constructorRef: Constructor<NotificationGroupRecords>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotificationGroupRecords").append(')') }

  override fun fromJson(reader: JsonReader): NotificationGroupRecords {
    var offsetTime: String? = null
    var records: List<Notification>? = null
    // Every bit starts set; clearing a bit marks that parameter as supplied, and a set bit makes
    // the constructor use its default. With only records present, -1 and 0xfffffffd gives
    // 0xfffffffd, so bit 0 stays set and offsetTime takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            offsetTime = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            records = listOfNullableNotificationAdapter.fromJson(reader)
            // A missing records key leaves its bit set and falls back to the default, but an
            // explicit JSON null is rejected here.
            if (records == null) {
                throw Util.unexpectedNull("records", "records", reader)
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field is volatile, so threads that race here may each look the constructor up, but they
    // all store an equivalent one.
    val localConstructor: Constructor<NotificationGroupRecords> =
        this.constructorRef ?:
        NotificationGroupRecords::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        offsetTime,
        records,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, newValue: NotificationGroupRecords?) {
    if (newValue == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset_time")
    nullableStringAdapter.toJson(writer, newValue.offsetTime)
    writer.name("records")
    listOfNullableNotificationAdapter.toJson(writer, newValue.records)
    writer.endObject()
  }
}
