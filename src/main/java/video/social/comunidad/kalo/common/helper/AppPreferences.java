/*
 * Exposes one static SharedPreferences instance as typed getters and setters for app state:
 * onboarding and tutorial flags, notification timestamps, share-target ordering, cached exchange
 * rates and currency, a daily earn limit, and install attribution. init2 must run before use, and
 * most accessors call ensureInitialized, which throws until then. Lists and objects are stored as
 * JSON strings through JsonConverter, sets as string sets, and flags as booleans whose defaults
 * stand for the not-yet-done state. clearSessionData removes a fixed group of keys by their
 * literal names, so those values read back as their defaults afterwards.
 */
package video.social.comunidad.kalo.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import video.social.comunidad.kalo.common.CurrencyUnit;
import video.social.comunidad.kalo.common.bottomsheet.share.ShareItem;
import video.social.comunidad.kalo.retrofit.baseresponse.ExchangeRateResponse;
import video.social.comunidad.kalo.retrofit.schema.VideoCategory;
import video.social.comunidad.kalo.video.explore.ExploreCategory;

/**
 * The lint suppression covers the commit() calls. Most writers here block until the value is
 * persisted, while clearSessionData uses apply().
 */
@SuppressLint("ApplySharedPref")
public class AppPreferences {
    /**
     * Many of these key values are also removed in clearSessionData as plain string literals, so
     * changing a value here also means changing the matching literal there.
     */
    private static final String KEY_VIDEO_CATEGORIES = "KEY_VIDEO_CATEGORIES";
    private static final String KEY_RECOMMEND_FOLLOW_COUNT = "KEY_RECOMMEND_FOLLOW_COUNT";
    private static final String KEY_ENTER_FEED_FOLLOW_COUNT = "KEY_ENTER_FEED_FOLLOW_COUNT";
    private static final String KEY_CHECK_EVERYDAY_REGISTER_STATE =
            "KEY_CHECK_EVERYDAY_REGISTER_STATE";
    private static final String KEY_LAST_ACTIVE_DATE = "KEY_LAST_ACTIVE_DATE";
    private static final String KEY_APP_ACTIVE_DAYS = "KEY_APP_ACTIVE_DAYS";
    private static final String KEY_OLD_USER_EXPLORE_GUID = "KEY_OLD_USER_EXPLORE_GUID";
    private static final String KEY_NEW_NOTIFICATION_TIME = "KEY_NEW_NOTIFICATION_TIME";
    private static final String KEY_NEW_TIP_NOTIFICATION_TIME =
            "KEY_NEW_TIP_NOTIFICATION_TIME";
    private static final String KEY_WALLET_UPDATE_USER = "KEY_WALLET_UPDATE_USER";
    private static final String KEY_NEW_SYSTEM_NOTIFICATION_TIME =
            "KEY_NEW_SYSTEM_NOTIFICATION_TIME";
    private static final String KEY_NEW_KALO_NOTIFICATION_TIME =
            "KEY_NEW_KALO_NOTIFICATION_TIME";
    private static final String KEY_IF_NEW_USER_BATCH = "KEY_IF_NEW_USER_BATCH";
    private static final String KEY_SATISFACTION_DIALOG_CONTROLLER =
            "KEY_SATISFACTION_DIALOG_CONTROLLER";
    private static final String KEY_ETH_EXCHANGE_RATES = "KEY_ETH_EXCHANGE_RATES";
    private static final String KEY_DEFAULT_CURRENCY = "KEY_DEFAULT_CURRENCY";
    private static final String KEY_FIRST_FEED_VIDEO = "KEY_FIRST_FEED_VIDEO";
    private static final String KEY_LAST_TIME_EARNED_ONE_kalo =
            "KEY_LAST_TIME_EARNED_ONE_kalo";
    private static final String KEY_TOTAL_EARNED_kalo_TODAY = "KEY_TOTAL_EARNED_kalo_TODAY";
    private static final String KEY_FIRST_SESSION = "KEY_FIRST_SESSION";
    private static final String KEY_FIRST_UPLOAD_VIDEO = "KEY_FIRST_UPLOAD_VIDEO";
    private static final String KEY_INSTALLED_SOURCE = "KEY_INSTALLED_SOURCE";
    private static final String KEY_INSTALLED_CAMPAIGN = "KEY_INSTALLED_CAMPAIGN";
    private static final String KEY_REWARD_WALLET_TUTORIAL_STATE =
            "KEY_REWARD_WALLET_TUTORIAL_STATE";
    private static final String KEY_NEW_NOTIFICATION_IDS =
            "KEY_NEW_NOTIFICATION_IDS";
    private static final String KEY_SHOWED_SIGNIN_TUTORIAL =
            "KEY_SHOWED_SIGNIN_TUTORIAL";
    private static final String KEY_FIRST_OPEN_APP =
            "KEY_FIRST_OPEN_APP";
    private static final String KEY_TAPAGA_SHOW_REDDOT =
            "KEY_TAPAGA_SHOW_REDDOT";
    private static final String KEY_SPLASH_AD =
            "KEY_SPLASH_AD";
    private static final String KEY_COMMENTS_BLACKLIST =
            "KEY_COMMENTS_BLACKLIST";
    private static final String KEY_SHOW_PREMISSION_DIALOG =
            "KEY_SHOW_PREMISSION_DIALOG";
    private static final String KEY_OPEN_APP_TIME =
            "KEY_OPEN_APP_TIME";
    private static final String KEY_SHARE =
            "KEY_SHARE";
    private static final String  KEY_EXPLORE_PEEK_DISPLAYED = "KEY_EXPLORE_PEEK_DISPLAYED";
    /**
     * Shared by every accessor; it stays null until init2 stores the instance.
     */
    private static SharedPreferences preferences;

