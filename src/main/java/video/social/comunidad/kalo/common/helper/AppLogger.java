/*
 * Sends diagnostic context and breadcrumb messages to Firebase Crashlytics. setUserKeys attaches
 * the current user's id, email and name plus emulator, language and install-source values as
 * custom keys. The log methods append messages to the crash log, and recordException reports
 * throwables without crashing the app.
 */
package video.social.comunidad.kalo.common.helper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.core.analytics.AdEventTracker;

public class AppLogger {

    /**
     * Reads the user through the application component on every call, so call it only once a
     * current user is loaded, because its email and name are read without a null check.
     */
    public static void setUserKeys() {
        FirebaseCrashlytics.getInstance().setUserId(KaloApplication.getInstance().getComponent().getUserManager().getUserId());
        FirebaseCrashlytics.getInstance().setCustomKey("user_em", KaloApplication.getInstance().getComponent().getUserManager().getCurrentUser().getEmail());
        FirebaseCrashlytics.getInstance().setCustomKey("user_name", KaloApplication.getInstance().getComponent().getUserManager().getCurrentUser().getUserName());
        FirebaseCrashlytics.getInstance().setCustomKey("isEmulator", LanguageUtils.isEmulator());
        FirebaseCrashlytics.getInstance().setCustomKey("Language", AdEventTracker.INSTANCE.getLanguage());
        FirebaseCrashlytics.getInstance().setCustomKey("InstallSource", AppPreferences.getInstalledSource());
    }

    /**
     * The priority and tag arguments are ignored; only the raw message reaches the log.
     */
    public static void logPriority(int priority, String tag, String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logForClass(Class<?> clazz, String message) {
        logTagged(clazz.getSimpleName(), message);
    }

    /**
     * Prefixes the message with a formatted timestamp and the tag, giving "[<date>][Foo] started"
     * for tag "Foo"; logForClass passes the simple class name as that tag.
     */
    public static void logTagged(String tag, String message) {
        String formattedMessage = String.format("[%s][%s] %s", LanguageUtils.formatDate(new Date()), tag, message);
        FirebaseCrashlytics.getInstance().log(formattedMessage);
    }
}
