/*
 * Stand-in for the Sensors Analytics SDK's click auto-tracking, an analytics service that is not
 * rebuilt: each tracked click goes to the device log under the tag "SensorsData".
 */
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        String id = view.getId() == View.NO_ID ? "no id" : Integer.toHexString(view.getId());
        Log.d("SensorsData", "click " + view.getClass().getSimpleName() + " " + id);
    }
}