    /**
     * Returns null when nothing was stored.
     */
    public static String getSatisfactionDialogController() {
        ensureInitialized();
        return preferences.getString(KEY_SATISFACTION_DIALOG_CONTROLLER, null);
    }

    /**
     * The value is a JSON array of ShareItem ids, ordered most recent first by addShareTarget. A
     * missing or empty value yields a new empty list.
     */
    public static List<Integer> getShareTargets() {
        ensureInitialized();
        String targets = preferences.getString(KEY_SHARE, "");
        if (!TextUtils.isEmpty(targets)) {
            return JsonConverter.INSTANCE.fromJsonList(targets, Integer.class);
        }
        return new ArrayList<>();
    }

    public static Boolean getShowedSigninTutorial() {
        ensureInitialized();
        return preferences.getBoolean(KEY_SHOWED_SIGNIN_TUTORIAL, false);
    }

    public static String getSplashAd() {
        ensureInitialized();
        return preferences.getString(KEY_SPLASH_AD, "");
    }

    public static int getTotalEarnedToday() {
        ensureInitialized();
        return preferences.getInt(KEY_TOTAL_EARNED_kalo_TODAY, 0);
    }

    /**
     * With no cached list, this builds one entry per ExploreCategory value using its localized
     * title. With a cached list, FEATURED is always placed first and the cached entries follow. A
     * null parse result leaves only FEATURED.
     */
    public static List<VideoCategory> getVideoCategories(Context context) {
        ensureInitialized();
        String categoriesJson = preferences.getString(KEY_VIDEO_CATEGORIES, "");
        if (TextUtils.isEmpty(categoriesJson)) {
            List<VideoCategory> categories = new ArrayList<>();
            for (ExploreCategory category : ExploreCategory.values()) {
                categories.add(new VideoCategory(category.name(), category.getTitle(context)));
            }
            return categories;
        }
        List<VideoCategory> categories = new ArrayList<>();
        categories.add(new VideoCategory(ExploreCategory.FEATURED.name(), ExploreCategory.FEATURED.getTitle(context)));
        List<VideoCategory> videoCategories = JsonConverter.INSTANCE.fromJsonList(categoriesJson, VideoCategory.class);
        if (videoCategories != null) {
            categories.addAll(videoCategories);
        }
        return categories;
    }

