/*
 * Stand-in for the FairBid SDK's device information (an ad service that is not rebuilt): what the
 * exchange is told of the device, read from the system. No advertising id or location is had.
 */
package platform.device.info.provider.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Answers the exchange's device questions from the system: package, screen, locale, model, carrier
 * and network type, the last lowercased or "unknown". The advertising id and every location field
 * are null here, so do-not-track is always true.
 */
public class DeviceContext {
    private final Context context;

    public DeviceContext(Context context) {
        this.context = context;
    }

    public String getBundleId() {
        return context.getPackageName();
    }

    public String getAdvertisingId() {
        return null;
    }

    /** Without an advertising id the user cannot be tracked. */
    public Boolean isDoNotTrack() {
        return getAdvertisingId() == null;
    }

    public int getHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public List<String> getInputLanguages() {
        return Collections.singletonList(Locale.getDefault().toLanguageTag());
    }

    private String operator() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony != null ? telephony.getNetworkOperator() : null;
        return operator != null && operator.length() > 3 ? operator : null;
    }

    public String getMobileCountryCode() {
        return operator() != null ? operator().substring(0, 3) : null;
    }

    public String getMobileNetworkCode() {
        return operator() != null ? operator().substring(3) : null;
    }

    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null ? telephony.getNetworkOperatorName() : null;
    }

    public String getNetworkType() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        String type = network != null ? network.getTypeName() : null;
        return type != null ? type.toLowerCase(Locale.ENGLISH) : "unknown";
    }

    public String getLatitudeLongitude() {
        return null;
    }

    public Float getVerticalAccuracy() {
        return null;
    }

    public Float getHorizontalAccuracy() {
        return null;
    }

    public Long getTimeAccuracy() {
        return null;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
