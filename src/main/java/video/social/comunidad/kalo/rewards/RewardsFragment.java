/*
 * Shows a rewards screen whose data comes from a lazily created presenter, attached when the view
 * stub exists, which calls back into the show methods here to bind balance, check-in, task and
 * banner data to the views. Reloads go through refreshData, triggered by login, pull-to-refresh,
 * the retry button, currency changes, return from the offer wall, and after claims, ads and
 * check-ins. The seven-day check-in strip is rebuilt from checkInStatus, which showCheckInState
 * sets and showCheckInResult patches, so the state callback must come first. Rewarded-ad and share
 * flows store a task index that the later claim dialog reads.
 */
package video.social.comunidad.kalo.rewards;

import timber.log.Timber;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.ToastsKt;

import analytics.tracking.TrackEvent;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.common.EventTracker;
import video.social.comunidad.kalo.core.DeepLinkNavigator;
import video.social.comunidad.kalo.common.event.LoginEvent;
import video.social.comunidad.kalo.common.helper.AppPreferences;
import video.social.comunidad.kalo.mvp.MvpStubViewFragment;
import video.social.comunidad.kalo.mvp.Presenter;
import video.social.comunidad.kalo.common.view.LoadingDialog;
import video.social.comunidad.kalo.common.view.NoNetworkView;
import video.social.comunidad.kalo.core.service.DeepLinkSource;
import video.social.comunidad.kalo.rxhelpers.RxExtensionsKt;
import video.social.comunidad.kalo.tutorial.ExtensionsKt;
import video.social.comunidad.kalo.tutorial.FrescoBannerLoader;
import video.social.comunidad.kalo.tutorial.ToastUtils;
import video.social.comunidad.kalo.main.MainActivity;
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity;
import video.social.comunidad.kalo.retrofit.schema.Balance;
import video.social.comunidad.kalo.retrofit.schema.ChallengeObject;
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus;
import video.social.comunidad.kalo.retrofit.schema.CheckInResult;
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus;
import video.social.comunidad.kalo.retrofit.schema.ClaimChallenge;
import video.social.comunidad.kalo.retrofit.schema.DailyCheckInStatus;
import video.social.comunidad.kalo.retrofit.schema.DailyTask;
import video.social.comunidad.kalo.rewards.view.Day7View;
import video.social.comunidad.kalo.rewards.view.PendantView;
import video.social.comunidad.kalo.video.trending.DailyCheckInSuccess;
import video.social.comunidad.kalo.videodetail.RewardsGeneracDialog;
import video.social.comunidad.kalo.wallet.WalletActivity;
import video.social.comunidad.kalo.wallet.event.CurrencyChangedEvent;

