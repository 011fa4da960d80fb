/*
 * Drives the rewards screen: each public method reads the current user id or hash from the
 * application's data manager, calls the service API or check-in repository, and reports the
 * outcome to the bound RewardsView. Rx work is subscribed on the io scheduler and observed on the
 * Android main thread, and most subscriptions go into one CompositeDisposable so onRelease can
 * drop them together. bindModel has to run before responses arrive, since several callbacks use
 * the view without a null check. Coin totals pushed by AppConfig reach the view from construction
 * until onRelease.
 */
package video.social.comunidad.kalo.rewards;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.common.helper.AppConfig;
import video.social.comunidad.kalo.common.helper.JsonConverter;
import video.social.comunidad.kalo.common.helper.LanguageUtils;
import video.social.comunidad.kalo.data.http.response.KaloResponseError;
import video.social.comunidad.kalo.network.repository.CheckInRepository;
import video.social.comunidad.kalo.api.model.ApiResponse;
import video.social.comunidad.kalo.network.api.KaloServiceApi;
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus;
import video.social.comunidad.kalo.retrofit.schema.CheckInResult;
import video.social.comunidad.kalo.retrofit.schema.DailyTask;
import video.social.comunidad.kalo.retrofit.schema.KaloUser;
import video.social.comunidad.kalo.rxhelpers.RxExtensionsKt;

public class RewardsPresenterImpl implements RewardsPresenter {

    /**
     * Used only for check-in status; every other request goes through rewardsRepository.
     */
    private final CheckInRepository checkInRepository;
    /**
     * Null until bindModel; read by every result callback.
     */
    private RewardsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The application's KaloServiceApi, used for challenges, check-in, banners and reward claims.
     */
    private final KaloServiceApi rewardsRepository;

    RewardsPresenterImpl() {
        this.rewardsRepository = KaloApplication.getInstance().getServiceApi();
        this.checkInRepository = KaloApplication.getInstance().getDataManager().getCheckInRepository();

        // Subscribing in the constructor forwards coin updates from the start; the null check
        // drops any that arrive before bindModel.
        this.disposables.add(AppConfig.getInstance()
                .coinUpdates()
                .subscribe(coins -> {
                    if (this.view != null) {
                        this.view.showCoins(coins);
                    }
                }));
    }

    @Override
    public void bindModel(RewardsView rewardHome) {
        this.view = rewardHome;
    }

    /**
     * Only subscriptions added to disposables are covered; loadBalance does not add its own.
     */
    @Override
    public void onRelease() {
        disposables.clear();
    }

    // Times out after 60 seconds and falls back to an empty response on error.
    private <T> Observable<ApiResponse<T>> withTimeout(Observable<ApiResponse<T>> observable) {
        // Turning errors into an item lets the zip in loadChallenges still complete its pair when
        // one request fails or runs past 60 s; the pair is then judged by the data and success
        // checks.
        return observable
                .timeout(60L, TimeUnit.SECONDS)
                .onErrorReturnItem(new ApiResponse<>());
    }

