/*
 * Turns a view click into a ControlClickHandler call tagged with a fixed position, so one handler
 * can serve several views and tell them apart.
 */
package video.social.comunidad.kalo.shortvideo.listener.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ControlClickListener implements View.OnClickListener {
  final ControlClickHandler listener;
  final int position;

  public interface ControlClickHandler {
    void onControlClick(int position, View view);
  }

  public ControlClickListener(ControlClickHandler listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
      // The handler runs before the analytics click is recorded, so an exception thrown by the
      // handler skips the tracking call.
      listener.onControlClick(position, view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
