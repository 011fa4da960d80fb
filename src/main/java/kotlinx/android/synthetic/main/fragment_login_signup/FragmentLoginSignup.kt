/*
 * The view accessors that Kotlin Android Extensions made for layout fragment_login_signup
 * (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.fragment_login_signup

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import video.social.comunidad.kalo.R

/**
 * Each read calls findViewById again and caches nothing; requireView throws IllegalStateException
 * when read before onCreateView has returned a view or after onDestroyView.
 */
val Fragment.btn_login: TextView get() = requireView().findViewById(R.id.btn_login)
val Fragment.term_privacy: TextView get() = requireView().findViewById(R.id.term_privacy)
val Fragment.subtitleTextView: TextView get() = requireView().findViewById(R.id.subtitleTextView)
/**
 * The declared type is trusted, so an id whose view is not an ImageView fails with
 * ClassCastException when read.
 */
val Fragment.iv_top_bg: ImageView get() = requireView().findViewById(R.id.iv_top_bg)
val Fragment.tvSignUpWithEmail: TextView get() = requireView().findViewById(R.id.tvSignUpWithEmail)
val Fragment.tvLoginWithFacebook: TextView get() = requireView().findViewById(R.id.tvLoginWithFacebook)
val Fragment.tvLoginWithGoogle: TextView get() = requireView().findViewById(R.id.tvLoginWithGoogle)
