/*
 * Extension helpers for RxJava 2 and OkHttp, exposed to Java as RxExtensionsKt. They build
 * multipart uploads with generated file names and run callbacks on the main thread after a delay.
 * They also subscribe Retrofit Singles so that the work runs on the io scheduler, results arrive
 * on the main thread, and every failure reaches the caller as a ResponseError.
 */
@file:JvmName("RxExtensionsKt")

package video.social.comunidad.kalo.rxhelpers

import timber.log.Timber

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.TimeUnit
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.http.response.ResponseResult

/**
 * The part's filename comes from getPartFileName, so the upload keeps only the file's extension
 * and not its name.
 */
fun File.createMultipart(name:String,mediaType:String):MultipartBody.Part{
	val body =
		RequestBody.create(MediaType.parse(mediaType), this)
	return MultipartBody.Part.createFormData(name, this.getPartFileName(), body)
}

/**
 * Dispose the returned Disposable to cancel the action before the delay ends; an exception thrown
 * by the action is printed and not passed on.
 */
fun runAfterDelay(delay:Long,unit: TimeUnit,action: ()->Unit
) :Disposable{
	return Observable.just(delay)
		.delay(delay, unit)
		.subscribeOn(Schedulers.computation())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe{
			try {
				action()
			}catch (t:Throwable){
				t.printStackTrace()
			}
		}
}
@SuppressLint("CheckResult")
fun LifecycleOwner.delayMs( delay:Long,action: ()->Unit) {
	val obs =
		Observable.just (delay).delay(delay,TimeUnit.MILLISECONDS)
	// disposed automatically once the owner reaches ON_STOP
	obs.bindUntilEvent(this, Lifecycle.Event.ON_STOP)
		.subscribeOn(Schedulers.computation())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe {
			try {
				action()
			}catch (t:Throwable){
				t.printStackTrace()
			}
		}
}


/**
 * For clip.mp4 and a clock reading of 12345 ms this gives kalo_12345.mp4, and a file with no
 * extension gives kalo_12345; two calls in the same millisecond with the same extension produce
 * the same name.
 */
fun File.getPartFileName():String{
	val ext=if(extension.isNotBlank()){
		".${extension}"
	}else
		""
	return "kalo_${System.currentTimeMillis()}$ext"
}


fun <T: Any> Single<Response<T>>.simpleSubscribe(onSuccess:(ResponseResult<T>)->Unit,
											 onError: ((ResponseError) -> Unit)?):Disposable{
	// The onError(...) calls below go to this wrapper, which accepts a null callback and swallows
	// any exception the callback throws.
	fun onError(responseError: ResponseError){
		try{
			onError?.invoke(responseError)
		}catch (e:Throwable){
			e.printStackTrace()
		}
	}

	return flatMap(ResponseMapper())
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(
			{
				onSuccess(it)
			},
			{
				try {
					if (it is ResponseError) {
						onError(it)
					} else {
						// any other failure is reported as a generic error with code -1
						onError(ResponseError.fromResponse(-1, null, null))
					}
				}catch (t:Throwable){
					t.printStackTrace()
				}
			})
}
fun <T: Any> Single<Response<ApiResponse<T>>>.simpleSubscribeData(onSuccess:(T)->Unit,
													  onError: ((ResponseError) -> Unit)? = null):Disposable{
	fun applyOnError(error: ResponseError){
		try{
			onError?.invoke(error)
		}catch (t:Throwable){
			t.printStackTrace()
		}
	}
	return flatMap(
		BaseResponseMapper(
			DefaultMessages.get()
		)
	)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe({
			// Exceptions from onSuccess go to Timber.e and never reach onError.
			try {
				onSuccess(it)
			}catch (t:Throwable){
				Timber.e(t)
			}
		},{

			it.printStackTrace()
			try {
				if (it is ResponseError) {
					applyOnError(it)
				} else {
					// any other failure is reported as a generic error with code -1
					applyOnError(ResponseError.fromResponse(-1, null, null))
				}
			}catch (t:Throwable){
				t.printStackTrace()
			}
		})
}
