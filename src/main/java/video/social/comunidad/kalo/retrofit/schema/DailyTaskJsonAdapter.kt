/*
 * Converts DailyTask to and from a JSON object with three nested sections. Reading walks the
 * object once, matches each name against a fixed option list, hands the value to the child type's
 * adapter from the shared Moshi instance, and skips unknown names, so any absent key stays null.
 * Writing emits all three names in the same fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyTaskJsonAdapter(moshi: Moshi) : JsonAdapter<DailyTask>() {
  /**
   * The order here sets the indices 0, 1 and 2 that the when branches in fromJson test, so a name
   * moved here must move there too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daily_upload_video", "ad_reward", "fyber_reward")

  private val nullableDailyUploadResultAdapter: JsonAdapter<DailyUploadResult?> = moshi.adapter<DailyUploadResult?>(DailyUploadResult::class.java, emptySet(), "dailyUploadResult")

  private val nullableDailyRewardVideoResultAdapter: JsonAdapter<DailyRewardVideoResult?> = moshi.adapter<DailyRewardVideoResult?>(DailyRewardVideoResult::class.java, emptySet(), "dailyRewardVideoResult")

  private val nullableDailyRewardOfferWallAdapter: JsonAdapter<DailyRewardOfferWall?> = moshi.adapter<DailyRewardOfferWall?>(DailyRewardOfferWall::class.java, emptySet(), "dailyRewardOfferWall")

  /**
   * 31 is the exact length of the result, GeneratedJsonAdapter(DailyTask).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DailyTask").append(')')
    }

  override fun fromJson(reader: JsonReader): DailyTask {
    var dailyUploadResult: DailyUploadResult? = null
    var dailyRewardVideoResult: DailyRewardVideoResult? = null
    var dailyRewardOfferWall: DailyRewardOfferWall? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dailyUploadResult = nullableDailyUploadResultAdapter.fromJson(reader)
        1 -> dailyRewardVideoResult = nullableDailyRewardVideoResultAdapter.fromJson(reader)
        2 -> dailyRewardOfferWall = nullableDailyRewardOfferWallAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyTask(
        dailyUploadResult = dailyUploadResult,
        dailyRewardVideoResult = dailyRewardVideoResult,
        dailyRewardOfferWall = dailyRewardOfferWall
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyTask?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must be followed by exactly one value from the matching adapter before the next
    // name is written.
    writer.name("daily_upload_video")
    nullableDailyUploadResultAdapter.toJson(writer, value.dailyUploadResult)
    writer.name("ad_reward")
    nullableDailyRewardVideoResultAdapter.toJson(writer, value.dailyRewardVideoResult)
    writer.name("fyber_reward")
    nullableDailyRewardOfferWallAdapter.toJson(writer, value.dailyRewardOfferWall)
    writer.endObject()
  }
}
