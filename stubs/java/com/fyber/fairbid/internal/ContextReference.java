/*
 * Stand-in for the FairBid SDK's hold on the app (an ad service that is not rebuilt): the
 * application, and the activity in the foreground, which banners are made with.
 */
package com.fyber.fairbid.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import platform.device.info.provider.impl.DeviceContext;

public class ContextReference implements Application.ActivityLifecycleCallbacks {
    private final Application app;
    private WeakReference<Activity> foreground;

    public ContextReference(Activity activity) {
        app = activity.getApplication();
        foreground = new WeakReference<>(activity);
        app.registerActivityLifecycleCallbacks(this);
    }

    public Application getApp() {
        return app;
    }

    public Activity getForegroundActivity() {
        return foreground.get();
    }

    public DeviceContext getDeviceContext() {
        return new DeviceContext(app);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (foreground.get() == activity) {
            foreground = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
