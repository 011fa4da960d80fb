/*
 * Display operations that RewardsPresenterImpl calls with its results: loading state, check-in,
 * challenges with daily tasks, balance, banners, coins, errors and reward claims. It extends
 * Presenter with RewardsListener and RewardsPresenter as type arguments.
 */
package video.social.comunidad.kalo.rewards;

import java.util.List;

import video.social.comunidad.kalo.mvp.Presenter;
import video.social.comunidad.kalo.retrofit.schema.Balance;
import video.social.comunidad.kalo.retrofit.schema.Banner;
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus;
import video.social.comunidad.kalo.retrofit.schema.CheckInResult;
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus;
import video.social.comunidad.kalo.retrofit.schema.ClaimChallenge;
import video.social.comunidad.kalo.retrofit.schema.DailyTask;

public interface RewardsView extends Presenter<RewardsListener, RewardsPresenter> {

    void showLoading();

    void hideLoading();

    void showCheckIn(CheckInResult checkInResult);

    void resetChallenges();

    void showChallenges(ChallengeStatus challenges, DailyTask tasks);

    void showBalance(Balance balance);

    /**
     * position receives the type that was passed to loadBanners.
     */
    void showBanners(List<Banner> banners, int position);

    void showToast(String message);

    /**
     * Receives null when the presenter has no message text, as on transport failures and on
     * balance or banner errors.
     */
    void showError(String error);

    void showChallengeClaimed(ClaimChallenge claim);

    void showCheckInFailed();

    void showCheckInSubmitted();

    void showCoins(int coins);

    void showDay(int day);

    void showCheckInStatus(CheckInStatus checkInStatus);

    void resetBalance();

    void showAdRewardClaimed();

    void showSubmitted();

    void showUploadPending();

    void showSubmitError();

    void showUploadRewardClaimed();
}
