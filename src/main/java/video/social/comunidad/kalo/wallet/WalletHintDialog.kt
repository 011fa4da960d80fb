/*
 * Dialog fragment that shows a title, an optional image and an HTML description, and is closed by
 * a single button. Callers use show, which packs the three values into the arguments bundle.
 * onCreate reads them back into fields and onViewCreated binds them, so the keys used in both
 * places must match.
 */
package video.social.comunidad.kalo.wallet

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BasicDialogFragment

class WalletHintDialog : BasicDialogFragment() {

    companion object {

        fun show(fragmentManager: FragmentManager, title: String, imageResId: Int, description: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("image_res_id", imageResId)
            bundle.putString("description", description)
            WalletHintDialog().apply {
                arguments = bundle
            }.show(fragmentManager, null)
        }
    }

    private var title: String? = null
    @DrawableRes
    private var imageResId: Int? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // getInt yields 0 when the key is absent, so imageResId is non-null whenever arguments
        // exist; only a missing bundle leaves it null.
        imageResId = arguments?.getInt("image_res_id")
        description = arguments?.getString("description")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title

        imageResId?.let {
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(it)
        }

        // Newlines become break tags so line breaks survive HTML parsing, e.g. "a\nb" becomes
        // "a<br />b".
        description = description?.replace("\n", "<br />")
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        tvDescription.text = Html.fromHtml(description)

        view.findViewById<Button>(R.id.btnUnderstood).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wallet_hint
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
