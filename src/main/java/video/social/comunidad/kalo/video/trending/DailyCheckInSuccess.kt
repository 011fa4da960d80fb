/*
 * Everything the dialog shows comes from its arguments, which one of two factories fills: without
 * a task string it reads as a check-in, and with one it reads as a watched ad. The watch-again
 * listener is a plain field, not an argument, so it has to be set on each instance; only the
 * arguments survive a recreation of the fragment.
 */
package video.social.comunidad.kalo.video.trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import video.social.comunidad.kalo.R

/**
 * Says how many coins a check-in (or a watched ad) earned. After an ad with more ads left for
 * today, "Watch again" asks the OnWatchAgainListener for another.
 */
class DailyCheckInSuccess : DialogFragment() {

    fun interface OnWatchAgainListener {
        fun onWatchAgain()
    }

    private var watchAgainListener: OnWatchAgainListener? = null

    fun setOnWatchAgainListener(listener: OnWatchAgainListener) {
        watchAgainListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_daily_check_in_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val task = args.getString(ARG_TASK)
        // newCheckInInstance never puts ARG_TASK, so a null task picks the check-in title.
        view.findViewById<TextView>(R.id.check_in_success_title).setText(
                if (task == null) R.string.check_in_success_title else R.string.watch_ad_success_title)
        view.findViewById<TextView>(R.id.check_in_success_amount).text =
                getString(R.string.check_in_success_amount, args.getInt(ARG_AMOUNT))
        view.findViewById<View>(R.id.check_in_success_ok).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.check_in_success_watch_again).apply {
            // Shown only for an ad with more than one left: leftCount 1 hides it, while leftCount
            // 3 shows it.
            visibility = if (task != null && args.getInt(ARG_LEFT) > 1) View.VISIBLE else View.GONE
            setOnClickListener {
                // The dismissal is requested before the listener runs.
                dismiss()
                watchAgainListener?.onWatchAgain()
            }
        }
    }

    companion object {
        private const val ARG_AMOUNT = "amount"
        private const val ARG_TASK = "task"
        private const val ARG_MAX = "max_count"
        private const val ARG_LEFT = "left_count"

        @JvmStatic
        fun newCheckInInstance(amount: Int) = DailyCheckInSuccess().apply {
            arguments = Bundle().apply { putInt(ARG_AMOUNT, amount) }
        }

        @JvmStatic
        fun newTaskInstance(bonus: Int, task: String, maxCount: Int, leftCount: Int) = DailyCheckInSuccess().apply {
            arguments = Bundle().apply {
                putInt(ARG_AMOUNT, bonus)
                putString(ARG_TASK, task)
                putInt(ARG_MAX, maxCount)
                putInt(ARG_LEFT, leftCount)
            }
        }
    }
}
