/*
 * Shows one gift-sending banner with the sender avatar, sender name, gift name, gift image and
 * combo counter, and runs its animation sequence as a small state machine. slideIn moves it in
 * from the left, and then playDoubleKillAnimation adds one to the counter and pops it. fadeOut
 * then waits one second, lifts and fades the banner, sets the state back to NONE and reports to
 * the AnimationListener. onComboHit either restarts the counter animation at once or, while the
 * banner is sliding in, queues the hit in pendingDoubleKills. Queued hits are played one per
 * counter animation before fadeOut starts. Only one AnimatorSet is held at a time, and each step
 * replaces it.
 */
package video.social.comunidad.kalo.common.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.R;
import app.ui.dimens.DensityUtils;

/**
 * 送礼展示的小弹框
 */
public class KaloGiftSendExhibitionLayout extends LinearLayout {
    /**
     * ENTERING is set during slideIn, DOUBLEKILL while the counter pops, and MOVEING during
     * fadeOut; NONE holds before the first animation and after fadeOut ends.
     */
    public enum State {
        NONE, ENTERING, DOUBLEKILL, MOVEING
    }

    public State state = State.NONE;
    /**
     * Counts combo hits that arrive during ENTERING, to be played after the current counter
     * animation ends.
     */
    private int pendingDoubleKills = 0;
    private AnimatorSet animatorSet;
    private SimpleDraweeView senderAvatar;   //头像
    private TextView senderName;             //姓名
    private TextView giftName;               //礼物的名字
    private SimpleDraweeView giftImage;      //礼物的图片
    private LinearLayout doubleKillLayout;
    private TextView doubleKillNumView;

    /**
     * A value of 1 puts the banner 75dp above the parent bottom when onComboHit re-anchors it; any
     * other value puts it at the bottom.
     */
    private int position = 0;                  //礼物显示的位置

    public KaloGiftSendExhibitionLayout(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.layout_gift_exhibition, this);
        findViews();
    }

    private void findViews() {
        senderAvatar = (SimpleDraweeView) findViewById(R.id.sender_avatar_img);
        senderName = (TextView) findViewById(R.id.sender_name_tv);
        giftName = (TextView) findViewById(R.id.send_gift_name_view);
        giftImage = (SimpleDraweeView) findViewById(R.id.gift_img_view);
        doubleKillLayout = (LinearLayout) findViewById(R.id.layout_double_kill);
        doubleKillNumView = (TextView) findViewById(R.id.double_kill_num_view);
    }

    /**
     * Listeners are removed before cancel because cancelling also calls onAnimationEnd, which
     * would otherwise start fadeOut or another counter step. During ENTERING the hit is only
     * queued, because the end of slideIn already plays the counter animation.
     */
    public void onComboHit() {
        if ((state == State.MOVEING) || (state == State.DOUBLEKILL) || (state == State.NONE)) {
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
            if (state == State.MOVEING) {
                // A fade that is cut short leaves the banner partly transparent, so it is
                // re-anchored in its RelativeLayout parent and alpha is set back to 1. This cast
                // requires the parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // 底部对齐
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                if (position == 1) {
                    params.bottomMargin = DensityUtils.dpToPx(getContext(), 75);
                } else {
                    params.bottomMargin = 0;
                }
                setLayoutParams(params);
                setAlpha(1);
            }
            playDoubleKillAnimation();
        } else {
            pendingDoubleKills++;
        }
    }

    public boolean isSameGift(String giftname) {
        // Compares against the gift name currently shown, so a null argument gives false.
        return getGiftName().equals(giftname);
    }

    public String getDoubleKillNum() {
        return doubleKillNumView.getText().toString();
    }

    public String getGiftName() {
        return giftName.getText().toString();
    }

    public State getState() {
        return state;
    }

    /**
     * cancel all animation
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    public void setGiftInfo(String headUrl, String senderName, String name, String photoUrl) {
        senderAvatar.setImageURI(headUrl);
        this.senderName.setText(senderName);
        this.giftName.setText(name);
        giftImage.setImageURI(photoUrl);
    }

    public void slideIn() {
        animatorSet = new AnimatorSet();
        // Starts 200dp left of its resting place and slides in over 800ms, overshooting slightly
        // before it settles.
        float offset = DensityUtils.dpToPx(getContext(), 200);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX", -offset, 0);
        slideIn.setDuration(800);

        animatorSet.play(slideIn);
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = State.ENTERING;
                doubleKillLayout.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the slide-in plays the counter animation, so the counter always goes
                // up by one even without a combo hit.
                playDoubleKillAnimation();
            }
        });
        animatorSet.start();
    }

    public void fadeOut() {
        animatorSet = new AnimatorSet();
        // Moves up 10dp and fades from full to zero alpha at the same time over 200ms, after a
        // 1000ms delay.
        int offset = DensityUtils.dpToPx(getContext(), 10);
        ObjectAnimator moveOut = ObjectAnimator.ofFloat(this, "translationY", 0, -offset);
        moveOut.setDuration(200);
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        fade.setDuration(200);

        animatorSet.play(moveOut);
        animatorSet.play(fade);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = State.MOVEING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The set is cleared and the state reset before the listener runs, so the listener
                // sees a finished, idle view.
                animatorSet = null;
                state = State.NONE;
                if (animationListener != null) {
                    animationListener.onFinished(KaloGiftSendExhibitionLayout.this);
                }
            }
        });
        animatorSet.setStartDelay(1000);
        animatorSet.start();
    }

    public void playDoubleKillAnimation() {
        doubleKillLayout.setVisibility(INVISIBLE);  //ensure correct state
        // The counter text must be an integer string, for example "3" becomes "4"; any other text
        // makes parseInt throw NumberFormatException.
        int num = Integer.parseInt(doubleKillNumView.getText().toString()) + 1;
        doubleKillNumView.setText(String.valueOf(num));
        animatorSet = new AnimatorSet();
        // Both axes scale from 1.5 down to 1 over 400ms with overshoot, which makes the counter
        // pop.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(doubleKillLayout, "scaleX", 1.5f, 1);
        slideIn.setDuration(400);
        ObjectAnimator slideIny = ObjectAnimator.ofFloat(doubleKillLayout, "scaleY", (float) 1.5, 1);
        slideIny.setDuration(400);
        animatorSet.play(slideIn);
        animatorSet.play(slideIny);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = State.DOUBLEKILL;
                doubleKillLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet = null;
                // With two queued hits, this step runs twice more, going down to zero, and then
                // fadeOut starts.
                if (pendingDoubleKills > 0) {
                    playDoubleKillAnimation();
                    pendingDoubleKills--;
                } else {
                    fadeOut();
                }
            }
        });
        animatorSet.start();
    }

    public interface AnimationListener {
        void onFinished(KaloGiftSendExhibitionLayout view);
    }

    private AnimationListener animationListener;

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Sets the starting count that playDoubleKillAnimation adds to; slideIn hides the counter
     * again when it starts.
     */
    public void setDoubleKillNum(String num) {
        doubleKillNumView.setText(num);
        doubleKillLayout.setVisibility(VISIBLE);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