public class RewardsFragment extends MvpStubViewFragment implements RewardsListener, MainActivity.OnBackPressListener, SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Returned by getFragmentName as this fragment's name.
     */
    private static final String TAG = "RewardsFragment";

    /**
     * Holds the delayed task started by the welcome animation; created in onViewReady and disposed
     * and nulled in onDestroy, so a pending tip-hiding task does not run after the fragment is
     * gone.
     */
    private CompositeDisposable disposable;
    private ConstraintLayout tipLayout;
    private RelativeLayout rootLayout;
    private ImageView floatingIcon;
    private LinearLayout dayContainer;
    /**
     * Shared by all seven day views: zero width with weight 1, so the days split the container's
     * width equally.
     */
    private LinearLayout.LayoutParams dayLayoutParams;
    private TextView tokenText;
    private View walletView;

    private TextView challengeTitle;
    private RecyclerView challengeRecyclerView;
    private RecyclerView dailyTaskRecyclerView;

    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;

    /**
     * Created on first use by getPresenter; the same instance is handed to the base class through
     * createPresenter.
     */
    private RewardsView presenter;
    /**
     * Rebuilt with exactly seven views by initDayViews; bindCheckInStatus indexes into it by day
     * and streak length.
     */
    private ArrayList<Day7View> dayViews = new ArrayList<>();
    /**
     * Last daily check-in state from showCheckInState; showCheckInResult edits it in place, so it
     * is null until the first state callback.
     */
    private DailyCheckInStatus checkInStatus;
    /**
     * The watch-ad result dialog created in onHide, kept so showMessage can dismiss it.
     */
    private DailyCheckInSuccess checkInSuccessDialog;
    private SimpleDraweeView topBannerImage;
    private RewardsAdapter challengeAdapter;
    private RewardsAdapter dailyTaskAdapter;
    /**
     * Hidden here when no rewarded ad is ready.
     */
    private LoadingDialog adLoadingHelper = new LoadingDialog();
    /**
     * Filled asynchronously by the offer wall request; while null, the offer-wall action in the
     * task list does nothing.
     */
    private Intent offerIntent = null;
    private RequestCallback referrerListener;

    private Banner bannerView;
    private PendantView pendantView;
    /**
     * Task index the next claim dialog shows; set by onShare and by the rewarded-ad onHide, and
     * read by showRewardsDialog.
     */
    private int pendingRewardIndex;

    private NoNetworkView noNetworkView;
    /**
     * Receives message 0 from showEmpty and hides the no-network view on the main thread.
     */
    Handler hideNoNetworkHandler = new Handler(Looper.getMainLooper())
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0)
                noNetworkView.setVisibility(View.GONE);
        }
    };
    /**
     * Finishes showChallengeList on the main looper: the adapters are built there and posted here,
     * so attaching them, their shared listener and fresh layout managers always happens on the
     * main thread.
     */
    Handler dataHandler = new Handler(Looper.getMainLooper())
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            challengeRecyclerView.setAdapter(challengeAdapter);
            dailyTaskRecyclerView.setAdapter(dailyTaskAdapter);
            // One listener serves both lists, so a share or video action from either list reaches
            // the same handlers.
            RewardsAdapter.RewardActionListener listener = new RewardsAdapter.RewardActionListener()
            {
                @Override
                public void onActionClick()
                {
                    getPresenter().showLoading();
                }

                @Override
                public void onShare(String shareMsg, int index)
                {
                    // Saved first so the claim dialog opened later by showUploadClaimed or
                    // showClaimResult shows this task's index.
                    pendingRewardIndex = index;
                    // DAILY_UPLOAD is matched as a marker value; any other value is shown to the
                    // user as a toast.
                    if ("DAILY_UPLOAD".equals(shareMsg))
                    {
                        getPresenter().showUploadPending();
                    }
                    else
                    {
                        getPresenter().showToast(shareMsg);
                    }

                }

                @Override
                public void onVideoReward(int index, int adId, int amount)
                {
                    // A zero or negative adId shows the too-many-ads toast instead of trying an
                    // ad; the watch-again chain in showRewardedAd passes adId one lower each time.
                    if (adId <= 0)
                    {
                        Toast.makeText(getContext(), getContext().getString(R.string.label_too_many_ad_reward), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        showRewardedAd(index, adId, amount);
                    }
                }

                @Override
                public void onVideoAdRequest()
                {
                    // Does nothing until the offer wall request has returned an intent; request
                    // code 1212 is matched in onActivityResult, which reloads the data on return.
                    if (offerIntent != null)
                    {
                        EventTracker.logTabClick(KaloApplication.getInstance(), "offer", "earn");
                        startActivityForResult(offerIntent, 1212);
                    }
                }
            };
            challengeAdapter.setListener(listener);
            dailyTaskAdapter.setListener(listener);

            ChallengeStatus status = (ChallengeStatus) msg.obj;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            challengeRecyclerView.setLayoutManager(linearLayoutManager);
            LinearLayoutManager linearLayoutManagerDailyTask = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            dailyTaskRecyclerView.setLayoutManager(linearLayoutManagerDailyTask);
        }
    };

    /**
     * Makes seven fresh day views labelled day 1 to day 7 and empties the container, but does not
     * add them; bindCheckInStatus adds them after setting amounts and types, so until then the
     * strip is empty.
     */
    private void initDayViews()
    {
        dayViews.clear();
        dayContainer.removeAllViews();
        for (int i = 0; i < 7; ++i)
        {
            Day7View dayView = new Day7View(getActivity());
            dayView.setTxtDay(getString(R.string.day_) + (i + 1));
            dayViews.add(dayView);
        }
    }

    /**
     * Reloads the balance, resets the loading indicator by hiding and then showing it, and asks
     * the presenter for days 3, 5 and 9 in that order.
     */
    private void refreshData()
    {
        if (getPresenter() == null)
            return;
        getPresenter().resetBalance();
        getPresenter().hideLoading();
        getPresenter().showLoading();
        getPresenter().showDay(3);
        getPresenter().showDay(5);
        getPresenter().showDay(9);
    }

    public static RewardsFragment newInstance(final Bundle data)
    {
        RewardsFragment rewardsFragment = new RewardsFragment();
        rewardsFragment.setArguments(data);
        return rewardsFragment;
    }

    /**
     * Shows the congrats dialog for pendingRewardIndex and then reloads; skipped when the fragment
     * is detached, and the work runs through safeInvoke with a fragment-manager check because it
     * is reached from presenter callbacks.
     */
    private void showRewardsDialog()
    {
        if (getContext() == null || !isAdded())
        {
            return;
        }
        ExtensionsKt.safeInvoke(this, () -> {
            if (getFragmentManager() != null)
            {
                RewardsGeneracDialog
                        .newInstance(getString(R.string.label_congrats), pendingRewardIndex, R.drawable.ic_coin_check_in)
                        .show(getFragmentManager(),
                              "rewards_generac_dialog");
                refreshData();
            }
            return null;
        });

    }

    /**
     * Nudges the tip layout 20 dp left and back: repeat count 3 in REVERSE mode plays the move
     * four times, each taking the set's 2000 ms, so about 8 s in total, ending at the start
     * position.
     */
    private void startWelcomeAnimation()
    {
        AnimatorSet animatorSet = new AnimatorSet();
        float f = DimensionsKt.dip(getActivity(), -20);
        ObjectAnimator obj = ObjectAnimator.ofFloat
                (tipLayout, "translationX", new float[]{0, f});
        obj.setRepeatCount(3);
        obj.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.setDuration(2000);
        animatorSet.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                tipLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // If the fragment is no longer resumed, the tutorial flag is not stored, so the
                // animation runs again on the next check-in state.
                if (!isResumed() || isRemoving())
                    return;

                // Marks the wallet tutorial as shown, then after 5 s hides the tip and may start
                // the floating-icon hint under the same one-time rule as showCheckInState; the
                // delayed task lives in disposable so onDestroy cancels it.
                AppPreferences.setRewardWalletTutorialState();
                disposable.add(RxExtensionsKt.runAfterDelay(5000, TimeUnit.MILLISECONDS, () -> {
                    tipLayout.setVisibility(View.GONE);

                    if (!AppPreferences.isCheckEverydayRegisterState()
                            && checkInStatus != null
                            && !checkInStatus.isCheckedInToday()
                            && checkInStatus.getConsecutiveCheckedInDays() == 0)
                    {
                        AppPreferences.setCheckEverydayRegisterState();
                        floatingIcon.postDelayed(() -> animateFloatingIcon(), 500);
                    }
                    return null;
                }));

            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        animatorSet.playTogether(
                new Animator[]{obj
                });
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Requires checkInStatus to be set and expects at most seven reward amounts and a streak of 0
     * to 7. Amounts fill the days in order, then types are applied in order: day 7 gets 3, today's
     * slot gets 1, and every finished day gets 0. Example: a streak of 2 with no check-in today
     * gives days 1 and 2 type 0, day 3 type 1 and day 7 type 3. A streak of 6 with no check-in
     * today puts type 1 on day 7, replacing 3.
     */
    private void bindCheckInStatus()
    {
        initDayViews();
        int index = 0;
        for (Integer num : checkInStatus.getDailyRewards())
        {
            dayViews.get(index++).setNum(num);
        }
        dayViews.get(6).setType(3);
        if (!checkInStatus.isCheckedInToday() && checkInStatus.getConsecutiveCheckedInDays() < 7)
        {
            dayViews.get(checkInStatus.getConsecutiveCheckedInDays()).setType(1);
        }
        for (int i = 0; i < checkInStatus.getConsecutiveCheckedInDays(); ++i)
        {
            dayViews.get(i).setType(0);
        }

        for (Day7View day : dayViews)
        {
            dayContainer.addView(day, dayLayoutParams);
        }

        // Records in preferences that today's check-in is done; showCheckInResult sets the same
        // flag on success.
        if (checkInStatus.isCheckedInToday())
        {
            AppPreferences.setFlag("KEY_FINISH_CHECKIN");
        }
    }

    @Override
    public void showHomeBanners(List<video.social.comunidad.kalo.retrofit.schema.Banner> removeLast)
    {
        // Only the first banner is used, shown in the floating pendant bound to the scroll view; a
        // null or empty list hides the pendant.
        if (removeLast == null || removeLast.size() <= 0)
        {
            pendantView.setVisibility(View.GONE);
        }
        else
        {
            pendantView.setVisibility(View.VISIBLE);
            EventTracker.logBannerEvent(KaloApplication.getInstance(), "h5", "earntab_floating");
            pendantView.setData(removeLast.get(0));
            pendantView.bindScrollView(scrollView);
        }
    }

    @Override
    public void onTabSelected()
    {

    }

    public RewardsView getPresenter()
    {
        // Creates the presenter on first use, so it exists before onViewStubCreated attaches this
        // view and before any refresh.
        if (presenter == null) presenter = new RewardsPresenterImpl2();
        return presenter;
    }

    @Override
    public Presenter<?, ?> createPresenter()
    {
        return getPresenter();
    }

    /**
     * Requests the offer wall for each created view; the callback stores or clears offerIntent,
     * which onVideoAdRequest reads. Without a context no request is made and offerIntent keeps its
     * last value.
     */
    public void initOfferWallReferrer()
    {
        referrerListener = new RequestCallback()
        {
            @Override
            public void onAdAvailable(Intent intent)
            {
                offerIntent = intent;
            }

            @Override
            public void onRequestError(RequestError resultError)
            {
                offerIntent = null;
            }
        };
        if (getContext() != null)
        {
            OfferWallRequester.create(referrerListener).request(getContext());
        }
    }

    @Override
    public void showUploadClaimed()
    {
        showRewardsDialog();
    }

    @Override
    public void showInfoBanners(List<video.social.comunidad.kalo.retrofit.schema.Banner> banners)
    {
        // A null or empty list hides the carousel. Otherwise the first banner's display is tracked
        // at once and each later page change tracks its own position; a click opens the banner's
        // deeplink only when it is non-empty, and listener errors are printed rather than thrown.
        if (banners == null || banners.size() <= 0)
        {
            bannerView.setVisibility(View.GONE);
        }
        else
        {
            bannerView.setVisibility(View.VISIBLE);
            trackBannerDisplay(banners, 0);
            bannerView.setOnBannerListener(position -> {
                try
                {
                    String deeplink = banners.get(position).getDeeplink();
                    Long id = banners.get(position).getId();
                    if (getContext() != null && !TextUtils.isEmpty(deeplink))
                    {
                        DeepLinkNavigator.INSTANCE.openDeepLink(getContext(), deeplink, DeepLinkSource.Other);
                        Map<String, Object> params = new HashMap<>();
                        params.put("banner_id", id);
                        EventTracker.trackEvent(getContext(), TrackEvent.banner_2_in_earn_tab_click, params);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
            bannerView.setOnBannerChangeListener(position -> {
                try
                {
                    trackBannerDisplay(banners, position);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
            bannerView.setImageLoader(new FrescoBannerLoader());
            bannerView.setImages(banners);
            bannerView.start();
        }
    }

    @Override
    public void showEmpty()
    {
        // Posted through the handler so the no-network view is hidden on the main thread.
        hideNoNetworkHandler.sendEmptyMessage(0);
    }

    /**
     * position must be a valid index into banners.
     */
    public void trackBannerDisplay(List<video.social.comunidad.kalo.retrofit.schema.Banner> banners, int position)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("banner_id", banners.get(position).getId());
        EventTracker.trackEvent(getContext(), TrackEvent.banner_2_in_earn_tab_display, params);
    }

    @Override
    public void showAdClaimed()
    {

        refreshData();
    }

    /**
     * Shows the rewarded video if one is ready. Otherwise it hides the loading dialog and, when
     * the host MainActivity reports load state 204, shows a not-loaded toast; the host must be a
     * MainActivity. The listener is installed after that on each call, replacing the previous one,
     * and onDestroy clears it.
     */
    public void showRewardedAd(final int index, final int adId, int amount)
    {
        if (Rewarded.isAvailable("YOUR_PLACEMENT_ID"))
        {
            Rewarded.show("YOUR_PLACEMENT_ID", getActivity());
        }
        else
        {
            if (((MainActivity) getActivity()).getAdLoadState() == 204)
            {
                ToastUtils.show(getContext(), getString(R.string.reward_ad_not_loaded));
            }
            Timber.tag("reward_ad").d("load failed");
            adLoadingHelper.hide();
        }

        Rewarded.setRewardedListener(new RewardedListener()
        {
            @Override
            public void onRequestStart(final String placement)
            {

            }

            @Override
            public void onAvailable(final String placement)
            {

            }

            @Override
            public void onUnavailable(final String placement)
            {

            }

            @Override
            public void onShow(final String placement, final ImpressionData data)
            {

            }

            @Override
            public void onShowFailure(final String placement, final ImpressionData data)
            {

            }

            @Override
            public void onClick(final String placement)
            {

            }

            @Override
            public void onHide(final String placement)
            {
                // After the ad closes, challenges are reloaded and a result dialog opens. Its
                // watch-again action calls this method with adId one lower, for example 3, then 2,
                // then 1. pendingRewardIndex is set for the claim dialog.
                getPresenter().resetChallenges();
                checkInSuccessDialog = DailyCheckInSuccess.newTaskInstance(index, "WATCH_AD", amount, adId);
                checkInSuccessDialog.setOnWatchAgainListener(() -> showRewardedAd(index, adId - 1, amount));
                if (getFragmentManager() != null)
                {
                    checkInSuccessDialog.show(getFragmentManager(), "watad_result");
                }
                pendingRewardIndex = index;
            }

            @Override
            public void onCompletion(final String placement, final boolean userRewarded)
            {
                // Requests the next ad as soon as one finishes, so a later isAvailable check can
                // succeed.
                Rewarded.request("YOUR_PLACEMENT_ID");
            }
        });
    }

    /**
     * Bobs the floating icon 35 dp down and back after a 1000 ms delay. Repeat count 5 in REVERSE
     * mode gives six passes of 1250 ms each, 7.5 s in total, ending at rest, after which the icon
     * is hidden again.
     */
    public void animateFloatingIcon()
    {
        floatingIcon.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(floatingIcon, "translationY", 0, DimensionsKt.dip(getActivity(), 35));
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(5);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1250);
        anim.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                floatingIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
        animatorSet.play(anim).after(1000);
        animatorSet.start();
    }

    @Override
    public void showSubmitFailure()
    {
        if (getActivity() == null)
            return;
        ToastUtils.show(getActivity().getApplicationContext(), getString(R.string.label_update_failure));
    }

    @Override
    public void showChallengeList(ChallengeStatus challengeStatus, DailyTask dailyTask)
    {
        // Builds two ordered maps keyed by task id, where insertion order, not key order, sets the
        // display order. The challenge list keeps a challenge only while it is incomplete, or
        // complete but waiting to be claimed; items whose challenge is null are kept unchanged.
        // The daily list always has key 12, gets 15 only when a reward-video result exists and the
        // ad config allows it, and gets 17 when an offer-wall result exists.
        LinkedHashMap<Integer, RewardsAdapter.RewardItem> dailyTasks = new LinkedHashMap<>();
        LinkedHashMap<Integer, RewardsAdapter.RewardItem> newbieTasks = new LinkedHashMap<>();

        newbieTasks.put(8, new RewardsAdapter.RewardItem(challengeStatus.tipGift));
        newbieTasks.put(9, new RewardsAdapter.RewardItem(challengeStatus.watchWalletReward));
        newbieTasks.put(13, new RewardsAdapter.RewardItem(challengeStatus.inviteFriends));
        newbieTasks.put(1, new RewardsAdapter.RewardItem(challengeStatus.uploadProfilePictureBonus));
        newbieTasks.put(3, new RewardsAdapter.RewardItem(challengeStatus.uploadVideoBonus));
        newbieTasks.put(2, new RewardsAdapter.RewardItem(challengeStatus.watchVideoReward));
        newbieTasks.put(11, new RewardsAdapter.RewardItem(challengeStatus.loginContinuous));
        newbieTasks.put(4, new RewardsAdapter.RewardItem(challengeStatus.followerReward));
        newbieTasks.put(14, new RewardsAdapter.RewardItem(challengeStatus.joinEvent));

        // The fission task is added only when its user record carries a non-empty deepLink.
        if (challengeStatus.fissionActivityReward != null)
        {
            if (challengeStatus.fissionActivityReward.userRecord != null && !TextUtils.isEmpty(challengeStatus.fissionActivityReward.userRecord.deepLink))
            {
                newbieTasks.put(16, new RewardsAdapter.RewardItem(challengeStatus.fissionActivityReward));
            }
        }
        for (int key : newbieTasks.keySet())
        {
            RewardsAdapter.RewardItem item = newbieTasks.get(key);
            if (null == item)
            {
                continue;
            }
            ChallengeObject challenge = item.getChallenge();
            if (challenge != null)
            {
                if (!challenge.isComplete() || challenge.isWaitingToClaim())
                {
                    dailyTasks.put(key, new RewardsAdapter.RewardItem(challenge));
                }
            }
            else
            {
                dailyTasks.put(key, newbieTasks.get(key));
            }
        }
        // With no challenges left to show, the challenge heading is hidden.
        if (dailyTasks.size() == 0)
        {
            challengeTitle.setVisibility(View.GONE);
        }
        LinkedHashMap<Integer, RewardsAdapter.RewardItem> taskMap = new LinkedHashMap<>();
        taskMap.put(12, new RewardsAdapter.RewardItem(dailyTask.getDailyUploadResult()));
        if (dailyTask.getDailyRewardVideoResult() != null && KaloApplication.getInstance().getAppComponent().getAdConfig().needShowRewardVideoAd())
        {
            taskMap.put(15, new RewardsAdapter.RewardItem(dailyTask.getDailyRewardVideoResult()));
        }
        if (dailyTask.getDailyRewardOfferWall() != null)
        {
            taskMap.put(17, new RewardsAdapter.RewardItem(dailyTask.getDailyRewardOfferWall()));
        }
        challengeAdapter = new RewardsAdapter(getActivity(), dailyTasks);
        dailyTaskAdapter = new RewardsAdapter(getActivity(), taskMap);
        // The adapters are created here, but attaching them is deferred to dataHandler on the main
        // looper.
        Message message = dataHandler.obtainMessage();
        message.obj = challengeStatus;
        dataHandler.sendMessage(message);
    }

    @Override
    public void showCoinUpdate(int i)
    {
        tokenText.setText(String.valueOf(i));
    }

    @Override
    public void showMessage(String message)
    {
        // Toasts non-empty text and also closes any watch-ad result dialog; a dismiss error is
        // printed rather than thrown.
        if (getContext() != null && !TextUtils.isEmpty(message))
        {
            ToastsKt.toast(getContext(), message);
        }
        try
        {
            if (null != this.checkInSuccessDialog)
                this.checkInSuccessDialog.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void showBanner(video.social.comunidad.kalo.retrofit.schema.Banner banner)
    {

        EventTracker.logEvent(getContext(), TrackEvent.banner_1_in_earn_tab_display, null);
        topBannerImage.setVisibility(View.VISIBLE);
        topBannerImage.setImageURI(banner.getImage());
        // Replaces the click listener set in onViewReady: clicks now open the banner's deeplink
        // when present and log the click either way.
        topBannerImage.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(banner.getDeeplink()))
            {
                Map<String, Object> params = new HashMap<>();
                params.put("kalo_deep_link", banner.getDeeplink());
                EventTracker.logEvent(getContext(), TrackEvent.banner_1_in_earn_tab_click, params);
                DeepLinkNavigator.INSTANCE.openDeepLink(v.getContext(), banner.getDeeplink(), DeepLinkSource.Other);

            }
            else
            {
                EventTracker.logEvent(getContext(), TrackEvent.banner_1_in_earn_tab_click, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onViewStubCreated(View mViewStub)
    {
        super.onViewStubCreated(mViewStub);
        // Attaches this view before loading. A logged-out user gets no load here; onLogIn loads
        // after a login event.
        getPresenter().attachView(this);
        if (KaloApplication.getInstance().getAppComponent().getAccountManager().isLoggedIn())
        {
            refreshData();
        }

    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_rewards_new;
    }

    @Override
    public void onDataLoaded()
    {

    }

    @Override
    public void onViewReady(View rootView, Bundle savedInstanceState)
    {
        if (rootView == null)
            return;
        // Creates the disposable the welcome animation needs and looks up the views that the show
        // callbacks write to.
        disposable = new CompositeDisposable();
        rootLayout = rootView.findViewById(R.id.rl_reward_title_container);
        noNetworkView = rootView.findViewById(R.id.nonet_work_view);

        noNetworkView.setRetryClickListener(view -> {
            refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        floatingIcon = rootView.findViewById(R.id.img_rewards_earn);
        floatingIcon.setVisibility(View.GONE);
        challengeTitle = rootView.findViewById(R.id.tv_ask_reward);
        tipLayout = rootView.findViewById(R.id.tipLayout);
        dayContainer = rootView.findViewById(R.id.day_container);
        dayLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        dayLayoutParams.weight = 1;
        dayLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Only builds the day views; the strip is filled when bindCheckInStatus runs.
        initDayViews();
        tokenText = rootView.findViewById(R.id.txt_kalotoken);
        walletView = rootView.findViewById(R.id.view_game_reward_title);
        challengeRecyclerView = rootView.findViewById(R.id.rcy_game_reward_list);
        challengeRecyclerView.setNestedScrollingEnabled(false);
        dailyTaskRecyclerView = rootView.findViewById(R.id.rcy_game_reward_daily_task_list);
        dailyTaskRecyclerView.setNestedScrollingEnabled(false);
        topBannerImage = rootView.findViewById(R.id.img_header_banner);

        pendantView = rootView.findViewById(R.id.floatview);
        scrollView = rootView.findViewById(com.netease.uikit.R.id.scrollView);
        bannerView = rootView.findViewById(R.id.bannerView);
        pendantView = rootView.findViewById(R.id.floatview);
        bannerView.setVisibility(View.GONE);
        topBannerImage.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), KaloPhotoPickerActivity.class));
            EventTracker.logEvent(getContext(), TrackEvent.banner_1_in_earn_tab_click, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootLayout.setOnClickListener(v -> {
            onTopRewardClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshLayout = rootView.findViewById(R.id.srl_refresh_reward);
        refreshLayout.setColorSchemeResources(com.netease.uikit.R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        // Sets AppLovin user consent to true on each view creation.
        AppLovinPrivacySettings.setHasUserConsent(true, getContext());

        walletView.setOnClickListener(v -> {
            EventTracker.trackActivity(getActivity());
            startActivity(new Intent(getActivity(), WalletActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the check-in strip hides the floating hint and passes the tap to the presenter's
        // showCheckInFailed; a NullPointerException there is printed, not thrown.
        dayContainer.setOnClickListener(v -> {

            EventTracker.trackScreen(getContext(), "reward_center");
            if (floatingIcon.getVisibility() == View.VISIBLE)
            {
                floatingIcon.setVisibility(View.GONE);
            }
            try
            {
                getPresenter().showCheckInFailed();
            }
            catch (NullPointerException npe)
            {
                npe.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // offerIntent is requested again for each new view.
        initOfferWallReferrer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1212 is the offer-wall request code from onVideoAdRequest; data is reloaded only while a
        // context exists.
        if (requestCode == 1212)
        {
            if (getContext() != null)
            {
                refreshData();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so currency and login events reach the
        // fragment for its whole life.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(CurrencyChangedEvent event)
    {
        getPresenter().resetBalance();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the rewarded-ad listener, whose anonymous callbacks hold this fragment, and
        // cancels any pending delayed task.
        EventBus.getDefault().unregister(this);
        Rewarded.setRewardedListener(null);
        if (disposable != null)
        {
            disposable.dispose();
            disposable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogIn(LoginEvent event)
    {
        if (event.isLogin())
        {
            refreshData();
        }
    }

    @Override
    public void onRefresh()
    {
        // The spinner stops at once; refreshData shows its own loading indicator.
        refreshLayout.setRefreshing(false);
        refreshData();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void showCheckInResult(CheckInResult checkInResult)
    {

        // Counts as success when either the daily or the intraday check-in succeeded. Needs
        // checkInStatus from showCheckInState; it is patched with today's result so the strip
        // redraws before the reload that onRefresh then starts.
        if (checkInResult.getDailyCheckInResult().isSuccessful() || checkInResult.getIntradayCheckInResult().isSuccessful())
        {
            AppPreferences.setFlag("KEY_FINISH_CHECKIN");
            EventTracker.trackCheckIn(KaloApplication.getInstance(), checkInResult.getDailyCheckInResult().getConsecutiveCheckedInDays(), "reward_center");
            EventTracker.trackReward(getContext(), "reward");

            checkInStatus.setCheckedInToday(true);
            checkInStatus.setConsecutiveCheckedInDays(checkInResult.getDailyCheckInResult().getConsecutiveCheckedInDays());

            bindCheckInStatus();

            DailyCheckInSuccess checkInSuccess = DailyCheckInSuccess.newCheckInInstance(checkInResult.getDailyCheckInResult().getAmount());
            if (getFragmentManager() != null)
            {
                checkInSuccess.show(getFragmentManager(), "daily_check_in_success");
            }
            onRefresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showClaimResult(ClaimChallenge challenge)
    {
        showRewardsDialog();
    }

    @Override
    public void showBalanceUpdate(Balance balance)
    {
        // A null balance leaves the shown value unchanged.
        if (balance == null)
            return;
        tokenText.setText(String.valueOf(balance.getKaloToken()));
    }

    @Override
    public void showSubmitDone()
    {
        if (getActivity() == null)
            return;
        ToastUtils.show(getActivity().getApplicationContext(), getString(R.string.success));
    }

    @Override
    public void showCheckInState(CheckInStatus status)
    {
        // Binds the strip, then picks an onboarding hint. If the user's country is in their
        // specified list, the wallet tutorial animation runs first when it has not yet been shown.
        // Otherwise, and for other users, the floating-icon hint runs when its flag is unset and
        // the user has no check-in today and a zero streak. The flag is set before the delayed
        // start, so the hint does not repeat.
        checkInStatus = status.getDailyCheckIn();
        bindCheckInStatus();
        if (KaloApplication.getInstance().getAppComponent().getAccountManager().getCurrentUser().getUserCountry() != null && KaloApplication.getInstance()
                .getAppComponent()
                .getAccountManager()
                .getCurrentUser()
                .getSpecifiedBootCountrys() != null && KaloApplication.getInstance()
                .getAppComponent()
                .getAccountManager()
                .getCurrentUser()
                .getSpecifiedBootCountrys()
                .contains(KaloApplication.getInstance().getAppComponent().getAccountManager().getCurrentUser().getUserCountry()))
        {
            if (!AppPreferences.isRewardWalletTutorialState())
            {
                EventTracker.trackEvent(getContext(), TrackEvent.wallet_tutorial_show, null);
                startWelcomeAnimation();

            }
            else if (!AppPreferences.isCheckEverydayRegisterState()
                    && this.checkInStatus != null
                    && !this.checkInStatus.isCheckedInToday()
                    && this.checkInStatus.getConsecutiveCheckedInDays() == 0)
            {
                AppPreferences.setCheckEverydayRegisterState();
                floatingIcon.postDelayed(() -> animateFloatingIcon(), 500);
            }
        }
        else
        {

            if (!AppPreferences.isCheckEverydayRegisterState()
                    && this.checkInStatus != null
                    && !this.checkInStatus.isCheckedInToday()
                    && this.checkInStatus.getConsecutiveCheckedInDays() == 0)
            {
                AppPreferences.setCheckEverydayRegisterState();
                floatingIcon.postDelayed(() -> animateFloatingIcon(), 500);
            }
        }
    }

    public void onTopRewardClick()
    {

    }

    @Override
    public String getFragmentName()
    {
        return TAG;
    }

}
