/*
 * Shows a paged onboarding tutorial at most once, as tracked by a preference flag, and then opens
 * the main screen. The flow runs in this order: onCreate builds the pager and wires the buttons,
 * then onStart closes the activity if the tutorial was already shown. The indicator listener swaps
 * the buttons and logs each new page. Start and sign-in both go through a permission check that
 * may ask for contacts and phone-state access on the first entry. They then reach launchMain,
 * which forwards the launching intent to MainActivity.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_sign_in_tutorial.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.mvp.MvpActivity
import video.social.comunidad.kalo.welcome.signuptutorial.view.CustomIndicator
import video.social.comunidad.kalo.welcome.signuptutorial.view.TutorialPagerAdapter

class SignInTutorialActivity : MvpActivity<SignInTutorialPresenter>(), SignInTutorialView, KodeinAware  {


    override val kodein by kodein()
    private val userHelper: UserHelper by instance()
    private lateinit var pagerAdapter: TutorialPagerAdapter
    /**
     * Index of the selected page, set only by the indicator listener; the Continue button advances
     * from it.
     */
    private var currentPage = 0
    /**
     * Makes onStart's preference check run at most once per instance; onCreate presets it to true
     * when restoring from saved state.
     */
    private var tutorialChecked = false
    /**
     * Page indices already reported, so each page's display event is sent at most once per
     * instance.
     */
    private val shownPages: ArrayList<Int> = ArrayList()
    /**
     * Created in onCreate, before any click listener can reach checkPermissionsThenStart.
     */
    private lateinit var rxPermissions: RxPermissions

    override fun getLayoutResId(): Int = R.layout.activity_sign_in_tutorial


    override fun createPresenter(): SignInTutorialPresenter = SignInTutorialPresenterImpl()

    private fun initView() {
        pagerAdapter = TutorialPagerAdapter(this, supportFragmentManager)
        viewpager.adapter = pagerAdapter

        // Page 0 is logged here as page 1 and stored in shownPages, so the listener below never
        // reports it again; events use one-based page numbers.
        EventTracker.trackEvent(this, TrackEvent.start_tutorial_display, mapOf("page" to 1))
        shownPages.add(0)

        indicator.setViewPager(viewpager, object : CustomIndicator.OnPageSelectedListener {
            override fun onPageSelected(pos: Int) {
                currentPage = pos
                // Only index 2 shows the button layout and hides Continue; every other index, 0
                // included, does the reverse.
                when (pos) {
                    0 -> {
                        btn_layout.visibility = View.INVISIBLE
                        btn_continue.visibility = View.VISIBLE
                    }
                    2 -> {
                        btn_layout.visibility = View.VISIBLE
                        btn_continue.visibility = View.INVISIBLE

                        // The sign-in button is made visible only for users who are not logged in.
                        if (!userHelper.isLoggedIn()) {
                            btn_signin.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        btn_layout.visibility = View.INVISIBLE
                        btn_continue.visibility = View.VISIBLE
                    }
                }

                // Swiping 0→1→0→1 sends one event, for page 2, because index 1 is recorded the
                // first time.
                if (!shownPages.contains(pos)) {
                    shownPages.add(pos)
                    EventTracker.trackEvent(this@SignInTutorialActivity, TrackEvent.start_tutorial_display, mapOf("page" to pos+1))
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The flag is checked and set only on the first start of a fresh launch, not on later
        // starts or after recreation.
        if (!tutorialChecked) {
            tutorialChecked = true
            // If the flag is already set, the tutorial closes straight away; otherwise it is set
            // now, so the next launch skips the tutorial.
            val showed = AppPreferences.getShowedSigninTutorial()
            if(showed){
                finish()
            }else{
                AppPreferences.setShowedSigninTutorial()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkPermissionsThenStart(tab: String?) {
        val show = AppPreferences.isShowPermissionDialog()

        // The permission request is only shown on the first entry
        if (show && AppPreferences.getEnterFeedFollowCount() == 0) {
            // The count becomes 1 before any prompt, so later calls skip to launchMain even if
            // this request is never answered.
            AppPreferences.incrementEnterFeedFollowCount()
            // Runtime permissions exist only from API 23; below that, or when both are already
            // granted, the app launches at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasContactPermissions()) {
                // The subscriber ignores the result, so the main screen opens whether the user
                // grants or denies.
                rxPermissions.request("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE")
                        .subscribe { launchMain(tab) }
            } else {
                // Nothing to request
                launchMain(tab)
            }
        } else {
            launchMain(tab)
        }
    }

    /**
     * True only when both permissions are granted.
     */
    private fun hasContactPermissions() = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED

    fun launchMain(tab: String?) {
        progress_layout.visibility = View.VISIBLE
        // Copying the launching intent carries its extras and data over to MainActivity.
        val intent = Intent(intent)
        intent.setClass(this, MainActivity::class.java)
        if (tab != null) {
            // A null tab adds no extra, which is the Start button's path.
            intent.putExtra("from_tutorial", tab)
        }
        startActivity(intent)
        // Finishing keeps the tutorial off the back stack.
        finish()
    }

    private fun setupClickListeners() {
        btn_start.setOnClickListener {
            EventTracker.trackEvent(this@SignInTutorialActivity, TrackEvent.start_tutorial_enter_app)
            checkPermissionsThenStart(null)
        }

        btn_signin.setOnClickListener {
            EventTracker.trackEvent(this@SignInTutorialActivity, TrackEvent.start_tutorial_sign_up)
            checkPermissionsThenStart("from_tutorial")
        }

        btn_continue.setOnClickListener {
            viewpager.adapter?.let {
                // Advances only before the last page; with 3 pages, pressing Continue on page 2
                // does nothing.
                if (currentPage < it.count - 1) {
                    viewpager.currentItem = currentPage + 1
                    EventTracker.trackEvent(this@SignInTutorialActivity, TrackEvent.start_tutorial_continue_click, mapOf("page" to currentPage))
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance counts as already checked, so onStart cannot finish it over the
        // flag it set itself.
        tutorialChecked = savedInstanceState != null

        rxPermissions = RxPermissions(this)
        initView()
        setupClickListeners()
    }

}
