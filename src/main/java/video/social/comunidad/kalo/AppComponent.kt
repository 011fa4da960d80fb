/*
 * Builds the app's shared objects from one Application and SharedPreferences and hands them out.
 * Moshi and the user helpers are built eagerly in declaration order. The HTTP stack is built
 * lazily as a chain: httpConfig, then okHttpClient, then retrofit, then each service and the
 * managers on top. Many accessors return the same few instances under different names, so their
 * callers share state.
 */
package video.social.comunidad.kalo

import android.app.Application
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import video.social.comunidad.kalo.ads.AdManager
import video.social.comunidad.kalo.common.helper.KaloPreferenceHelper
import video.social.comunidad.kalo.data.http.CheckInResultMessageAdapter
import video.social.comunidad.kalo.data.http.HttpConfig
import video.social.comunidad.kalo.data.http.MoshiLocalDateAdapter
import video.social.comunidad.kalo.data.http.MoshiLocalDateTimeAdapter
import video.social.comunidad.kalo.data.http.NullPrimitiveAdapter
import video.social.comunidad.kalo.data.http.interceptor.CookieInterceptor
import video.social.comunidad.kalo.data.http.interceptor.ErrorResponseInterceptor
import video.social.comunidad.kalo.data.http.interceptor.ForbiddenInterceptor
import video.social.comunidad.kalo.data.http.interceptor.HeaderInterceptor
import video.social.comunidad.kalo.data.http.interceptor.RefererInterceptor
import video.social.comunidad.kalo.data.http.interceptor.SignInterceptor
import video.social.comunidad.kalo.group_module.GroupService
import video.social.comunidad.kalo.invite.CampaignInfo
import video.social.comunidad.kalo.invite.InviteStore
import video.social.comunidad.kalo.network.api.ExchangeRateApi
import video.social.comunidad.kalo.nim.NimRepository
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.profile.ProfileService
import video.social.comunidad.kalo.network.repository.CheckInRepository
import video.social.comunidad.kalo.retrofit.schema.AdHelper
import video.social.comunidad.kalo.tutorial.AppConfig
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.user.helper.LoginManager
import video.social.comunidad.kalo.user.helper.UserHelperAction
import video.social.comunidad.kalo.user.helper.AccountManager
import video.social.comunidad.kalo.wallet.BalanceManager

/**
 * The app's services, made once at start-up and reached from KaloApplication. The network ones
 * are made on first use, so the base URL setting is read then.
 */
class AppComponent(val application: Application, val preferences: SharedPreferences) {

    /**
     * Moshi tries added adapters before its built-in ones, in the order added, so
     * NullPrimitiveAdapter is consulted first for every type it claims.
     */
    val moshi: Moshi = Moshi.Builder()
            .add(NullPrimitiveAdapter())
            .add(MoshiLocalDateAdapter())
            .add(MoshiLocalDateTimeAdapter())
            .add(CheckInResultMessageAdapter())
            .build()

    /**
     * Must stay above userHelperAction and loginManager, because Kotlin initializes properties top
     * to bottom and they would otherwise receive null.
     */
    val userHelper = UserHelper(preferences, moshi)

    val userHelperAction = UserHelperAction(userHelper)

    val loginManager = LoginManager(application, userHelper)

    private val inviteStore = InviteStore(preferences)

    private val campaignInfo = CampaignInfo(preferences)

    /**
     * AppConfig.getBaseUrl is evaluated once, on first access, and then cached, so a later change
     * of the base URL setting does not reach this instance.
     */
    val httpConfig by lazy { HttpConfig(AppConfig.getBaseUrl(application), false, emptyList()) }

    /**
     * For each request the interceptors run in the order added, each seeing the request as the
     * ones before passed it on; httpConfig's debug list is empty, so the apply block adds none.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(userHelper))
                .addInterceptor(SignInterceptor(application, userHelper, preferences))
                .addInterceptor(RefererInterceptor())
                .addInterceptor(CookieInterceptor(preferences))
                .addInterceptor(ErrorResponseInterceptor(moshi, userHelperAction))
                .addInterceptor(ForbiddenInterceptor(moshi, userHelperAction))
                .apply { httpConfig.debugInterceptors.forEach { addInterceptor(it) } }
                .build()
    }

    /**
     * Reading retrofit forces httpConfig and okHttpClient in turn; Retrofit's builder throws
     * IllegalArgumentException if the base URL does not end in a slash.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(httpConfig.apiEndPoint)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    val kaloServiceApi: KaloServiceApi by lazy { retrofit.create(KaloServiceApi::class.java) }

    /** The ad switches (remote config). */
    val adConfig = AdHelper(preferences)

    /**
     * Reading accountManager builds balanceManager, which builds kaloServiceApi and the whole HTTP
     * stack beneath it.
     */
    val balanceManager by lazy { BalanceManager(kaloServiceApi) }

    val accountManager by lazy { AccountManager(userHelper, balanceManager) }

    val checkInRepository by lazy { CheckInRepository(kaloServiceApi) }

    fun apiService(): KaloServiceApi = kaloServiceApi

    /**
     * Built eagerly and handed out as the same object by appMgrWorker(), so every caller updates
     * one shared count.
     */
    private val appMgrWorker = AppMgrWorker()

    fun appMgrWorker(): AppMgrWorker = appMgrWorker

    val groupService: GroupService by lazy { retrofit.create(GroupService::class.java) }

    val profileService: ProfileService by lazy { retrofit.create(ProfileService::class.java) }

    val kaloPreferenceHelper = KaloPreferenceHelper(preferences)

    fun getPreferenceManager(): KaloPreferenceHelper = kaloPreferenceHelper

    private val database by lazy { video.social.comunidad.kalo.database.AppDatabase(application) }

    fun getAppDatabase() = database
    val nimRepository: NimRepository by lazy { retrofit.create(NimRepository::class.java) }

    /**
     * Unlike the services above, each call builds a new ExchangeRateApi around the shared
     * kaloServiceApi.
     */
    fun getExchangeRateApi(): ExchangeRateApi = ExchangeRateApi(kaloServiceApi)

    fun moshi(): Moshi = moshi

    fun jsonMapper(): Moshi = moshi

    /**
     * userRepository, userSession, accountManager(), getUserManager and userManager all return the
     * same UserHelper. The function accountManager() differs from the accountManager property,
     * which is an AccountManager.
     */
    fun userRepository(): UserHelper = userHelper

    fun userSession(): UserHelper = userHelper

    fun accountManager(): UserHelper = userHelper

    fun getUserManager(): UserHelper = userHelper

    fun userManager(): UserHelper = userHelper

    fun inviteStore(): InviteStore = inviteStore

    fun inviteManager(): InviteStore = inviteStore

    fun campaignInfo(): CampaignInfo = campaignInfo

    /**
     * Built eagerly with no arguments; config below is only another name for adConfig, the same
     * AdHelper.
     */
    val adManager = AdManager()

    /** Other name of adConfig. */
    val config: AdHelper get() = adConfig
}
