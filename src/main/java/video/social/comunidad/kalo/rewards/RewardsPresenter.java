/*
 * Lists the actions the rewards screen can request; RewardsPresenterImpl runs each against the
 * network and reports results to the bound RewardsView.
 */
package video.social.comunidad.kalo.rewards;

import video.social.comunidad.kalo.mvp.ViewContract;

public interface RewardsPresenter extends ViewContract<RewardsView> {

    void start();

    void checkIn();

    void claimChallenge(String challengeId);

    void loadCheckInStatus();

    void loadBalance();

    void submitCheckIn();

    void loadBanners(int position);

    void claimAdReward();

    void claimUploadReward();
}
