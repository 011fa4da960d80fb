/*
 * Shows a chat partner's profile card: it fills an avatar, a badge and a wrapping row of small
 * pill labels from a KaloUser, and shows the bio text instead when no label could be built.
 * setp2pUserInfo is the entry point. It calls setFlowLayout, which builds each label through
 * getTextView and adds the non-null ones. collapseAnimator scales the card in or out from a pivot
 * near the right edge, sets visibility when the animation starts or ends, and reports each scaleX
 * frame through userInfoViewScale. The pivox property is shared state that overrides the default
 * pivot when it is non-zero.
 */
package com.netease.nim.uikit.support.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.uikit.R
import kotlinx.android.synthetic.main.view_nim_user_info.view.*
import logging.core.Logger2 as Logger
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class NimUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this view itself so the synthetic references (flowlayout, ivAvator, ivKalo,
     * tvBio, llNimUserInfoClose) resolve to its children; setp2pUserInfo depends on this.
     */
    init {
        View.inflate(context, R.layout.view_nim_user_info, this)
    }

    companion object {
        /**
         * Matched against user.gender in setFlowLayout; any other value yields a label without a
         * gender icon.
         */
        private const val MALE = 1
        private const val FEMAL = 2
        private const val NON_BINARY = 3
    }

    /**
     * dp转换成px
     */
    private fun dp2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel, e.g. 2dp at density 2.75 gives 5.5 + 0.5 = 6px.
        return (dpValue * scale + 0.5).toInt()
    }

    /**
     * Exact, case-sensitive match on Spanish sign names; null or any other spelling returns 0,
     * which getTextView treats as no icon.
     */
    private fun getConstellationRes(constellation: String?): Int {
        var res = 0
        if (constellation != null) {
            when (constellation) {
                "Aries" ->
                    res = R.drawable.aries;
                "Tauro" ->
                    res = R.drawable.tauro;
                "Géminis" ->
                    res = R.drawable.geminis;
                "Cáncer" ->
                    res = R.drawable.cancer;
                "Leo" ->
                    res = R.drawable.leo;
                "Virgo" ->
                    res = R.drawable.virgo;
                "Libra" ->
                    res = R.drawable.libra;
                "Escorpio" ->
                    res = R.drawable.escorpio;
                "Sagitario" ->
                    res = R.drawable.sagitario;
                "Capricornio" ->
                    res = R.drawable.capricornio;
                "Acuario" ->
                    res = R.drawable.acuario;
                "Piscis" ->
                    res = R.drawable.piscis;
            }
        }
        return res
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getTextView(txt: String?, imgRes: Int? = null): TextView? {
        Logger.tag("nim_user_info").debug(txt + " , " + imgRes)
        // Null when there is neither text nor icon, so callers must skip null results; an icon
        // with no text still yields a label, e.g. gender with a hidden age.
        if ((txt.isNullOrEmpty()) && (imgRes == null || imgRes == 0)) return null
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val padding = dp2px(context, 2)
        lp.setMargins(padding, padding, padding, padding)
        val tvMsgProfileRoom = TextView(context)
        val textPaddingVertical = dp2px(context, 4)
        val textMargin = dp2px(context, 7)
        tvMsgProfileRoom.setPadding(
            textMargin, textPaddingVertical,
            textMargin, textPaddingVertical
        )
        // Only the social-signal icon gets the alternate background; every other label, with or
        // without an icon, uses the common one.
        if (imgRes == null || imgRes != R.drawable.ic_social) {
            tvMsgProfileRoom.setBackgroundResource(R.drawable.shape_msg_profile_label_bg)
        } else {
            tvMsgProfileRoom.setBackgroundResource(R.drawable.shape_nim_social_label_bg)
        }
        tvMsgProfileRoom.text = txt

        tvMsgProfileRoom.setTextColor(Color.WHITE)
        tvMsgProfileRoom.textSize = 10f
        tvMsgProfileRoom.gravity = Gravity.CENTER_VERTICAL
        tvMsgProfileRoom.setSingleLine(true)
        // Single line, at most 20 ems, ellipsized at the end, so long text such as a city/country
        // pair is cut off.
        tvMsgProfileRoom.maxEms = 20
        tvMsgProfileRoom.ellipsize = TextUtils.TruncateAt.END
        // 0 means no icon, as in the check above
        if (imgRes != null && imgRes != 0) {
            val inset = context.resources.getDrawable(imgRes)
            // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
            // is applied first.
            inset.setBounds(0, 0, inset.intrinsicWidth, inset.intrinsicHeight)
            tvMsgProfileRoom.setCompoundDrawables(inset, null, null, null)
            // The icon-to-text gap is added only when txt is non-null, so an icon-only label has
            // no trailing padding.
            txt?.also {
                tvMsgProfileRoom.compoundDrawablePadding = dp2px(context, 4)
            }
        }
        tvMsgProfileRoom.layoutParams = lp
        return tvMsgProfileRoom
    }

    private fun setFlowLayout(user: KaloUser) {
        // Clears earlier labels so repeated setp2pUserInfo calls don't stack duplicates.
        flowlayout.removeAllViews()
        if (user.setSocialSignal) {
            if (!user.socialSignal.isNullOrEmpty()) {
                flowlayout.addView(getTextView(user.socialSignal, R.drawable.ic_social))
            }
        }
        // Age appears only if showAge is set and ageInt is positive. Otherwise the gender label is
        // icon-only, or is dropped entirely for an unknown gender.
        val age = if (user.showAge && user.ageInt > 0) {
            user.ageInt.toString()
        } else {
            null
        }
        val gender: TextView? = when (user.gender) {
            MALE -> getTextView(age, R.drawable.ic_gender_male)
            FEMAL -> getTextView(age, R.drawable.ic_gender_female)
            NON_BINARY -> getTextView(age, R.drawable.ic_gender_non)
            else -> getTextView(age)
        }
        gender?.also { flowlayout.addView(it) }
        // A city is required; a country alone is ignored. City "Lima" with country "Peru" gives
        // "Lima/Peru".
        val location: TextView? = if (user.city.isNullOrEmpty()) {
            null
        } else {
            if (user.country.isNullOrEmpty()) {
                getTextView(user.city)
            } else {
                getTextView(user.city + "/" + user.country)
            }
        }
        location?.also { flowlayout.addView(it) }
        // An unrecognised sign still produces a text-only label, since getConstellationRes returns
        // 0.
        if (!user.constellation.isNullOrEmpty()) {
            val serge: TextView? =
                getTextView(user.constellation, getConstellationRes(user.constellation))
            serge?.also { flowlayout.addView(it) }
        }
    }

    /**
     * Receives the collapse flag and the current scaleX on each frame; the value is null if the
     * animated value isn't a Float.
     */
    var userInfoViewScale: ((isVisibility: Boolean, x: Float?) -> Unit)? = null

    fun collapseAnimator(collapse: Boolean) {
        // The local copy shadows the property. A value of 0 means unset and falls back to screen
        // width minus 30dp, e.g. 1080px at density 3 gives 1080 - 90 = 990.
        var pivox = pivox
        if (pivox == 0f) {
            pivox = ((context.resources.displayMetrics.widthPixels) - dp2px(context, 30)).toFloat()
        }
        setPivotX(pivox)
        setPivotY(0f)
        val animatorSet = AnimatorSet()
        // Collapse runs scale 1→0 and expand runs 0→1, on both axes together over 300ms; pivot Y 0
        // makes the card shrink toward its top edge.
        val scaleXAnimator = ObjectAnimator.ofFloat(
            this, "scaleX",
            if (collapse) 1f else 0f,
            if (collapse) 0f else 1f
        )
        scaleXAnimator.setDuration(300)
        scaleXAnimator.addUpdateListener { userInfoViewScale?.invoke(collapse, it.animatedValue as? Float) }

        val scaleYAnimator = ObjectAnimator.ofFloat(
            this, "scaleY",
            if (collapse) 1f else 0f,
            if (collapse) 0f else 1f
        ).setDuration(300)

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // The view is set to GONE only after the collapse finishes, so the shrink stays
            // visible. Cancelling leaves visibility unchanged.
            override fun onAnimationEnd(animation: Animator) {
                visibility = if (collapse) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // Expanding must make the view visible at the start, or the scale-up would play on a
            // GONE view.
            override fun onAnimationStart(animation: Animator) {
                if (!collapse) {
                    visibility = View.VISIBLE
                }
            }

        })
        animatorSet.start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    fun setp2pUserInfo(user: KaloUser, show: Boolean) {
        // Each call replaces the close listener; a tap records the tracking event and then
        // collapses the card.
        llNimUserInfoClose.setOnClickListener {
            EventTracker.instance.track(context, TrackEvent.im_intro_close)
            collapseAnimator(true)
        }
        val imageParam = LoadImageParam()
        imageParam.url = user.profileUrl
        imageParam.avatarSize = 48
        ivAvator.loadImage(null, imageParam)
        // For KOL users, level 1 shows the certified badge, 3 shows the official badge and 2 hides
        // the badge. Any other level leaves the badge visible with its previous image.
        if (user.isKol) {
            ivKalo.visibility = View.VISIBLE
            when (user.kolLevel) {
                1 -> {
                    ivKalo.visibility = View.VISIBLE
                    ivKalo.setImageResource(R.drawable.ic_certified_kalo_identity)
                }
                2 -> {
                    ivKalo.visibility = View.GONE
                }
                3 -> {
                    ivKalo.visibility = View.VISIBLE
                    ivKalo.setImageResource(R.drawable.ic_kalo_official)
                }
            }
        } else {
            ivKalo.visibility = View.GONE
        }
        setFlowLayout(user)
        // The bio is shown only when no label was built; an empty bio falls back to the
        // placeholder string.
        if (flowlayout.childCount > 0) {
            flowlayout.visibility = View.VISIBLE
            tvBio.visibility = View.GONE
        } else {
            flowlayout.visibility = View.GONE
            tvBio.visibility = View.VISIBLE
            tvBio.text = if (user.bio.isNullOrEmpty()) {
                context.getString(R.string.profile_bio)
            } else {
                user.bio
            }
        }
        // Sets the initial visibility without animating; collapseAnimator(false) animates the card
        // in.
        this.visibility = (if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Pivot X in pixels used by collapseAnimator. Assign it before collapsing; 0 selects the
     * default near the right edge.
     */
    var pivox: Float = 0f
}
