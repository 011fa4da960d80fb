/*
 * Shows a popup saying content was shared to a given contact, and lets the user tap it to open a
 * one-to-one chat with that contact. showAutoDismiss shows the popup and schedules a dismiss five
 * seconds later on the main thread. Tapping the container opens the chat and dismisses at once, so
 * the timed dismiss can still run afterwards.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.NimChatRelation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.widget.BasePopup
import video.social.comunidad.kalo.nim.bean.RecentUserInfo

class ShareSuccessDialog(
        activity: BaseActivity,
        val userInfo: RecentUserInfo
) : BasePopup(activity) {

  fun showAutoDismiss() {
    show()
    // Close the dialog by itself five seconds after it is shown
    Observable.just(5L).delay(5L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Any error thrown by dismiss is printed here rather than reaching the subscriber, which
          // has no error handler.
          try {
            dismiss()
          } catch (e: Throwable) {
            e.printStackTrace()
          }
        }
  }

  override fun onInitView(contentView: View) {
    // Inserts the contact's user name into the formatted prompt string.
    contentView.findViewById<TextView>(R.id.dialog_nim_msg_suc).text =
        contentView.context.getString(R.string.text_message_prompt_share_x, userInfo.userName)
    contentView.findViewById<ConstraintLayout>(R.id.dialogShareContainer).setOnClickListener {
      // Passes the relationship flags from the recent-contact record into the chat session, then
      // dismisses so the popup does not stay open over the chat.
      NimUIKit.startP2PSession(
          contentView.context,
          userInfo.userId,
          NimChatRelation(
              userInfo.userHash,
              userInfo.followedYou,
              userInfo.youFollowed,
              userInfo.isKol,
              userInfo.kolLevel
          )
      )

      dismiss()
    }
  }

  /**
   * This layout must contain dialog_nim_msg_suc and dialogShareContainer, because onInitView looks
   * up both views by id.
   */
  override fun getLayoutResId(): Int = R.layout.dialog_share_to_user
}
