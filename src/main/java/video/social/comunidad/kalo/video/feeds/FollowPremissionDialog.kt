/*
 * Presents a full-screen dialog that asks the user to confirm a follow and reports the answer
 * through a callback. Its layout supplies a cancel button and a continue button, and initViews
 * wires them to call onChoice with false or true and then dismiss. Instances come from the
 * companion factory, whose constructor is internal, or from the no-argument constructor, whose
 * callback does nothing.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.TextView

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.dialog.KaloBasicDialogFullScreenFragment

class FollowPremissionDialog(private val callBack: OnChoiceCallback) :
    KaloBasicDialogFullScreenFragment() {

    // Used when the system re-creates the dialog; the original callback is not available then.
    constructor() : this(object : OnChoiceCallback {
        override fun onChoice(follow: Boolean) {
        }
    })

    private var viewCache: HashMap<Any, Any>? = null

    override fun initViews(view: View?) {
        view?.findViewById<TextView>(R.id.follow_preminssion_cancel_tv)
            ?.setOnClickListener {
                // The callback runs before dismiss, so it is called while the dialog is still
                // attached.
                callBack?.let {
                    callBack.onChoice(false)
                    dismiss()
                }
            }
        view?.findViewById<TextView>(R.id.follow_preminssion_continue_tv)
            ?.setOnClickListener {
                callBack?.let {
                    callBack.onChoice(true)
                    dismiss()
                }
            }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_follow_premission
    }

    fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        @JvmField
        val factory = Factory()
    }

    interface OnChoiceCallback {
        fun onChoice(follow: Boolean)
    }

    class Factory internal constructor() {
        fun create(callBack: OnChoiceCallback) =
            FollowPremissionDialog(callBack)
    }
}
