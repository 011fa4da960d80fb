package video.social.comunidad.kalo

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import analytics.tracking.EventTracker
import analytics.tracking.LogTrackerHelper
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.extension.msg.CustomAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.onesignal.OneSignal
import org.greenrobot.eventbus.EventBus
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import timber.log.Timber
import video.social.comunidad.kalo.core.data.CoreRepository
import video.social.comunidad.kalo.shortvideo.ShortVideoModule
import video.social.comunidad.kalo.shortvideo.activity.PlayerProvider
import video.social.comunidad.kalo.player.BombPlayerProvider
import video.social.comunidad.kalo.binding.AppBindingComponent
import video.social.comunidad.kalo.common.dialog.SatisfactionDialogManager
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.KaloPreferenceHelper
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.core.FrescoHelper
import video.social.comunidad.kalo.core.service.CoreService
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.services.TrackToSensorsService
import video.social.comunidad.kalo.services.VideoFeatureService
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.videodetail.VideoDetailModule
import video.social.comunidad.kalo.group_module.GroupService
import video.social.comunidad.kalo.nim.ImLoginInfo
import video.social.comunidad.kalo.nim.NimRepository
import video.social.comunidad.kalo.nim.session.SessionHelper
import video.social.comunidad.kalo.services.PushOpenedHandler
import video.social.comunidad.kalo.services.PushReceivedHandler
import video.social.comunidad.kalo.services.PushTrackingHandler
import video.social.comunidad.kalo.videodetail.VideoBehaviorTrackerHelper

/**
 * The application: it sets up preferences, images, analytics, routing and the services that the
 * rest of the app reaches through it or through its Kodein container.
 */
class KaloApplication : Application(), KodeinAware {

    lateinit var appComponent: AppComponent
        private set

    /** Other names of appComponent. */
    val blueChipComponent: AppComponent get() = appComponent

    fun getComponent(): AppComponent = appComponent

    fun appComponent(): AppComponent = appComponent

    fun serviceApi(): KaloServiceApi = appComponent.kaloServiceApi

    fun getNimRepository(): NimRepository = appComponent.nimRepository

    /** A service on the current base URL setting. */
    fun reCreateKaloService(): KaloServiceApi = appComponent.retrofit.create(KaloServiceApi::class.java)

    fun dataCenter(): AppComponent = appComponent

    fun dataManager(): AppComponent = appComponent

    fun services(): AppComponent = appComponent

    val configManager: AppComponent get() = appComponent

    fun getManagers(): AppComponent = appComponent

    fun getApi(): KaloServiceApi = appComponent.kaloServiceApi
    fun getDataManager(): AppComponent = appComponent

    /** The backend's API, as the rewards and wallet screens reach it. */
    val kaloServiceApi get() = appComponent.kaloServiceApi

    fun getServiceApi() = appComponent.kaloServiceApi

    /** The signed-in account and its wallet. */
    val accountManager get() = appComponent.accountManager

    /** True while the main screen exists; deep links opened before that go through it first. */
    var isMainEntered = false

    /** The activity that came to the front last, while it lives: the screen the user is on. */
    var topActivity: Activity? = null
        private set

    /** How many times the rewards page was opened in this process. */
    @JvmField
    var rewardsOpenCount = 0

    override val kodein = Kodein.lazy {
        bind<Application>() with instance(this@KaloApplication)
        bind<SharedPreferences>() with provider { appComponent.preferences }
        bind<UserHelper>() with provider { appComponent.userHelper }
        bind<Retrofit>() with provider { appComponent.retrofit }
        bind<KaloServiceApi>() with provider { appComponent.kaloServiceApi }
        bind<CoreService>() with singleton { TrackToSensorsService() }
        bind<SharedService>() with singleton { VideoFeatureService() }
        import(VideoDetailModule.module)
        bind<PlayerProvider>() with singleton { BombPlayerProvider(instance()) }
        bind<VideoBehaviorTrackerHelper>() with singleton { VideoBehaviorTrackerHelper(appComponent.userHelper) }
        bind<GroupService>() with provider { appComponent.groupService }
        bind<KaloPreferenceHelper>() with provider { appComponent.kaloPreferenceHelper }
        bind<LikeVideoIdsHelper>() with provider { LikeVideoIdsHelper.getInstance() }
        bind<CoreRepository>() with singleton { CoreRepository(appComponent.kaloServiceApi) }
        import(ShortVideoModule.definition)
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppPreferences.init2(preferences)
        appComponent = AppComponent(this, preferences)
        FrescoHelper.initialize(this)
        // the log the analytics stand-in writes to (one tree for the process)
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        EventTracker.setDataTrackerHelper(LogTrackerHelper(appComponent.userHelper))
        seedRouteTables()
        ARouter.init(this)
        DataBindingUtil.setDefaultComponent(AppBindingComponent())
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(PushReceivedHandler())
                .setNotificationReceivedHandler(PushTrackingHandler())
                .setInAppMessageClickHandler(PushOpenedHandler())
                .init()
        SatisfactionDialogManager.resetDialogState()
        NIMClient.init(this, ImLoginInfo.loginInfo(), null)
        NimUIKit.setAccount(ImLoginInfo.loginInfo()?.account)
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        SessionHelper.init()
        if (!EventBus.getDefault().isRegistered(ImLoginInfo)) EventBus.getDefault().register(ImLoginInfo)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { topActivity = activity }
            override fun onActivityDestroyed(activity: Activity) { if (activity === topActivity) topActivity = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a JVM host has none
     * of; it also keeps the tables it found, per app version. That record is written here, so the
     * tables load the same way on either host.
     */
    private fun seedRouteTables() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", ROUTE_TABLES.map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }.toSet())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit()
    }

    companion object {
        private val ROUTE_TABLES = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")

        private lateinit var app: KaloApplication

        @JvmStatic
        fun getInstance(): KaloApplication = app

        @JvmStatic
        fun getApp(): KaloApplication = app

        fun get(): KaloApplication = app

        fun instance(): KaloApplication = app

        fun from(): KaloApplication = app

        /** The application as its own context; not JvmStatic, which would clash with ContextWrapper's. */
        fun getApplicationContext(): KaloApplication = app

        val instance: KaloApplication
            @JvmName("instanceProperty") get() = app

        val kaloApp: KaloApplication get() = app

        val INSTANCE: KaloApplication get() = app
    }
}
