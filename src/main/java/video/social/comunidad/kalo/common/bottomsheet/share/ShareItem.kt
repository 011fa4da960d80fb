/*
 * Defines the fixed set of actions a share sheet can offer and maps a numeric id back to its
 * action. Each action has an id, a drawable icon, a label and a string key. The more, report,
 * save, quit and unfollow labels are fetched from LocaleHelper once, when the enum is first
 * loaded, so they keep the locale in effect at that moment.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import androidx.annotation.DrawableRes

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.tutorial.LocaleHelper

enum class ShareItem(
    val id: Int,
    @DrawableRes val icon: Int,
    val displayName: String,
    val key: String
) {
  /**
   * Ids 1 to 7 form one group and ids 101 to 105 another; no two constants share an id, so fromId
   * finds at most one match.
   */
  SHARE_TO_WHATSAPP(1, R.drawable.share_sheet_whatsapp, "Whatsapp", "whatsapp"),
  SHARE_TO_INSTAGRAM(2, R.drawable.share_sheet_instagram, "Instagram", "instagram"),
  SHARE_TO_FACEBOOK(3, R.drawable.share_sheet_facebook, "Facebook", "facebook"),
  SHARE_TO_MESSAGER(4, R.drawable.share_sheet_messager, "Messenger", "messenger"),
  SHARE_TO_EMAIL(5, R.drawable.share_sheet_email, "Email", "email"),
  SHARE_TO_SMS(6, R.drawable.share_sheet_sms, "SMS", "sms"),
  SHARE_TO_MORE(7, R.drawable.share_sheet_more, LocaleHelper.getLocalizedString(R.string.text_more), "more"),

  REPORT(
      101, R.drawable.share_sheet_report, LocaleHelper.getLocalizedString(R.string.text_report), "report"
  ),
  DOWNLOAD(
      102, R.drawable.share_sheet_download, LocaleHelper.getLocalizedString(R.string.text_save), "download_video"
  ),
  SHARE_TO_CHAT(103, R.drawable.share_sheet_chat, "chat", "chat"),
  QUIT_GROUP(104, R.drawable.share_sheet_exit, LocaleHelper.getLocalizedString(R.string.text_quit), "quit"),
    UNFOLLOW(105, R.drawable.ic_feed_menu_unfollow, LocaleHelper.getLocalizedString(R.string.text_unfollow), "unfollow");

  companion object {
    /**
     * Scans all constants in declaration order; an unknown id such as 0 or 106 falls back to
     * SHARE_TO_MORE instead of returning null.
     */
    fun fromId(id: Int) = values().find { it.id == id } ?: SHARE_TO_MORE
  }
}
