/*
 * Holds a notification payload read by Moshi that carries separate English and Spanish data
 * blocks. Helpers pick a block by the app's language setting and pull its body or message from it.
 * They also turn the loosely typed comment field into a Comment.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import video.social.comunidad.kalo.common.helper.JsonConverter
import video.social.comunidad.kalo.common.helper.LanguageUtils

@JsonClass(generateAdapter = true)
data class NotificationMessage(
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "English")
  val dataInEnglish: NotificationData? = null,
  @Json(name = "Spanish")
  val dataInSpanish: NotificationData? = null,
  @Json(name = "profile")
  val profile: KaloUser? = null,
  @Json(name = "video")
  val video: Video? = null,
  @Json(name = "comment")
  val commentAny: Any? = null,
  @Json(name = "message")
  val message: String? = null,
  @Json(name = "deep_link")
  val deepLink: String? = null,
  @Json(name = "image_url")
  val imageUrl: String? = null,
  @Json(name = "withdraw_id")
  val withDrawId: String? = null,
  @Json(name = "gift_image_link")
  val giftImageLink: String? = null,
  @Json(name = "hash_tag")
  val hashTag: String? = null,
  @Json(name = "is_replied")
  var isReplied: Boolean = false,
  @Json(name = "kalo_token")
  val kaloToken: Int? = null
) {
  fun getComment(): Comment {
    // The comment may arrive as a plain string or as an object. An object is serialized back to
    // JSON and parsed as a Comment.
    return if (commentAny is String) {
      Comment(comment = commentAny.toString())
    } else {
      val jsonString = JsonConverter.toJson(commentAny)
      val comment = JsonConverter.fromJson(jsonString, Comment::class.java)
      comment
    }
  }

  private fun getMessageDataByLanguage(context: Context): NotificationData? {
    // Only "es" selects the Spanish block; "en" and every other language use the English one.
    return when (LanguageUtils.getLanguage(context)) {
      "es" -> {
        dataInSpanish
      }
      "en" -> {
        dataInEnglish
      }
      else -> {
        dataInEnglish
      }
    }
  }

  fun getBodyByLanguage(context: Context): String? {
    // Returns null when the chosen block is missing or its body is null or empty, since
    // TextUtils.isEmpty treats both as empty.
    getMessageDataByLanguage(context)?.let { messageData ->
      return if (!TextUtils.isEmpty(messageData.body)) {
        messageData.body
      } else {
        null
      }
    }
    return null
  }

  /**
   * Unlike getBodyByLanguage, this returns an empty string rather than null when the block or its
   * message is missing or empty.
   */
  fun getMessageByLanguage(context: Context): String {
    getMessageDataByLanguage(context)?.let { messageData ->
      if (messageData.message != null && messageData.message.length > 0) {
        return messageData.message
      }
    }
    return ""
  }
}
