/*
 * Draws a camera focus marker that moves through three states held in focusState: 0 idle, 1
 * focusing, 2 result shown. showFocusing only acts from 0, and showFocused or showFocusFailed only
 * from 1, so calls out of that order are ignored. A result shrinks the marker back over 200 ms,
 * then EndActionRunnable posts HideRunnable 200 ms later, which clears the drawable and returns
 * the state to 0. cancelFocus jumps straight to idle.
 */
package video.social.comunidad.kalo.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import video.social.comunidad.kalo.shortvideo.R;

public class FocusIndicator extends View {

    //焦点状态
    private int focusState;

    private Runnable hideRunnable = new HideRunnable();
    private Runnable endActionRunnable = new EndActionRunnable();

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //显示正在聚焦
    public void showFocusing() {
        if (focusState == 0) {
            setBackgroundResource(R.drawable.ic_focus_focusing);
            animate().withLayer().setDuration(1000).scaleX(1.5f).scaleY(1.5f);
            focusState = 1;
        }
    }

    //取消聚焦
    public void cancelFocus() {
        animate().cancel();
        removeCallbacks(hideRunnable);
        hideRunnable.run();
        // Scale is reset directly because the cancelled animation may have stopped part way, such
        // as at 1.3 during the 1.5x grow.
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    //显示聚焦失败
    public void showFocusFailed() {
        if (focusState == 1) {
            setBackgroundResource(R.drawable.ic_focus_failed);
            animate().withLayer().setDuration(200).scaleX(1.0f).scaleY(1.0f).withEndAction(endActionRunnable);
            focusState = 2;
        }
    }

    //显示聚焦成功
    public void showFocused() {
        if (focusState == 1) {
            setBackgroundResource(R.drawable.ic_focus_focused);
            animate().withLayer().setDuration(200).scaleX(1.0f).scaleY(1.0f).withEndAction(endActionRunnable);
            focusState = 2;
        }
    }

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            FocusIndicator.this.setBackgroundDrawable(null);
            focusState = 0;
        }
    }

    private class EndActionRunnable implements Runnable {
        @Override
        public void run() {
            FocusIndicator.this.postDelayed(hideRunnable, 200);
        }
    }

}
