/*
 * Groups every challenge sent under its uppercase key in a challenge-status response; any of them
 * may be absent and therefore null. isAllChallengesComplete treats a missing challenge as
 * finished. nextUnclaimedChallenge scans a fixed priority list and returns a display label from
 * the application's string resources, paired with a fixed key string for the first challenge whose
 * bonus is earned but not yet claimed.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.util.Pair;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.R;

public class ChallengeStatus {

    @Json(name = "FISSION_ACTIVITY_REWARD")
    public ChallengeObject fissionActivityReward;

    @Json(name = "FOLLOWER_REWARD")
    public ChallengeObject followerReward;

    @Json(name = "INVITE_FRIENDS")
    public ChallengeObject inviteFriends;

    /**
     * Holds the TIME_INTERVAL_CHECKIN entry, despite the field name.
     */
    @Json(name = "TIME_INTERVAL_CHECKIN")
    public ChallengeObject itemIntervalCheckin;

    @Json(name = "JOIN_EVENT")
    public ChallengeObject joinEvent;

    @Json(name = "LOGIN_CONTINUOUS")
    public ChallengeObject loginContinuous;

    @Json(name = "SCRATCH_OFF")
    public ChallengeObject scratchOff;

    @Json(name = "TIP_GIFT")
    public ChallengeObject tipGift;

    @Json(name = "UPLOAD_PROFILE_PICTURE_BONUS")
    public ChallengeObject uploadProfilePictureBonus;

    @Json(name = "UPLOAD_VIDEO_BONUS")
    public ChallengeObject uploadVideoBonus;

    @Json(name = "WATCH_VIDEO_REWARD")
    public ChallengeObject watchVideoReward;

    @Json(name = "WATCH_WALLET_REWARD")
    public ChallengeObject watchWalletReward;

    /**
     * A null challenge counts as complete, so an entry missing from the response never blocks the
     * all-complete result.
     */
    private boolean isChallengeComplete(ChallengeObject challengeObject) {
        return challengeObject == null ? true : challengeObject.isComplete();
    }

    /**
     * Checks ten of the twelve challenges; fissionActivityReward and joinEvent are not consulted.
     * The && chain stops at the first incomplete challenge.
     */
    public boolean isAllChallengesComplete() {
        return isChallengeComplete(watchVideoReward)
                && isChallengeComplete(scratchOff)
                && isChallengeComplete(uploadVideoBonus)
                && isChallengeComplete(uploadProfilePictureBonus)
                && isChallengeComplete(followerReward)
                && isChallengeComplete(tipGift)
                && isChallengeComplete(watchWalletReward)
                && isChallengeComplete(itemIntervalCheckin)
                && isChallengeComplete(loginContinuous)
                && isChallengeComplete(inviteFriends);
    }

    /**
     * Checks in priority order, and the first match wins: scratch off, watch video, profile
     * picture, first video, follow, tip, wallet reward, interval check-in, then continuous login.
     * If several are pending, only the earliest in this order is reported. inviteFriends,
     * fissionActivityReward and joinEvent are never returned. The result is null when nothing is
     * waiting.
     */
    public Pair<String, String> nextUnclaimedChallenge() {
        if (scratchOff != null && scratchOff.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_scratch_off), "scratch_off");
        }
        // Each null check must precede isWaitingToClaim, because an absent challenge leaves its
        // field null.
        if (watchVideoReward != null && watchVideoReward.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_watch_video), "watch_video");
        } else if (uploadProfilePictureBonus != null && uploadProfilePictureBonus.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_profile_picture_upload), "profile_picture");
        } else if (uploadVideoBonus != null && uploadVideoBonus.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_first_video), "upload_first_video");
        } else if (followerReward != null && followerReward.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_follow_first), "follow_users");
        } else if (tipGift != null && tipGift.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_tip), "tip_gift");
        } else if (watchWalletReward != null && watchWalletReward.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_claim_wallet_reward), "watch_wallet_reward");
        } else if (itemIntervalCheckin != null && itemIntervalCheckin.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_interval_checkin), "item_interval_checkin");
        } else if (loginContinuous != null && loginContinuous.isWaitingToClaim()) {
            return Pair.create(KaloApplication.getInstance().getString(R.string.task_login_continuous), "login_continuous");
        }
        return null;
    }
}
