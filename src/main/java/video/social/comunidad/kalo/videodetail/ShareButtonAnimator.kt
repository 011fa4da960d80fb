/*
 * Swaps a view's share button for a second, animated share icon inside the given container, then
 * keeps that icon pulsing. animateShareButtons looks up both image views and does nothing unless
 * both are present. It fades and shrinks the original button while the other icon grows in, and
 * starts an endless scale pulse when that growth ends. The pulse's attach-state listener is kept
 * in the icon's tag under R.id.whatsappShare. stopPulse reads that tag to cancel the old pulse, so
 * calling animateShareButtons again replaces the pulse instead of stacking a second one.
 */
package video.social.comunidad.kalo.videodetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import kotlin.random.Random
import video.social.comunidad.kalo.videodetail_module.R

object ShareButtonAnimator {
    fun animateShareButtons(parentViewGroup: ViewGroup) {
        val whatsAppShare: ImageView? = parentViewGroup.findViewById(R.id.whatsappShare)
        if (whatsAppShare != null) {
            val shareBtnViewToAnimate: ImageView? = parentViewGroup.findViewById(R.id.ivVideoItemShare)
            if (shareBtnViewToAnimate != null) {

                // Random.nextInt(2) returns 0 or 1, so comparing it with 1 picks each branch about
                // half the time.
                val rand = 1

                // Randomly show either the WhatsApp or the download icon
                if (Random.nextInt(2) == rand) {
                    whatsAppShare.setImageResource(R.drawable.ic_whatsapp_when_anim)
                } else {
                    whatsAppShare.setImageResource(R.drawable.ic_share_video_download)
                }

                // The icon is made visible before its animation starts, while its scale is still
                // whatever it was before.
                whatsAppShare.visibility = View.VISIBLE

                // The original button ends at zero alpha and zero scale. It is never restored
                // here, so it stays hidden after the swap.
                shareBtnViewToAnimate.animate()
                        .alpha(0.0f)
                        .scaleY(0.0f)
                        .scaleX(0.0f)
                        .setDuration(500)
                        .setInterpolator(DecelerateInterpolator())
                        .start()

                // The old pulse is cancelled before the scale is reset. Otherwise its running
                // animator could keep writing scale values over the zero start values below.
                stopPulse(whatsAppShare)
                whatsAppShare.scaleX = (0.0f)
                whatsAppShare.scaleY = (0.0f)

                whatsAppShare.animate()
                        .alpha(0.9f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(500)
                        .setInterpolator(DecelerateInterpolator())
                        .setListener(object : AnimatorListenerAdapter() {
                            // The scale is set to exactly 1.0 before the pulse starts. The pulse
                            // animates toward 1.1 from the current value, so this fixes where
                            // every pulse begins.
                            override fun onAnimationEnd(animation: Animator) {

                                whatsAppShare.scaleX = 1.0f
                                whatsAppShare.scaleY = 1.0f

                                // Pulse the shown icon endlessly
                                stopPulse(whatsAppShare)
                                val scaleAnimatorSet = ObjectAnimator.ofPropertyValuesHolder(
                                        whatsAppShare,
                                        PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                                        PropertyValuesHolder.ofFloat("scaleY", 1.1f)
                                )

                                // Each 800 ms pass goes from 1.0 to 1.1 and REVERSE brings it
                                // back, so a full pulse takes 1.6 s. With INFINITE repeats it
                                // never stops on its own; it is stopped while the view is
                                // detached and replaced on the next call.
                                scaleAnimatorSet.duration = 800
                                scaleAnimatorSet.interpolator = DecelerateInterpolator()
                                scaleAnimatorSet.repeatCount = ObjectAnimator.INFINITE
                                scaleAnimatorSet.repeatMode = ObjectAnimator.REVERSE
                                scaleAnimatorSet.start()
                                // Tying the animator to attach state stops it from running while
                                // the view is off screen. A later attach restarts it from its
                                // start.
                                val pulseListener = object : View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) = scaleAnimatorSet.start()
                                    override fun onViewDetachedFromWindow(v: View) = scaleAnimatorSet.cancel()
                                }
                                whatsAppShare.addOnAttachStateChangeListener(pulseListener)
                                // The tag is stored with the view's own id as key, and stopPulse
                                // uses the same key. Any other code that writes this tag would
                                // break cleanup.
                                whatsAppShare.setTag(R.id.whatsappShare, pulseListener)

                            }

                        })
                        .start()
            }
        }
    }

    /**
     * Does nothing if no pulse is stored. Otherwise it unregisters the listener first, so a later
     * detach won't call it again. It then calls the detach callback to cancel the animator and
     * clears the tag, which makes a repeated call harmless.
     */
    private fun stopPulse(view: View) {
        val pulse = view.getTag(R.id.whatsappShare) as? View.OnAttachStateChangeListener ?: return
        view.removeOnAttachStateChangeListener(pulse)
        pulse.onViewDetachedFromWindow(view)
        view.setTag(R.id.whatsappShare, null)
    }

}
