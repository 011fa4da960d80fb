/*
 * Declares display callbacks for the rewards screen: balance, info, home and single banners, plain
 * messages, an empty state, coin counts, check-in state and result, the challenge list with daily
 * tasks, claim results, and the outcomes of ad, upload and submit actions. RewardsView names it as
 * the first type argument of its Presenter supertype.
 */
package video.social.comunidad.kalo.rewards;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.Balance;
import video.social.comunidad.kalo.retrofit.schema.Banner;
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus;
import video.social.comunidad.kalo.retrofit.schema.CheckInResult;
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus;
import video.social.comunidad.kalo.retrofit.schema.ClaimChallenge;
import video.social.comunidad.kalo.retrofit.schema.DailyTask;

public interface RewardsListener {

    void showBalanceUpdate(Balance balance);

    void showInfoBanners(List<Banner> infoBanners);

    void showHomeBanners(List<Banner> bannerList);

    void showBanner(Banner banner);

    void showMessage(String message);

    void showEmpty();

    void showCoinUpdate(int coins);

    void showCheckInState(CheckInStatus checkInStatus);

    void showCheckInResult(CheckInResult checkIn);

    /**
     * Takes the same challenge status and daily task pair that RewardsPresenterImpl.loadChallenges
     * hands to RewardsView.showChallenges.
     */
    void showChallengeList(ChallengeStatus challenges, DailyTask tasks);

    void showClaimResult(ClaimChallenge claim);

    void showAdClaimed();

    void showSubmitFailure();

    void showSubmitDone();

    void showUploadClaimed();
}
