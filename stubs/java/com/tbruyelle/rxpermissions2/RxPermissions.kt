/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the
 * members the app calls. A request asks the system through a headless fragment and emits once,
 * true when every permission was granted.
 */
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Defer runs the permission check at subscription; one headless fragment per manager is found by
 * tag or added with commitNow, and each request gets a fresh subject that emits once, then
 * completes.
 */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val requester = requester()
        if (permissions.all { ContextCompat.checkSelfPermission(requester.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            requester.request(arrayOf(*permissions))
        }
    }

    private fun requester(): RequestFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    class RequestFragment : Fragment() {
        private var result = PublishSubject.create<Boolean>()
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            result.onNext(granted.isNotEmpty() && granted.values.all { it })
            result.onComplete()
        }

        fun request(permissions: Array<String>): Observable<Boolean> {
            result = PublishSubject.create()
            launcher.launch(permissions)
            return result
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
