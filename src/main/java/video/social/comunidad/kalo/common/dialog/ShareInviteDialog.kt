/*
 * Shows an invitation popup with a user's name and avatar and a button that opens a linked video
 * page. onCreate inflates the layout, looks up the views, records a show event and wires the close
 * and backdrop taps. bindEvent then fills in a ShareDialogEvent and sets the button's action, so
 * it has to be called after the dialog has been created.
 */
package video.social.comunidad.kalo.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.tutorial.dismissSafely

class ShareInviteDialog(context: Context) : Dialog(context) {
    private val avatarSize = 40
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var btnText: TextView
    private lateinit var closeButton: ImageView
    private lateinit var background: View
    private lateinit var avatar: SimpleDraweeView
    private fun setClickListeners() {
        closeButton.setOnClickListener { dismissSafely() }
        background.setOnClickListener { dismissSafely() }
    }

    /**
     * Precondition: onCreate must already have set the lateinit views, or access throws
     * UninitializedPropertyAccessException; calling it again replaces the button's click listener.
     */
    fun bindEvent(shareDialogEvent:ShareDialogEvent){
        dialogTitle.setText(shareDialogEvent.userName)
        // A null userProfile leaves the avatar unchanged.
        shareDialogEvent.userProfile?.let { avatar.loadImageWithMaxSize(it, avatarSize) }
        btnText.setOnClickListener {
            EventTracker.instance.trackEvent(context, TrackEvent.like_invite_pop_up_button_click)
            // videoId is parsed with toInt, so a non-numeric id throws; the catch prints it and
            // the dialog still closes below.
            try {
                shareDialogEvent.videoId?.let { DeepLinkNavigator.openVideoPage(context,it.toInt(), null,VideoLocation.linked) }
            }catch (e:Throwable) {
                e.printStackTrace()
            }
            dismissSafely()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_invite)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialogTitle = findViewById(R.id.title)
        dialogMessage = findViewById(R.id.message)
        btnText = findViewById(R.id.button)
        closeButton = findViewById(R.id.close)
        background = findViewById(R.id.background)
        avatar = findViewById(R.id.avatar)
        // Tracked once per dialog instance, when it is first shown.
        EventTracker.instance.trackEvent(context, TrackEvent.like_invite_pop_up_show)
        setClickListeners()
    }
}
