package video.social.comunidad.kalo.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fyber.FairBid
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.dialog.ShareDialogEvent
import video.social.comunidad.kalo.common.dialog.ShareInviteDialog
import video.social.comunidad.kalo.common.event.MainTabEvent
import video.social.comunidad.kalo.common.event.ShareWhatsappEvent
import video.social.comunidad.kalo.common.event.BalanceUpdateEvent
import video.social.comunidad.kalo.common.event.LoginEvent
import video.social.comunidad.kalo.common.event.RefreshRewardsEvent
import video.social.comunidad.kalo.common.event.SwitchTabEvent
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.ExchangeRateLoader
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.home.HomeFragment
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.profile.ProfileFragment
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.rewards.RewardsFragment
import video.social.comunidad.kalo.rewards.marker.Marker
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.welcome.signuptutorial.SignInTutorialActivity

/**
 * The launcher and main screen: the bottom tabs and the page of the selected tab. On the first
 * run it hands its intent to the sign-in tutorial, which opens it again.
 */
class MainActivity : BaseActivity() {

    /**
     * A tab page told when it comes to the front (onEnter) and when it leaves it (onExit).
     */
    interface OnBackPressListener {
        fun onEnter() {}

        fun onExit() {}
    }

    companion object {
        /** The rewarded placement that the rewards page shows (RewardsFragment). */
        private const val REWARDED_PLACEMENT = "YOUR_PLACEMENT_ID"
    }

    private lateinit var mainTab: KaloMainTab
    private var currentTab: KaloMainTab.Tab? = null

    /**
     * The last rewarded-ad request's outcome: 200 when an ad was had, 204 when none could be;
     * 0 before any.
     */
    private var adLoadState = 0

    fun getAdLoadState(): Int = adLoadState

