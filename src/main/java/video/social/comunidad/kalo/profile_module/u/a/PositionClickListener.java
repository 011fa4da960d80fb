/*
 * Click listener that carries a fixed item position. onClick passes that position and the clicked
 * view to its ItemClickHandler, then reports the click to the Sensors Data auto-track helper.
 */
package video.social.comunidad.kalo.profile_module.u.a;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PositionClickListener implements android.view.View.OnClickListener {
    final PositionClickListener.ItemClickHandler handler;
    final int position;

    public PositionClickListener(PositionClickListener.ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.handler.onItemClick(this.position, view);
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the position given at construction, not one looked up at click time.
     */
    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
