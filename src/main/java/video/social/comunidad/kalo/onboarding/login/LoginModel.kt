/*
 * Runs the social-login call off the main thread and delivers its outcome on the main thread.
 * BaseResponseMapper turns the response into a KaloUser, which is paired with whether the code was
 * 201 and handed to onSuccess. Any failure reaches onError as a ResponseError.
 */
package video.social.comunidad.kalo.onboarding.login

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.retrofit.request.SocialLoginRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.rxhelpers.BaseResponseMapper

/**
 * Signs in on the backend with a provider's account; the backend answers code 201 when the
 * sign-in made the account.
 */
class LoginModel {

    /**
     * Errors that are not a ResponseError become ResponseError.fromResponse(-1, null, null), so
     * onError gets one type. The caller owns the returned Disposable. Example: code 201 gives
     * created = true, and code 200 gives false.
     */
    fun socialLogin(request: SocialLoginRequest, onSuccess: (KaloUser, Boolean) -> Unit,
                    onError: (ResponseError) -> Unit): Disposable =
            KaloApplication.getApp().appComponent.apiService().socialLogin(request)
                    .flatMap { response ->
                        BaseResponseMapper<KaloUser>(DefaultMessages.get()).apply(response)
                                .map { user -> user to (response.body()?.code == 201) }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (user, created) -> onSuccess(user, created) },
                            { onError(it as? ResponseError ?: ResponseError.fromResponse(-1, null, null)) })
}