    /** Asks for the rewards page's rewarded ad (its watch-ad task) and keeps the outcome. */
    private fun requestRewardedAd() {
        if (!KaloApplication.get().appComponent.adConfig.needShowRewardVideoAd()) return
        Rewarded.setRewardedListener(object : RewardedListener {
            override fun onAvailable(placementId: String) { adLoadState = 200 }
            override fun onUnavailable(placementId: String) { adLoadState = 204 }
            override fun onRequestStart(placementId: String) {}
            override fun onShow(placementId: String, impressionData: ImpressionData) {}
            override fun onClick(placementId: String) {}
            override fun onHide(placementId: String) {}
            override fun onShowFailure(placementId: String, impressionData: ImpressionData) {}
            override fun onCompletion(placementId: String, userRewarded: Boolean) {}
        })
        Rewarded.request(REWARDED_PLACEMENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPreferences.getShowedSigninTutorial()) {
            startActivity(Intent(intent).setClass(this, SignInTutorialActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        KaloApplication.get().isMainEntered = true
        mainTab = findViewById(R.id.mainTab)
        FairBid.start(this)
        requestRewardedAd()
        mainTab.setOnTabSelectedListener { tab ->
            val component = KaloApplication.get().appComponent
            if (tab == KaloMainTab.Tab.REWARD && !component.userHelper.isLoggedIn()) {
                // The rewards page is the signed-in user's: sign in first, else stay where we were.
                val back = currentTab
                component.loginManager.requestLogin(this, SignupScene.FROM_REWARD) { signedIn ->
                    if (signedIn) showTab(tab) else back?.let { mainTab.select(it, notify = false) }
                }
            } else {
                showTab(tab)
            }
        }
        mainTab.select(KaloMainTab.Tab.HOME)
        EventBus.getDefault().register(this)
        ExchangeRateLoader.fetchExchangeRates(null)
        // Explore shows a tab for each category kept here.
        KaloApplication.get().appComponent.kaloServiceApi.getVideoCategories().simpleSubscribeData({ AppPreferences.setVideoCategories(it) })
        // The tutorial's sign-in button: log in once the main screen is up.
        if (intent.getStringExtra("from_tutorial") != null) {
            KaloApplication.get().appComponent.loginManager.requestLogin(this, SignupScene.FROM_NO_WHERE) {}
        }
        openLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /**
     * A link the app was opened with (the launcher's data, or one DeepLinkActivity passed on).
     */
    private fun openLink(intent: Intent) {
        val url = intent.dataString ?: return
        DeepLinkRouter.openDeepLink(this, url,
                intent.getSerializableExtra("open_deep_line_from") as? DeepLinkSource ?: DeepLinkSource.Linked)
    }

    override fun onDestroy() {
        super.onDestroy()
        Rewarded.setRewardedListener(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            KaloApplication.get().isMainEntered = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabEvent(event: MainTabEvent) {
        mainTab.select(event.tab)
    }

    /** A like-invite link: its pop-up shows over the screen the user is on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareWhatsappEvent(event: ShareWhatsappEvent) {
        ShareInviteDialog(KaloApplication.get().topActivity ?: this).apply {
            show()
            bindEvent(ShareDialogEvent(event.userName, event.userProfile, event.videoId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        mainTab.select(event.tab)
        if (event.tab == KaloMainTab.Tab.HOME) {
            (supportFragmentManager.findFragmentByTag(event.tab.name) as? HomeFragment)?.showPage(event.subIndex)
        }
    }

    /**
     * Signed out (by the user, a web page or the backend): the signed-in user's pages go, and the
     * main screen shows the home tab; the own profile is made anew for the next user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.isLogin) return
        if (currentTab != KaloMainTab.Tab.HOME) mainTab.select(KaloMainTab.Tab.HOME)
        supportFragmentManager.findFragmentByTag(KaloMainTab.Tab.PROFILE.name)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /** A rewards task done while watching videos: to the home feed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchTask(event: BalanceUpdateEvent) {
        mainTab.select(KaloMainTab.Tab.HOME)
    }

    /** The profile-picture task: to the profile. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileTask(event: RefreshRewardsEvent) {
        mainTab.select(KaloMainTab.Tab.PROFILE)
    }

    /** A video-upload task: to the camera. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadTask(event: Marker) {
        DeepLinkNavigator.openVideoRecord(this, null)
    }

    private fun showTab(tab: KaloMainTab.Tab) {
        if (tab == currentTab) return
        // The user's own profile needs a signed-in user: the tab opens once the user signs in.
        if (tab == KaloMainTab.Tab.PROFILE && !KaloApplication.get().appComponent.userHelper.isLoggedIn()) {
            currentTab?.let { mainTab.select(it, notify = false) }
            KaloApplication.get().appComponent.loginManager.requestLogin(this, SignupScene.FROM_PROFILE) { signedIn ->
                if (signedIn) mainTab.select(KaloMainTab.Tab.PROFILE)
            }
            return
        }
        val fragments = supportFragmentManager
        val transaction = fragments.beginTransaction()
        currentTab?.let { old ->
            fragments.findFragmentByTag(old.name)?.let {
                transaction.hide(it)
                (it as? OnBackPressListener)?.onExit()
            }
        }
        val page = fragments.findFragmentByTag(tab.name)
        if (page != null) {
            transaction.show(page)
            (page as? OnBackPressListener)?.onEnter()
        } else {
            createPage(tab)?.let { transaction.add(R.id.container, it, tab.name) }
        }
        // Also while another screen covers this one (a sign-out there brings the home tab back).
        transaction.commitNowAllowingStateLoss()
        currentTab = tab
    }

    /**
     * The page of each tab, as the parts that hold them are built.
     */
    private fun createPage(tab: KaloMainTab.Tab): Fragment? = when (tab) {
        KaloMainTab.Tab.HOME -> HomeFragment()
        KaloMainTab.Tab.REWARD -> RewardsFragment.newInstance(Bundle())
        KaloMainTab.Tab.PROFILE -> ProfileFragment.newInstance(null, ProfileLocation.home, true)
    }
}
