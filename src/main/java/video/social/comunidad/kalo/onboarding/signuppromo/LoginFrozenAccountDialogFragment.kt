/*
 * Shows a dialog telling the user the account is frozen, with links to the terms and to an
 * unfreeze page. bindViews looks the views up and stores them in lateinit fields that setListeners
 * then reads, so bindViews has to run first. Both links open through DeepLinkHandler with URLs
 * taken from string resources.
 */
package video.social.comunidad.kalo.onboarding.signuppromo

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.common.dialog.KaloBasicDialogZeroEightWithFragment

class LoginFrozenAccountDialogFragment : KaloBasicDialogZeroEightWithFragment() {

    private lateinit var lookOverClause: Button
    private lateinit var frozenContent: TextView
    private lateinit var close: ImageView

    override fun getLayoutResId(): Int {
        return R.layout.login_frozen_account_dialog_fragment_layout
    }

    override fun bindViews(view: View?) {
        // The non-null assertions throw if the root view is null or the layout lacks one of these
        // ids.
        lookOverClause = view?.findViewById<Button>(R.id.look_over_clause)!!
        frozenContent = view?.findViewById<TextView>(R.id.frozen_content)!!
        // The resource string is parsed as HTML, so markup inside it shows as styled text.
        frozenContent.text = Html.fromHtml(getString(R.string.frozen_account_content))
        close = view?.findViewById<ImageView>(R.id.close)!!
    }

    override fun setListeners() {
        lookOverClause.setOnClickListener {
            DeepLinkHandler.open(it.context, it.context.getString(R.string.general_terms_url))
        }
        // Tapping anywhere on the message text, not a separate button, opens the unfreeze page.
        frozenContent.setOnClickListener {
            DeepLinkHandler.open(it.context, it.context.getString(R.string.unfrozen_url))
        }

        close.setOnClickListener { dismiss() }
    }


    companion object {
        /**
         * Attaches an empty arguments Bundle because the dialog takes no parameters.
         */
        fun newInstance(): LoginFrozenAccountDialogFragment {
            val args = Bundle()
            val fragment = LoginFrozenAccountDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
