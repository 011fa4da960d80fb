/*
 * Stand-in for the SensorsData analytics SDK, an analytics service that is not rebuilt: the clicks
 * it is told of go nowhere.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
