/*
 * Maps numeric reward type codes to upper-case constant names through one static lookup.
 */
package video.social.comunidad.kalo.rewards.types;

public class RewardTypeNames {
    /**
     * Codes 0 to 14 and 16 have names; 15 and any other value return an empty string. A null type
     * throws NullPointerException when the switch unboxes it. Example: nameOf(12) returns
     * DAILY_UPLOAD.
     */
    public static String nameOf(Integer type) {
        String result = "";
        switch (type) {
            case 0:
                result = "SCRATCH_OFF";
                break;
            case 1:
                result = "UPLOAD_PROFILE_PICTURE_BONUS";
                break;
            case 2:
                result = "WATCH_VIDEO_REWARD";
                break;
            case 3:
                result = "UPLOAD_VIDEO_BONUS";
                break;
            case 4:
                result = "FOLLOWER_REWARD";
                break;
            case 5:
                result = "CLAIM_BUDDY_BONUS";
                break;
            case 6:
                result = "INVITE_BUDDY";
                break;
            case 7:
                result = "WITHDRAW_REWARD";
                break;
            case 8:
                result = "TIP_GIFT";
                break;
            case 9:
                result = "WATCH_WALLET_REWARD";
                break;
            case 10:
                result = "TIME_INTERVAL_CHECKIN";
                break;
            case 11:
                result = "LOGIN_CONTINUOUS";
                break;
            case 12:
                result = "DAILY_UPLOAD";
                break;
            case 13:
                result = "INVITE_FRIENDS";
                break;
            case 14:
                result = "JOIN_EVENT";
                break;
            case 16:
                result = "FISSION_ACTIVITY_REWARD";
                break;
        }
        return result;
    }
}
