/*
 * Runs the two network steps of signup, creating an account and then setting its user name, and
 * reports each outcome to a SignUpPresenter. Each call turns loading on and sends a request
 * through the shared API service. On success it stores the returned KaloUser in the user manager
 * and calls the presenter's success callback; on failure it calls the error callback. Both
 * branches end by turning loading off. All subscriptions live in one CompositeDisposable until
 * onRelease disposes them together.
 */
package video.social.comunidad.kalo.onboarding.signup

import android.annotation.SuppressLint
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.SignupEvents
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.FriendApi
import video.social.comunidad.kalo.common.SocialAuthLogger
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.mvp.ViewContract
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest
import video.social.comunidad.kalo.retrofit.request.RegisterRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

open class SignupInteractor : ViewContract<Any?> {

    /**
     * Collects every request subscription so onRelease can cancel them at once; once disposed,
     * RxJava disposes anything added later straight away, so callbacks of requests made after
     * onRelease are cut off.
     */
    private val disposables = CompositeDisposable()
    private val apiService = KaloApplication.instance().dataCenter().apiService()
    /**
     * Receives all results; it is null until setView or bindModel runs, and while null every
     * callback is silently skipped by the safe calls.
     */
    private var view: SignUpPresenter? = null

    @SuppressLint("CheckResult")
    open fun clearCache() {
        FriendApi.getInstance().refresh()
        SocialAuthLogger.getInstance().refresh()
    }

    override fun onRelease() {
        disposables.dispose()
    }

    open fun register(
            email: String,
            userName: String?,
            password: String,
            deviceId: String,
            mac: String?
    ) {
        view?.setLoading(true)

        // A fresh random identifier is generated on every call, so a retried registration sends a
        // different user hash.
        val userHash = UUID.randomUUID().toString()
        val request = RegisterRequest()
        request.setEmail(email)
        request.setPassword(password)
        request.setUserName(userName)
        request.setDeviceId(deviceId)
        request.setMac(mac)
        request.setUserHash(userHash)
        // Install source, campaign and activity fields copy attribution data held on the device
        // into the new account request.
        request.setInstallSource(AppPreferences.getInstalledSource())
        request.setCampaign(AppPreferences.getInstalledCampaign())
        request.setCampaignId(KaloApplication.instance().dataCenter().campaignInfo().campaignId())
        val campaignInfo = KaloApplication.instance().dataCenter().campaignInfo()
        request.setActivityId(campaignInfo.activityId())
        request.setActivityInviteCode(campaignInfo.activityInviteCode())

        disposables.add(
                apiService.register(request).simpleSubscribeData(
                        { data: KaloUser ->
                            KaloApplication.instance().dataCenter().userManager().saveUser(data)
                            // This runs after saveUser, so by the time the presenter hears of
                            // success the user manager already holds the new account, whose id
                            // updateUsername later reads.
                            SignupEvents.onRegistered()
                            view?.onRegistrationDone()
                            view?.setLoading(false)
                        },
                        { error: ResponseError ->
                            view?.handleRequestError(error)
                            view?.setLoading(false)
                        }
                )
        )
    }

    open fun setView(view: SignUpPresenter?) {
        this.view = view
    }

    /**
     * Reads the current user id from the user manager, so it only makes sense once register has
     * stored a user; on success the stored user is replaced by the server's copy through
     * updateUser.
     */
    open fun updateUsername(username: String) {

        view?.setLoading(true)

        val request = EditMyProfileRequest(
                KaloApplication.instance().dataCenter().userManager().userId(), username)

        disposables.add(
                apiService.editMyProfile(request).simpleSubscribeData(
                        { kaloUser: KaloUser ->
                            KaloApplication.instance().dataCenter().userManager().updateUser(kaloUser)
                            view?.onSignUpComplete()
                            view?.setLoading(false)
                        },
                        { requestError: ResponseError ->
                            view?.handleRequestError(requestError)
                            view?.setLoading(false)
                        }
                )
        )

    }

    /**
     * The unchecked cast accepts null, which clears the view, but throws ClassCastException for
     * any target that is not a SignUpPresenter.
     */
    override fun bindModel(target: Any?) {
        setView(target as SignUpPresenter?)
    }
}