    public static boolean isWalletUpdateUser() {
        ensureInitialized();
        return preferences.getBoolean(KEY_WALLET_UPDATE_USER, false);
    }

    public static Boolean isOldUserExploreGuide() {
        ensureInitialized();
        return preferences.getBoolean(KEY_OLD_USER_EXPLORE_GUID, false);
    }

    public static boolean isFirstUploadVideo() {
        ensureInitialized();
        return preferences.getBoolean(KEY_FIRST_UPLOAD_VIDEO, false);
    }

    /**
     * Replaces the instance used by all static methods; it must be called before any other
     * accessor.
     */
    public static void init2(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /**
     * Overwrites any stored order with seven fixed ids, WhatsApp first and More last.
     */
    public static void setDefaultShareTargets() {
        ensureInitialized();
        ArrayList<Integer> targets = new ArrayList<>();
        targets.add(ShareItem.SHARE_TO_WHATSAPP.getId());
        targets.add(ShareItem.SHARE_TO_INSTAGRAM.getId());
        targets.add(ShareItem.SHARE_TO_FACEBOOK.getId());
        targets.add(ShareItem.SHARE_TO_MESSAGER.getId());
        targets.add(ShareItem.SHARE_TO_EMAIL.getId());
        targets.add(ShareItem.SHARE_TO_SMS.getId());
        targets.add(ShareItem.SHARE_TO_MORE.getId());
        preferences.edit().putString(KEY_SHARE, JsonConverter.INSTANCE.toJsonList(targets, Integer.class)).commit();
    }

    public static boolean isExplorePeekDisplayed() {
        ensureInitialized();
        return preferences.getBoolean(KEY_EXPLORE_PEEK_DISPLAYED, false);
    }

    /**
     * Defaults to true until setFirstSession writes false.
     */
    public static boolean isFirstSession() {
        ensureInitialized();
        return preferences.getBoolean(KEY_FIRST_SESSION, true);
    }

    /**
     * A generic boolean flag under a caller-chosen key. It reads false until setFlag writes true,
     * and clearFlag writes false again.
     */
    public static boolean isFlagSet(String str) {
        ensureInitialized();
        return preferences.getBoolean(str, false);
    }

    /**
     * Removal uses apply(), so it is written asynchronously, unlike the other writers. Removed
     * keys fall back to their getter defaults; for example, isNewUserBatch reads true again. Some
     * of the literals, such as KEY_SESSION_COOKIE and IM_KEY_TOKEN, have no constant in this
     * class.
     */
    public static void clearSessionData() {
        ensureInitialized();

        preferences.edit()
                .remove("KEY_SESSION_COOKIE")
                .remove("KEY_LAST_TIME_EARNED_ONE_kalo")
                .remove("KEY_TOTAL_EARNED_kalo_TODAY")
                .remove("new_user_reward")
                .remove("KEY_VIDEO_CATEGORIES")
                .remove("KEY_SEVEN_DAY_CHECKIN_BONUS")
                .remove("KEY_REMAINING_SHARE_BONUS_COUNT")
                .remove("KEY_FIRST_UPLOAD_VIDEO")
                .remove("KEY_CLAIM_CHALLENGE_TOAST_DISPLAYED")
                .remove("KEY_HAS_SHOW_GUIDE2_GIFT")
                .remove("KEY_SHARE")
                .remove("KEY_DOT_INVITE_TO_SHOW")
                .remove("KEY_IF_NEW_USER_BATCH")
                .remove("KEY_CHECK_EVERYDAY_REGISTER_STATE")
                .remove("KEY_NEW_NOTIFICATION_TIME")
                .remove("KEY_NEW_TIP_NOTIFICATION_TIME")
                .remove("KEY_NEW_SYSTEM_NOTIFICATION_TIME")
                .remove("KEY_NEW_KALO_NOTIFICATION_TIME")
                .remove("IM_KEY_TOKEN")
                .remove("IM_KEY_ACCOUNT")
                .apply();
    }

    public static void setAppActiveDays(int days) {
        ensureInitialized();
        preferences.edit().putInt(KEY_APP_ACTIVE_DAYS, days).commit();
    }

    /**
     * Stored as JSON so that getExchangeRates can parse it back into an ExchangeRateResponse.
     */
    public static void saveExchangeRates(ExchangeRateResponse exchangeRateResponse) {
        ensureInitialized();
        String exchangeRatesJson = JsonConverter.INSTANCE.toJson(exchangeRateResponse, ExchangeRateResponse.class);
        preferences.edit().putString(KEY_ETH_EXCHANGE_RATES, exchangeRatesJson).commit();
    }

    /**
     * Duplicate entries in the list collapse into one when copied into the set.
     */
    public static void setCommentsBlacklistFromList(List<String> list) {
        setCommentsBlacklist(new HashSet<>(list));
    }

    public static void setCommentsBlacklist(Set<String> set) {
        ensureInitialized();
        preferences.edit().putStringSet(KEY_COMMENTS_BLACKLIST, set).commit();
    }

    public static void setDefaultCurrency(CurrencyUnit currencyUnit) {
        ensureInitialized();
        // Stores the enum constant name so that getDefaultCurrency can restore it with valueOf.
        String currencyJson = currencyUnit.name();
        preferences.edit().putString(KEY_DEFAULT_CURRENCY, currencyJson).commit();
    }

    public static void incrementEnterFeedFollowCount() {
        ensureInitialized();
        // Reads the current count, which defaults to 0, and writes count plus one, so the first
        // call stores 1.
        preferences.edit().putInt(KEY_ENTER_FEED_FOLLOW_COUNT, getEnterFeedFollowCount() + 1).commit();
    }

    public static void setCheckEverydayRegisterState() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_CHECK_EVERYDAY_REGISTER_STATE, true).commit();
    }

    public static void clearFlag(String str) {
        ensureInitialized();
        preferences.edit().putBoolean(str, false).commit();
    }

    public static void clearNewUserBatch() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_IF_NEW_USER_BATCH, false).commit();
    }

    public static void setFirstFeedVideo(int i) {
        ensureInitialized();
        preferences.edit().putInt(KEY_FIRST_FEED_VIDEO, i).commit();
    }

    public static void setFirstSession() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_FIRST_SESSION, false).commit();
    }

    public static void addNewNotificationId(String notificationId) {
        ensureInitialized();
        // Copy: the set returned by SharedPreferences must not be modified in place
        Set<String> newNotificationIds = new HashSet<>(getNewNotificationIds());
        // Adding an id that is already present leaves the set unchanged.
        newNotificationIds.add(notificationId);
        preferences.edit().putStringSet(KEY_NEW_NOTIFICATION_IDS, newNotificationIds).commit();
    }

    public static void setInstalledCampaign(String str) {
        ensureInitialized();
        preferences.edit().putString(KEY_INSTALLED_CAMPAIGN, str).commit();
    }

    /**
     * Starts from 1 when unset, so the first call stores 2. There is no ensureInitialized check
     * here; getOpenAppTime performs that check before calling in.
     */
    public static void incrementOpenAppTime() {
        int openAppTime = preferences.getInt(KEY_OPEN_APP_TIME, 1);
        preferences.edit().putInt(KEY_OPEN_APP_TIME, openAppTime + 1).commit();
    }

    public static void setInstalledSource(String str) {
        ensureInitialized();
        preferences.edit().putString(KEY_INSTALLED_SOURCE, str).commit();
    }

    /**
     * Moves the target to the front of the stored order and drops any earlier occurrence of it, so
     * [3, 1, 2] with target 2 becomes [2, 3, 1]. The More and Report ids are never recorded.
     */
    public static void addShareTarget(Integer target) {
        // The Integer argument is unboxed for these comparisons, so a null target throws here.
        if (target == ShareItem.SHARE_TO_MORE.getId() || target == ShareItem.REPORT.getId() ) {
           return;
        }
        ensureInitialized();
        ArrayList<Integer> targets = (ArrayList) getShareTargets();
        ArrayList<Integer> newTargets = new ArrayList<>();
        newTargets.add(target);
        for (Integer t : targets) {
            if (!t.equals(target)) {
                newTargets.add(t);
            }
        }
        preferences.edit().remove(KEY_SHARE).commit();
        preferences.edit().putString(KEY_SHARE, JsonConverter.INSTANCE.toJsonList(newTargets, Integer.class)).commit();
    }

    public static void setLastTimeEarnedOne(long lastTimeEarnedOne) {
        ensureInitialized();
        preferences.edit().putLong(KEY_LAST_TIME_EARNED_ONE_kalo, lastTimeEarnedOne).commit();
    }

    /**
     * Throws IllegalStateException while preferences is still null, that is, before init2 has run.
     */
    private static void ensureInitialized() {
        if (preferences == null) {
            throw new IllegalStateException("Call init() first");
        }
    }

    public static void setNewKaloNotificationTime(String newKaloNotificationTime) {
        ensureInitialized();
        preferences.edit().putString(KEY_NEW_KALO_NOTIFICATION_TIME, newKaloNotificationTime).commit();
    }

    // Counts one earn; resets the counter on a new day and refuses once 200 were counted today
    public static boolean tryConsumeDailyEarn() {
        long lastTimeEarnedOne = getLastTimeEarnedOne();
        long currentTimeMillis = System.currentTimeMillis();
        // A missing timestamp (-1) is replaced by the current time and persisted. The first call
        // ever therefore takes the same-day path: the total goes from 0 to 1 and the call returns
        // true.
        if (lastTimeEarnedOne < 0) {
            lastTimeEarnedOne = currentTimeMillis;
            setLastTimeEarnedOne(currentTimeMillis);
        }
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(currentTimeMillis);
        Calendar calendarLast = Calendar.getInstance();
        calendarLast.setTimeInMillis(lastTimeEarnedOne);
        // On a new day the total restarts at 1 to count this earn, and the timestamp moves to now.
        // The timestamp changes only here and on first use, so it marks the first earn of the
        // current day.
        if (!LanguageUtils.isSameDay(calendarNow, calendarLast)) {
            setTotalEarnedToday(1);
            setLastTimeEarnedOne(currentTimeMillis);
            return true;
        }
        int totalEarnedToday = getTotalEarnedToday();
        // With 200 already counted, the 201st call of the day returns false and writes nothing.
        if (totalEarnedToday >= 200) {
            return false;
        }
        setTotalEarnedToday(totalEarnedToday + 1);
        return true;
    }

    public static void setNewNotificationTime(String str) {
        ensureInitialized();
        preferences.edit().putString(KEY_NEW_NOTIFICATION_TIME, str).commit();
    }

    public static int getAppActiveDays() {
        ensureInitialized();
        return preferences.getInt(KEY_APP_ACTIVE_DAYS, 0);
    }

    public static void setNewSystemNotificationTime(String newSystemNotificationTime) {
        ensureInitialized();
        preferences.edit().putString(KEY_NEW_SYSTEM_NOTIFICATION_TIME, newSystemNotificationTime).commit();
    }

    /**
     * Returns a new empty set when the key is absent; nothing in this class writes that key.
     */
    public static Set<String> getAppVersionNameHistory() {
        ensureInitialized();
        Set<String> set = preferences.getStringSet("app_version_name_history", null);
        return set == null ? new HashSet<>() : set;
    }

    public static void setNewTipNotificationTime(String newTipNotificationTime) {
        ensureInitialized();
        preferences.edit().putString(KEY_NEW_TIP_NOTIFICATION_TIME, newTipNotificationTime).commit();
    }

    /**
     * When nothing was saved, an empty string is passed to the parser. If parsing throws, the
     * stack trace is printed and null is returned, so callers must handle a null result.
     */
    public static ExchangeRateResponse getExchangeRates() {
        ensureInitialized();
        String exchangeRatesJson = preferences.getString(KEY_ETH_EXCHANGE_RATES, "");
        ExchangeRateResponse exchangeRates = null;
        try {
            exchangeRates = JsonConverter.INSTANCE.fromJson(exchangeRatesJson, ExchangeRateResponse.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return exchangeRates;
    }

    public static void clearFirstOpenApp() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_FIRST_OPEN_APP, false).commit();
    }

    /**
     * Falls back to US_DOLLAR when no value is stored, when the value is empty, or when the stored
     * name matches no CurrencyUnit constant. In the last case the exception is also sent to
     * Crashlytics through AppLogger.
     */
    public static CurrencyUnit getDefaultCurrency() {
        ensureInitialized();

        String currencyJson = preferences.getString(KEY_DEFAULT_CURRENCY, null);

        CurrencyUnit currencyUnit = null;
        if (!TextUtils.isEmpty(currencyJson)) {
            try {
                currencyUnit = CurrencyUnit.valueOf(currencyJson);
            } catch (Exception e) {
               AppLogger.recordException(e);
            }
        }
        if (currencyUnit == null) {
            return CurrencyUnit.US_DOLLAR;
        } else {
            return currencyUnit;
        }
    }

    public static void setRewardWalletTutorialState() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_REWARD_WALLET_TUTORIAL_STATE, true).commit();
    }

    public static int getEnterFeedFollowCount() {
        ensureInitialized();
        return preferences.getInt(KEY_ENTER_FEED_FOLLOW_COUNT, 0);
    }

    public static void setSatisfactionDialogController(String str) {
        ensureInitialized();
        preferences.edit().putString(KEY_SATISFACTION_DIALOG_CONTROLLER, str).commit();
    }

    public static boolean isCheckEverydayRegisterState() {
        ensureInitialized();
        return preferences.getBoolean(KEY_CHECK_EVERYDAY_REGISTER_STATE, false);
    }

    public static void setOldUserExploreGuide() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_OLD_USER_EXPLORE_GUID, true).commit();
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public static int getFirstFeedVideo() {
        ensureInitialized();
        return preferences.getInt(KEY_FIRST_FEED_VIDEO, -1);
    }

    public static void clearShowPermissionDialog() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_SHOW_PREMISSION_DIALOG, false).commit();
    }

    /**
     * Defaults to true until clearNewUserBatch writes false or clearSessionData removes the key.
     */
    public static Boolean isNewUserBatch() {
        ensureInitialized();
        return preferences.getBoolean(KEY_IF_NEW_USER_BATCH, true);
    }

    public static void setShowedSigninTutorial() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_SHOWED_SIGNIN_TUTORIAL, true).commit();
    }

    /**
     * Returns "none" when no campaign was recorded.
     */
    public static String getInstalledCampaign() {
        ensureInitialized();
        return preferences.getString(KEY_INSTALLED_CAMPAIGN, "none");
    }

    public static void setSplashAd(String str) {
        ensureInitialized();
        preferences.edit().putString(KEY_SPLASH_AD, str).commit();
    }

    /**
     * Returns "organic" when no source was recorded; AppLogger also reports this value as the
     * InstallSource key.
     */
    public static String getInstalledSource() {
        ensureInitialized();
        return preferences.getString(KEY_INSTALLED_SOURCE, "organic");
    }

    public static void setTapagaShowRedDot(Context context) {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_TAPAGA_SHOW_REDDOT, true).commit();
    }

    /**
     * Returns -1 when no date has been stored.
     */
    public static int getLastActiveDate() {
        ensureInitialized();
        return preferences.getInt(KEY_LAST_ACTIVE_DATE, -1);
    }

    public static void setTotalEarnedToday(int i) {
        ensureInitialized();
        preferences.edit().putInt(KEY_TOTAL_EARNED_kalo_TODAY, i).commit();
    }

    /**
     * Returns -1 when no earn has been recorded; tryConsumeDailyEarn replaces that value with the
     * current time.
     */
    public static long getLastTimeEarnedOne() {
        ensureInitialized();
        return preferences.getLong(KEY_LAST_TIME_EARNED_ONE_kalo, -1);
    }

    public static void setFlag(String str) {
        ensureInitialized();
        preferences.edit().putBoolean(str, true).commit();
    }

    public static String getNewKaloNotificationTime() {
        ensureInitialized();
        return preferences.getString(KEY_NEW_KALO_NOTIFICATION_TIME, "");
    }

    public static void setFirstUploadVideo() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_FIRST_UPLOAD_VIDEO, true).commit();
    }

    /**
     * Returns an empty set when the key is absent.
     */
    public static Set<String> getNewNotificationIds() {
        ensureInitialized();
        return preferences.getStringSet(KEY_NEW_NOTIFICATION_IDS, new HashSet<>());
    }

    /**
     * getVideoCategories prepends FEATURED on every read, so a stored list that already contains
     * it would show FEATURED twice.
     */
    public static void setVideoCategories(List<VideoCategory> videoCategories) {
        ensureInitialized();
        String videoCategoriesJson = JsonConverter.INSTANCE.toJsonList(videoCategories, VideoCategory.class);
        preferences.edit().putString(KEY_VIDEO_CATEGORIES, videoCategoriesJson).commit();
    }

    public static String getNewNotificationTime() {
        ensureInitialized();
        return preferences.getString(KEY_NEW_NOTIFICATION_TIME, "");
    }

    public static void setWalletUpdateUser() {
        ensureInitialized();
        preferences.edit().putBoolean(KEY_WALLET_UPDATE_USER, true).commit();
    }

    public static String getNewSystemNotificationTime() {
        ensureInitialized();
        return preferences.getString(KEY_NEW_SYSTEM_NOTIFICATION_TIME, "");
    }

    /**
     * Defaults to true until clearShowPermissionDialog writes false.
     */
    public static Boolean isShowPermissionDialog() {
        ensureInitialized();
        return preferences.getBoolean(KEY_SHOW_PREMISSION_DIALOG, true);
    }

    public static String getNewTipNotificationTime() {
        ensureInitialized();
        return preferences.getString(KEY_NEW_TIP_NOTIFICATION_TIME, "");
    }

    public static void setLastActiveDate(int i) {
        ensureInitialized();
        preferences.edit().putInt(KEY_LAST_ACTIVE_DATE, i).commit();
    }

    /**
     * Defaults to true until clearFirstOpenApp writes false.
     */
    public static Boolean isFirstOpenApp() {
        ensureInitialized();
        return preferences.getBoolean(KEY_FIRST_OPEN_APP, true);
    }

    public static void setRecommendFollowCount(int i) {
        ensureInitialized();
        preferences.edit().putInt(KEY_RECOMMEND_FOLLOW_COUNT, i).commit();
    }

    // Returns the stored count and increments it for the next call
    public static int getOpenAppTime() {
        ensureInitialized();
        // On a fresh install this returns 1 and stores 2; the next call returns 2 and stores 3.
        int i = preferences.getInt(KEY_OPEN_APP_TIME, 1);
        incrementOpenAppTime();
        return i;
    }

    public static int getRecommendFollowCount() {
        ensureInitialized();
        return preferences.getInt(KEY_RECOMMEND_FOLLOW_COUNT, 0);
    }

    public static boolean isRewardWalletTutorialState() {
        ensureInitialized();
        return preferences.getBoolean(KEY_REWARD_WALLET_TUTORIAL_STATE, false);
    }
}
