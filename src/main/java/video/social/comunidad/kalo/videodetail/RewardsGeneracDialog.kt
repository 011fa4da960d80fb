/*
 * A one-button dialog whose title, icon and amount are all read from the arguments newInstance
 * writes, so they come back when the dialog is recreated.
 */
package video.social.comunidad.kalo.videodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import video.social.comunidad.kalo.R

/**
 * Says a reward was received: a title, its icon and the coins it brought.
 */
class RewardsGeneracDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_rewards_generac, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.rewards_generac_title).text = args.getString(ARG_TITLE)
        // ARG_ICON holds a drawable resource id, not an image.
        view.findViewById<ImageView>(R.id.rewards_generac_icon).setImageResource(args.getInt(ARG_ICON))
        // Uses the check-in dialog's amount string, so both dialogs word the coins alike.
        view.findViewById<TextView>(R.id.rewards_generac_amount).text =
                getString(R.string.check_in_success_amount, args.getInt(ARG_AMOUNT))
        // OK only dismisses; nothing is reported back.
        view.findViewById<View>(R.id.rewards_generac_ok).setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_AMOUNT = "amount"
        private const val ARG_ICON = "icon"

        @JvmStatic
        fun newInstance(title: String, amount: Int, @DrawableRes icon: Int) = RewardsGeneracDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_AMOUNT, amount)
                putInt(ARG_ICON, icon)
            }
        }
    }
}
