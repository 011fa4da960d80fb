/*
 * A LinearLayout that stores a replay click listener and a learn-more click listener for other
 * code to set and read back. Both fields start null and change only through their setters; nothing
 * in this class attaches either listener to a view.
 */
package video.social.comunidad.kalo.video.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class InlineCarouselCardReplayOverlay extends LinearLayout {

  public InlineCarouselCardReplayOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);




  }

  private OnClickListener replayClickListener, learnMoreClickListener;
  public View.OnClickListener getLearnMoreClickListener() {
    return learnMoreClickListener;
  }

  public View.OnClickListener getReplayClickListener() {
    return replayClickListener;
  }

  public void setLearnMoreClickListener(final View.OnClickListener learnMoreClickListener) {
    this.learnMoreClickListener = learnMoreClickListener;
  }

  public void setReplayClickListener(final View.OnClickListener replayClickListener) {
    this.replayClickListener = replayClickListener;
  }
}
