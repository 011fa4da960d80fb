/*
 * Runs the wallet screen through a presenter. The fragment attaches itself as the presenter's view
 * when its content is created, asks once for the user profile, and calls loadData with the banner
 * type on every resume. The presenter answers through showUser, showBanners, showBalance and
 * showError. root holds the content view only between createContentView and onDestroyView, and
 * each answer that needs it does nothing while it is null.
 */
package video.social.comunidad.kalo.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.tutorial.ToastUtils
import video.social.comunidad.kalo.withdraw.WithDrawActivity
import video.social.comunidad.kalo.withdraw.WithDrawHistoryActivity

/**
 * The wallet: the user, the tokens and what they are worth, the wallet's banner, and the way to
 * withdraw and to the withdrawal history. The balance is loaded again each time the screen shows.
 */
class WalletFragment : KaloBasicSupportFragment(), WalletView {

    /**
     * One presenter per fragment instance, attached and detached with each view.
     */
    private val presenter: WalletPresenter = WalletPresenterImpl()
    private var root: View? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)
        root = view
        view.findViewById<View>(R.id.wallet_hint).setOnClickListener {
            WalletHintDialog.show(parentFragmentManager, getString(R.string.wallet_hint_title), R.drawable.ic_coin_check_in,
                    getString(R.string.wallet_hint_description))
        }
        view.findViewById<View>(R.id.wallet_withdraw).setOnClickListener {
            startActivity(Intent(requireContext(), WithDrawActivity::class.java))
        }
        view.findViewById<View>(R.id.wallet_history).setOnClickListener {
            startActivity(Intent(requireContext(), WithDrawHistoryActivity::class.java))
        }
        // The view is attached before the first request so the profile answer has somewhere to go.
        presenter.attachView(this)
        presenter.loadUserProfile()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.loadData(BANNER_TYPE)
    }

    override fun onDestroyView() {
        // Detaching before root is cleared stops the presenter from calling back into a view that
        // is being torn down.
        presenter.detachView()
        root = null
        super.onDestroyView()
    }

    override fun getScreenName(): String = "wallet"

    override fun showUser(profile: KaloUser) {
        val view = root ?: return
        view.findViewById<SimpleDraweeView>(R.id.wallet_avatar).setImageURI(profile.profileUrl)
        view.findViewById<TextView>(R.id.wallet_user_name).text = profile.userName
    }

    /**
     * A null message falls back to the generic fetch-failure string.
     */
    override fun showError(message: String?) = ToastUtils.show(context, message ?: getString(R.string.fail_to_fetch_data))

    override fun showBanners(data: List<Banner>) {
        // Only the first banner is used. An empty list leaves the banner view as the layout has
        // it, since it is only ever made visible here.
        val banner = data.firstOrNull() ?: return
        root?.findViewById<SimpleDraweeView>(R.id.wallet_banner)?.apply {
            visibility = View.VISIBLE
            setImageURI(banner.image)
            // A banner without a deep link ignores taps.
            setOnClickListener { banner.deeplink?.let { DeepLinkNavigator.openDeepLink(context, it, DeepLinkSource.Other) } }
        }
    }

    /** Nothing more to do: showBalance drew the new balance, and AppConfig gave the other screens its count. */
    override fun onBalanceChanged() {}

    override fun showBalance(balance: Balance) {
        val view = root ?: return
        // Missing amounts show as 0 tokens and 0.0 in the money line rather than staying blank.
        view.findViewById<TextView>(R.id.wallet_tokens).text = getString(R.string.wallet_tokens, balance.kaloToken ?: 0)
        view.findViewById<TextView>(R.id.wallet_usd).text = getString(R.string.wallet_usd, balance.usd ?: 0.0)
    }

    companion object {
        /** The banners of the wallet screen. */
        const val BANNER_TYPE = 4
    }
}
