/*
 * Shows a full-page notice whose image, title, description and button text come from arguments
 * chosen by an integer type. create stores the type together with the matching drawable and string
 * resource ids. onViewCreated reads them back into the views, and the button calls the host
 * activity through StatusActionListener, so a tap does nothing if the activity does not implement
 * it. onResume rechecks storage permission on the type 1 page so that the activity can react once
 * access has been granted.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.WhatsAppStatusNotAvailableBinding
import video.social.comunidad.kalo.mvvm.BaseMvvmFragment

class WhatsAppStatusNotAvailableFragment : BaseMvvmFragment<WhatsAppStatusNotAvailableBinding, StatusViewModel>() {
    companion object ArgsFactory {
        // The type selects the image, the texts and the button action
        fun create(type: Int): WhatsAppStatusNotAvailableFragment {
            // Only types 0, 1 and 2 store resource ids; for any other value the bundle holds just
            // the type, and onViewCreated then reads 0 for every id.
            val args = Bundle().apply {
                putInt("type", type)
                when (type) {
                    0 -> {
                        putInt("image", R.drawable.whatsapp_status_no_whatsapp)
                        putInt("title", R.string.whatsapp_status_no_status_title)
                        putInt("description", R.string.whatsapp_status_no_status_des)
                        putInt("button_text", R.string.whatsapp_status_open_whatsapp)
                    }
                    1 -> {
                        putInt("image", R.drawable.whatsapp_status_no_permission)
                        putInt("title", R.string.whatsapp_status_permission_title)
                        putInt("description", R.string.whatsapp_status_permission_des)
                        putInt("button_text", R.string.whatsapp_status_allow)
                    }
                    2 -> {
                        putInt("image", R.drawable.whatsapp_status_error)
                        putInt("title", R.string.whatsapp_status_error_title)
                        putInt("description", R.string.whatsapp_status_error_des)
                        putInt("button_text", R.string.whatsapp_status_retry)
                    }
                }
            }
            return WhatsAppStatusNotAvailableFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Finishes the whole host activity rather than just this page, and returns true.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Missing arguments count as type 0; Bundle.getInt also gives 0 for a missing key.
        val type = arguments?.getInt("type") ?: 0
        val ctx = context ?: return

        // This runs on every resume, so once storage access has been granted, each resume of the
        // type 1 page calls the activity's onFailure callback.
        if (type == 1 && StatusFileManager.hasStoragePermission(ctx)) {
            (ctx as? StatusActionListener)?.onFailure()
        }
    }

    override fun getBindingVariable(): Int = 110

    override fun getLayoutId(): Int = R.layout.fragment_whatsapp_status_not_available

    override fun createViewModel(): StatusViewModel {
        return StatusViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the views keep the layout's defaults and the button gets no listener.
        val args = arguments ?: return

        view.findViewById<ImageView>(R.id.ivStatusNoAvailableStatus)
            .setImageResource(args.getInt("image"))
        view.findViewById<TextView>(R.id.tvStatusNoAvailableTitle).setText(args.getInt("title"))
        view.findViewById<TextView>(R.id.tvStatusNoAvailableDes).setText(args.getInt("description"))
        view.findViewById<Button>(R.id.btnStatusNoAvailableOption)
            .setText(args.getInt("button_text"))

        // The tracked page_status is the type plus one, so type 2 sends "3". The context used for
        // both calls is read when the button is tapped.
        when (args.getInt("type")) {
            0 -> view.findViewById<Button>(R.id.btnStatusNoAvailableOption).setOnClickListener {
                (context as? StatusActionListener)?.onStart()
                EventTracker.trackEvent(context, TrackEvent.status_page_button_click, mapOf("page_status" to "1"))
            }
            1 -> view.findViewById<Button>(R.id.btnStatusNoAvailableOption).setOnClickListener {
                (context as? StatusActionListener)?.onDone()
                EventTracker.trackEvent(context, TrackEvent.status_page_button_click, mapOf("page_status" to "2"))
            }
            2 -> view.findViewById<Button>(R.id.btnStatusNoAvailableOption).setOnClickListener {
                (context as? StatusActionListener)?.onRetry()
                EventTracker.trackEvent(context, TrackEvent.status_page_button_click, mapOf("page_status" to "3"))
            }
        }
    }

    override fun getScreenName(): String {
        return "WhatsAppStatusNotAvailableFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
