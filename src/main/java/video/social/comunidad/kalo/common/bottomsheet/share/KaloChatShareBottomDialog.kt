package video.social.comunidad.kalo.common.bottomsheet.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.nim.bean.RecentUserInfo

/**
 * Asks to confirm sending the share to a user's chat; Send runs onConfirm.
 */
class KaloChatShareBottomDialog(
        private val userInfo: RecentUserInfo? = null,
        private val onConfirm: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_chat_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (userInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        view.findViewById<TextView>(R.id.tv_share_to).text = getString(R.string.chat_share_to, userInfo.userName)
        view.findViewById<View>(R.id.btn_share_send).setOnClickListener {
            onConfirm()
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_share_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }
}
