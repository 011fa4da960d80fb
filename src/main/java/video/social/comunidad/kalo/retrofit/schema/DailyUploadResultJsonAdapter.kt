/*
 * Converts DailyUploadResult to and from JSON while keeping the class's default parameter values.
 * Reading records in a bitmask which optional keys were seen, then builds the object through a
 * reflectively found constructor that takes that mask, so unseen fields get their declared
 * defaults. That constructor is cached in a shared field after first use. Writing emits all four
 * names in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyUploadResultJsonAdapter(moshi: Moshi) : JsonAdapter<DailyUploadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonus_amount", "reward_action", "claim", "today_task_done")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "bonusAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "rewardAction")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "claim")

  /**
   * Filled on the first read; two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DailyUploadResult>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DailyUploadResult").append(')')
    }

  override fun fromJson(reader: JsonReader): DailyUploadResult {
    var bonusAmount: Int? = null
    var rewardAction: String? = null
    var claim: Boolean? = null
    var todayTaskDone: Boolean? = null
    // All bits start set, and bits 1 to 3 are cleared when reward_action, claim or today_task_done
    // appear; a set bit makes the constructor use the default. Example: JSON with only
    // bonus_amount and claim leaves 0xfffffffb, so rewardAction becomes null and todayTaskDone
    // false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bonusAmount = intAdapter.fromJson(reader)
          // An explicit null for the required amount fails here; a missing key fails later, at
          // construction.
          if (bonusAmount == null) {
            throw Util.unexpectedNull("bonusAmount", "bonus_amount", reader)
          }
        }
        1 -> {
          rewardAction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          claim = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null claim stays null instead
          // of becoming false.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          todayTaskDone = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = run {
     constructorRef
    } ?: DailyUploadResult::class.java.getDeclaredConstructor(
      Int::class.javaPrimitiveType,
      String::class.java,
      Boolean::class.javaObjectType,
      Boolean::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        bonusAmount ?: throw Util.missingProperty("bonusAmount",
        "bonus_amount", reader),
        rewardAction,
        claim,
        todayTaskDone,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyUploadResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus_amount")
    intAdapter.toJson(writer, value.bonusAmount)
    writer.name("reward_action")
    nullableStringAdapter.toJson(writer, value.rewardAction)
    writer.name("claim")
    nullableBooleanAdapter.toJson(writer, value.claim)
    writer.name("today_task_done")
    nullableBooleanAdapter.toJson(writer, value.todayTaskDone)
    writer.endObject()
  }
}