    @SuppressLint("CheckResult")
    private void loadChallenges() {
        // The id is read when the method runs, so the delayed call from start uses whichever user
        // is current after the delay.
        final String userId = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getUserId();
        // Combines the challenge status and the daily task responses.
        this.disposables.add(Observable
                .zip(
                        this.withTimeout(rewardsRepository.getChallengeStatus(userId)),
                        this.withTimeout(rewardsRepository.getDailyTask(userId)),
                        RewardsPresenterImpl.ChallengeBundle::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(challengeBundle -> {
                    ApiResponse<ChallengeStatus> challengeStatusApiResponse = challengeBundle.challengeStatus;
                    // Both responses must carry data and report success; if either does not, the
                    // view is left unchanged and no error is shown.
                    if (challengeStatusApiResponse.data != null && challengeStatusApiResponse.success) {
                        ApiResponse<DailyTask> dailyTaskApiResponse = challengeBundle.dailyTask;
                        if (dailyTaskApiResponse.data != null && dailyTaskApiResponse.success) {
                            this.view.showChallenges(challengeStatusApiResponse.data, dailyTaskApiResponse.data);
                        }
                    }
                }, throwable -> this.view.showError("2 challenges interface on error." + Log.getStackTraceString(throwable))));
    }


    @Override
    public void start() {
        // The first call loads after a short delay, later calls load at once.
        KaloApplication.getInstance().rewardsOpenCount++;
        if (KaloApplication.getInstance().rewardsOpenCount == 1) {
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    loadChallenges();
                }
            };
            timer.schedule(timerTask, 300);
        } else {
            loadChallenges();
        }
    }

    @Override
    public void checkIn() {
        final String userId = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getUserId();
        // Three outcomes: a failed response shows the parsed server error, a successful one whose
        // daily result is unsuccessful shows the translated server message, and only a fully
        // successful one reaches showCheckIn. Transport errors show a null message.
        this.disposables.add(rewardsRepository.checkIn(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(apiResponse -> apiResponse != null)
                .subscribe(response -> {
                    if (!response.success) {
                        view.showError(JsonConverter.ErrorParser.parse(response.error, KaloResponseError.class));
                    } else {
                        CheckInResult checkInResult = response.data;
                        if (checkInResult.getDailyCheckInResult().isSuccessful()) {
                            view.showCheckIn(checkInResult);
                        } else {
                            view.showError(LanguageUtils.translate(checkInResult.getDailyCheckInResult().getMessage()));
                        }
                    }
                }, throwable -> {
                    view.showError(null);
                }));
    }

    @Override
    public void claimChallenge(String taskId) {
        final String userHash = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getUserId();
        // simpleSubscribeData hands the response data or the error to the two lambdas; each
        // returns null to satisfy the helper's function-typed parameters.
        this.disposables
                .add(RxExtensionsKt.simpleSubscribeData(
                        rewardsRepository.claimChallenge(userHash, taskId),
                        result -> {
                            view.showChallengeClaimed(result);
                            return null;
                        },
                        error -> {
                            view.showError(error.getMessage());
                            return null;
                        }));
    }

    @Override
    public void loadCheckInStatus() {
        final String userHash = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getUserId();
        // Unlike most calls here, both callbacks check view for null, so a status response
        // arriving before bindModel is dropped.
        this.disposables.add(RxExtensionsKt.simpleSubscribeData(
                this.checkInRepository.getCheckInStatus(userHash),
                checkInState -> {
                    if (view != null) {
                        view.showCheckInStatus(checkInState);
                    }
                    return null;
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                    }
                    return null;
                })
        );
    }

    @Override
    public void loadBalance() {
        // The balance manager performs the fetch and calls back with the balance or an error; any
        // failure reaches the view as showError with no message text.
        KaloApplication.getInstance()
                .getDataManager()
                .getBalanceManager()
                .fetchBalance(balance -> {
                            this.view.showBalance(balance);
                            return null;
                        },
                        error -> {
                            this.view.showError(null);
                            return null;
                        });
    }

    @Override
    public void submitCheckIn() {
        String userId = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getUserId();
        // A server rejection shows the translated error from the response, while a transport
        // failure is logged at verbose level through Timber and shown through showSubmitError
        // instead.
        this.disposables
                .add(rewardsRepository.submitCheckIn(userId, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(apiResponse -> apiResponse != null)
                        .subscribe(response -> {
                            if (!response.success) {
                                view.showError(LanguageUtils.translateError(response.error));
                            } else {
                                view.showSubmitted();
                            }
                        }, throwable -> {
                            Timber.v(throwable);
                            view.showSubmitError();
                        }));
    }

    @Override
    public void loadBanners(int type) {
        this.disposables
                .add(RxExtensionsKt.simpleSubscribeData(
                        rewardsRepository.getBanners(type),
                        banners -> {
                            // Passing type back with the list keeps results of several loadBanners
                            // calls for different types apart.
                            view.showBanners(banners, type);
                            return null;
                        },
                        error -> {
                            view.showError(null);
                            return null;
                        }));
    }

    @Override
    public void claimAdReward() {
        // getCurrentUser must return a user here, since its hash is read without a check.
        KaloUser user = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getCurrentUser();
        this.disposables
                .add(RxExtensionsKt.simpleSubscribe(
                        rewardsRepository.claimReward(user.getUserHash(), "ad_reward"),
                        success -> {
                            // A missing result or a false success flag ends silently; only request
                            // errors reach showError.
                            if (success.getResult() != null && success.getResult().success) {
                                view.showAdRewardClaimed();
                            }
                            return null;
                        }, error -> {
                            view.showError(error.getMessage());
                            return null;
                        }));
    }

    @Override
    public void claimUploadReward() {
        KaloUser user = KaloApplication.getInstance()
                .getDataManager()
                .getUserManager()
                .getCurrentUser();
        this.disposables
                .add(RxExtensionsKt.simpleSubscribe(
                        rewardsRepository.claimReward(user.getUserHash(), "daily_upload_video"),
                        success -> {
                            if (success.getResult() != null && success.getResult().success) {
                                view.showUploadRewardClaimed();
                            }
                            return null;
                        }, error -> {
                            view.showError(error.getMessage());
                            return null;
                        }));
    }

    /**
     * Pairs the two zipped responses so loadChallenges can inspect both in one subscriber.
     */
    private static class ChallengeBundle {
        ApiResponse<ChallengeStatus> challengeStatus;
        ApiResponse<DailyTask> dailyTask;

        public ChallengeBundle(ApiResponse<ChallengeStatus> challengeStatus, ApiResponse<DailyTask> dailyTask) {
            this.challengeStatus = challengeStatus;
            this.dailyTask = dailyTask;
        }
    }
}
