/*
 * Runs the gift panel shown over a video: a three-column gift grid, the viewer's token balance, a
 * top-three supporters strip and up to two combo banners. A tap reported by GiftListAdapter goes
 * through onGiftClick, which may start a banner and highlight the gift, then is pushed into
 * giftClickSubject. The subscriber checks and deducts the local balance and calls postTip. A
 * successful tip refreshes the balance, shows the send-success strip and posts events; a failure
 * restores the balance and can freeze every gift. showGifts must run before any tap, since it sets
 * video and the adapter the click path uses.
 */
package video.social.comunidad.kalo.common.view.gift;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import analytics.tracking.TrackEvent;
import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.common.EventTracker;
import video.social.comunidad.kalo.common.event.CommentTipEvent;
import video.social.comunidad.kalo.common.event.GiftSentEvent;
import video.social.comunidad.kalo.common.helper.LanguageUtils;
import app.ui.dimens.DensityUtils;
import video.social.comunidad.kalo.core.service.VideoLocation;
import video.social.comunidad.kalo.network.api.KaloServiceApi;
import video.social.comunidad.kalo.retrofit.request.TipLIst123Request;
import video.social.comunidad.kalo.retrofit.schema.Comment;
import video.social.comunidad.kalo.retrofit.schema.GiftItem;
import video.social.comunidad.kalo.retrofit.schema.Video;
import video.social.comunidad.kalo.rxhelpers.RxExtensionsKt;
import video.social.comunidad.kalo.tutorial.NetworkUtils;
import video.social.comunidad.kalo.tutorial.ToastUtils;
import video.social.comunidad.kalo.videodetail.view.KaloRanksDialogFragment;
import video.social.comunidad.kalo.videodetail.widget.KaloTop123ViewNew;

public class KaloGiftSendLayout extends FrameLayout implements GiftListAdapter.OnGiftClickListener {

    private RecyclerView giftRecycler;
    private ProgressBar loadingBar;
    private TextView balanceText;
    private KaloTop123ViewNew top123View;
    private ImageView floatingIcon;
    private RelativeLayout shadowContainer;
    private RelativeLayout overlayLayout;
    private ConstraintLayout giftPanel;
    private RelativeLayout blankLayout;
    /**
     * Two banner slots, null when empty. sendGift fills them, and each banner's finish callback
     * empties its slot.
     */
    private KaloGiftSendExhibitionLayout leftExhibition;
    private KaloGiftSendExhibitionLayout rightExhibition;

    private FrameLayout sendSuccessLayout;
    private TextView tipText;

    /**
     * Whole tokens only. It is deducted locally before the request so quick repeated taps see the
     * lowered value, then replaced by refreshBalance once the server answers.
     */
    private int balance = 0;

    public interface OnGiftSendSuccessListener {
        void onSuccess();
    }

    private GiftListAdapter giftAdapter;
    private Video video;


    private View.OnClickListener blackListClickListener = null;

    private CompositeDisposable disposables = new CompositeDisposable();

    private View.OnClickListener giftCommentsClickListener = null;

    protected KaloServiceApi dataRepository =
            KaloApplication.getInstance().getServiceApi();

    /**
     * Taps go through this subject so the balance check, deduction and request happen on the main
     * thread in tap order.
     */
    private final PublishSubject<GiftItem> giftClickSubject = PublishSubject.create();

    private Disposable giftClickDisposable;

    private OnGiftSendSuccessListener successListener = null;

    /**
     * Set from a 40303 error and kept afterwards; once set, it is the toast for every frozen gift.
     */
    private String errorMessage = "";

    /**
     * Passed to the ranking dialog and to send-gift tracking; stays unknown until setVideoLocation
     * is called.
     */
    private VideoLocation location = VideoLocation.unknown;

    public KaloGiftSendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_gift_send_layout_1, this);
        giftRecycler = findViewById(R.id.giftRecycler);
        loadingBar = findViewById(R.id.pbLoading);
        balanceText = findViewById(R.id.tvBalanceValue);
        floatingIcon = findViewById(R.id.floatingIcon);
        shadowContainer = findViewById(R.id.rl_ranking_purse);
        top123View = findViewById(R.id.top_users_view);
        giftPanel = findViewById(R.id.layout_gift_panel);
        overlayLayout = findViewById(R.id.outsideLayout);
        // A tap outside the panel hides the whole layout, then notifies the owner.
        overlayLayout.setOnClickListener((v) -> {
            setVisibility(GONE);
            if (blackListClickListener != null) {
                blackListClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        giftPanel.setOnClickListener((v) -> {
            if (blackListClickListener != null) {
                blackListClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        top123View.setOnClickListener((v) -> {
            if (blackListClickListener != null) {
                blackListClickListener.onClick(v);
            }
            Map<String, Object> props = new HashMap<>();
            props.put("path", "gift");
            EventTracker.trackEvent(top123View.getContext(), TrackEvent.click_gift_ranking, props);
            KaloRanksDialogFragment.Companion.show(top123View.getContext(), video, location, "gift");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        blankLayout = findViewById(R.id.ll_gift_listview_blank_bg);
        // a null listener still makes the view clickable, so clicks don't pass through
        blankLayout.setOnClickListener(null);

        sendSuccessLayout = findViewById(R.id.flayout_gift_send_success);
        tipText = findViewById(R.id.tvTip);
        tipText.setText(Html.fromHtml(getResources().getString(R.string.send_tip_tips)));
        sendSuccessLayout.setVisibility(INVISIBLE);
        sendSuccessLayout.setOnClickListener((v) -> {
            if (blackListClickListener != null) {
                blackListClickListener.onClick(v);
            }
            EventTracker.trackGiftCommentsClick(getContext());
            if (giftCommentsClickListener != null) {
                giftCommentsClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        int shadow = DensityUtils.dpToPx(getContext(), 2);
        ShadowProperty ab = new ShadowProperty();
        ab.setShadowColor(0x33000000);
        ab.setShadowDy(0x00000000);

        ab.setShadowRadius(shadow);

        ShadowViewDrawable shadowDrawable = new ShadowViewDrawable(ab,
                Color.WHITE, shadow * 10, shadow * 10);
        ViewCompat.setBackground(shadowContainer, shadowDrawable);
        ViewCompat.setLayerType(shadowContainer, View.LAYER_TYPE_SOFTWARE, null);


        // Subscribed once from the constructor. onAttachedToWindow resubscribes only after a
        // detach has disposed it.
        subscribeGiftClicks();
    }

    private void subscribeGiftClicks() {
        giftClickDisposable = giftClickSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gift -> {
                    // onGiftClick pushes any unfrozen gift, even one its own check rejected, so
                    // this is where a too-small balance turns into the not-enough-tokens toast.
                    if (balance < gift.getKaloToken()) {
                        EventTracker.trackTokenNotEnough(getContext());
                        ToastUtils.showToast(getContext(), getResources().getString(R.string.gift_tip_not_enough_token));
                    } else {
                        // The compound assignment casts back to int, so a fractional price is cut:
                        // 10 minus 2.5 leaves 7.
                        balance -= gift.getKaloToken();
                        balanceText.setText(String.valueOf(balance));
                        postTip(gift.getType(), gift.getKaloToken(), gift.getAmount(), video);
                    }
                });
        disposables.add(giftClickDisposable);
    }

    @SuppressLint("CheckResult")
    private void postTip(String type, Float amount, int number, Video video) {
        KaloApplication app = KaloApplication.getInstance();
        disposables.add(RxExtensionsKt.simpleSubscribeData(
                dataRepository.sendTip(video.getId(), app.getManagers().getAccountManager().getUserHash(), number, amount, type,
                        app.getManagers().getAccountManager().getUserHash()),
                (tip) -> {
                    refreshBalance();
                    onGiftSent(amount);
                    // An empty or missing comment list ends in the catch and is only logged; the
                    // balance refresh and success handling above have already run.
                    try {
                        Comment comment = tip.getCommentTips().get(0);
                        CommentTipEvent event = new CommentTipEvent(comment, true, amount);
                        EventBus.getDefault().post(event);
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                    return null;
                }, throwable -> {
                    // The local deduction made before sending is undone, then the server balance
                    // is fetched.
                    balance += amount;
                    balanceText.setText(String.valueOf(balance));
                    refreshBalance();
                    // Starts as the throwable's message and is replaced by the network-error text
                    // when the device is offline.
                    String msg = throwable.getMessage();
                    if (!NetworkUtils.INSTANCE.isConnected(giftRecycler.getContext())) {
                        msg = getResources().getString(R.string.network_error);
                    }
                    // Code 40303 freezes all gifts with the current message. It then swaps msg for
                    // the server's text in the device language, using English for any language
                    // other than English or Spanish, and keeps that text in errorMessage for later
                    // taps.
                    if (throwable != null && throwable.getErrorResponse() != null
                            && throwable.getErrorResponse().getCode() == 40303) {
                        giftAdapter.freezeAll(msg);
                        giftAdapter.notifyDataSetChanged();
                        String lang = LanguageUtils.getLanguage(getContext());
                        if (!lang.equals("en") && !lang.equals("es")) {
                            lang = "en";
                        }
                        msg = (String) throwable.getErrorResponse().getMessage()
                                .get(lang);

                        errorMessage = msg;
                    }
                    // If the server text has no entry for the chosen language, msg is null here
                    // and the generic fetch-failure text is shown.
                    if (msg == null) {
                        msg = getResources().getString(R.string.fail_to_fetch_data);
                    }
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    return null;
                }
        ));
    }

    /**
     * Called after the server accepts a tip. Posting the event is wrapped so an exception there
     * does not skip the listener call and the ranking update below.
     */
    public void onGiftSent(Float kaloTokens) {
        EventTracker.trackGiftSendSuccess(getContext());
        sendSuccessLayout.setVisibility(VISIBLE);

        try {
            EventBus.getDefault().post(new GiftSentEvent(video, kaloTokens));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (successListener != null) {
            successListener.onSuccess();
        }

        // Adds the tokens to the shown ranking locally, without fetching it again.
        top123View.addGiftTokens(kaloTokens);
    }

    /**
     * Stores the video that onGiftClick, postTip and the ranking dialog use, starts the top-three
     * fetch, and replaces the adapter with one over the new list.
     */
    public void showGifts(List<GiftItem> gifts, Video video) {
        this.video = video;
        fetchTop123(video);
        loadingBar.setVisibility(GONE);
        giftAdapter = new GiftListAdapter(getContext(), gifts, video);
        giftAdapter.setOnGiftClickListener(this);
        giftRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        giftRecycler.setAdapter(giftAdapter);
    }


    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    public void refreshBalance() {
        KaloApplication.getInstance()
                .getManagers()
                .getBalanceManager()
                .fetchBalance(kaloBalance -> {
                    // balance keeps the whole-number part, or 0 when the server sends none. The
                    // text shows the value as returned.
                    balance = kaloBalance.getKaloToken() != null ?
                            kaloBalance.getKaloToken().intValue() : 0;
                    balanceText.setText(String.valueOf(kaloBalance.getKaloToken()));
                    return null;
                }, throwable -> {
                    // On failure the text shows "--" but balance keeps its last value, so taps are
                    // still checked against it.
                    balanceText.setText("--");
                    return null;
                });
    }

    @Override
    public void onLoginRequired() {
        if (blackListClickListener != null) {
            // The owner learns of the login request through the same outside-tap listener, with
            // overlayLayout as the view.
            blackListClickListener.onClick(overlayLayout);
        }
    }

    @Override
    public void onGiftClick(GiftItem gift, String path) {
        if (gift == null) {
            return;
        }

        // Needs video to be set, so showGifts must have run. Tipping one's own video stops here
        // with a toast.
        if (KaloApplication.getInstance().getManagers().getAccountManager().getUserHash()
                .equals(video.getUserHash())) {
            Toast.makeText(getContext(), getResources().getString(R.string.toast_gift_own), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only an unfrozen gift within balance while online starts the banner and the selection
        // ring. The subject push below happens for any unfrozen gift and leaves the final balance
        // check to the subscriber.
        if (!gift.isFrozen()) {
            if (balance >= gift.getKaloToken()) {
                if (NetworkUtils.INSTANCE.isConnected(giftRecycler.getContext())) {
                    sendGift(gift, video, path);
                    giftAdapter.selectGift(gift);
                    giftAdapter.notifyDataSetChanged();
                }
            }
        }

        if (!gift.isFrozen()) {
            giftClickSubject.onNext(gift);
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(gift.getToastMessage())) {
              Toast.makeText(getContext(), gift.getToastMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only shows the combo banner and records tracking; the tip itself is sent by postTip from the
     * subscriber. Logged-out users return early without tracking.
     */
    private void sendGift(GiftItem gift, Video video, String path) {
        if (!KaloApplication.getInstance().getManagers().getAccountManager().isLoggedIn()) {
            return;
        }

        boolean inExhibitionLayout = false;
        // Example: left shows A and right is empty. Tapping B matches neither slot, and the
        // replace branch fails because right is null, so B gets a new right banner. After that,
        // tapping C replaces the left banner, while tapping A or B counts a combo.
        if (leftExhibition != null || rightExhibition != null) {
            if (leftExhibition != null && leftExhibition.isSameGift(gift.getName())) {
                // increase amount for left exhibition
                leftExhibition.onComboHit();
                inExhibitionLayout = true;
            } else if (rightExhibition != null && rightExhibition.isSameGift(gift.getName())) {
                // increase amount for right exhibition
                rightExhibition.onComboHit();
                inExhibitionLayout = true;
            } else if ((leftExhibition != null && !leftExhibition.isSameGift(gift.getName()))
                    && (rightExhibition != null && !rightExhibition.isSameGift(gift.getName()))) {
                // disappear left exhibition
                leftExhibition.cancelAnimation();
                overlayLayout.removeView(leftExhibition);
                leftExhibition = null;
                leftExhibition = createLeftExhibition(gift);
                overlayLayout.addView(leftExhibition);
                leftExhibition.slideIn();
            } else if (leftExhibition == null) {
                // left exhibition doesn't exist
                leftExhibition = createLeftExhibition(gift);
                overlayLayout.addView(leftExhibition);
                leftExhibition.slideIn();
            } else if (rightExhibition == null) {
                // rightExhibition exhibition doesn't exist
                rightExhibition = createRightExhibition(gift);
                overlayLayout.addView(rightExhibition);
                rightExhibition.slideIn();
            }
        } else {
            leftExhibition = createLeftExhibition(gift);
            overlayLayout.addView(leftExhibition);
            leftExhibition.slideIn();
        }
        // inExhibitionLayout is true only when the tap added a combo to an existing banner.
        EventTracker.trackSendGift(getContext(), gift.getType(), gift.getKaloToken(), inExhibitionLayout, video, location, path);
    }

    /**
     * Position 0 sits at the bottom-left and position 1 is raised 65dp above it. Each banner
     * starts shifted 240dp to the left, from where slideIn moves it. It reads the current user's
     * avatar and name, so a logged-in user is required.
     */
    public KaloGiftSendExhibitionLayout createExhibition(GiftItem gift, int position) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        if (position == 1) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 65);
        }
        KaloGiftSendExhibitionLayout exhibition = new KaloGiftSendExhibitionLayout(getContext());
        exhibition.setLayoutParams(layoutParams);
        exhibition.setTranslationX(-DensityUtils.dpToPx(getContext(), 240));
        exhibition.setPosition(position);
        exhibition.setGiftInfo(
                KaloApplication.getInstance().getManagers().getAccountManager().getCurrentUser().getProfileUrl(),
                KaloApplication.getInstance().getManagers().getAccountManager().getCurrentUser().getUserName(),
                gift.getName(), gift.getImageLink()
        );
        return exhibition;
    }

    public KaloGiftSendExhibitionLayout createLeftExhibition(GiftItem gift) {
        KaloGiftSendExhibitionLayout exhibition = createExhibition(gift, 0);
        // On finish the left slot is emptied, so the next gift that matches neither slot can take
        // it.
        exhibition.setAnimationListener(new KaloGiftSendExhibitionLayout.AnimationListener() {
            @Override
            public void onFinished(KaloGiftSendExhibitionLayout layout) {
                overlayLayout.removeView(leftExhibition);
                leftExhibition = null;
                exhibition.cancelAnimation();
            }
        });
        return exhibition;
    }

    public KaloGiftSendExhibitionLayout createRightExhibition(GiftItem gift) {
        KaloGiftSendExhibitionLayout exhibition = createExhibition(gift, 1);
        exhibition.setAnimationListener(new KaloGiftSendExhibitionLayout.AnimationListener() {
            @Override
            public void onFinished(KaloGiftSendExhibitionLayout layout) {
                overlayLayout.removeView(rightExhibition);
                rightExhibition = null;
                exhibition.cancelAnimation();
            }
        });
        return exhibition;
    }

    /**
     * Failures are ignored and a null list leaves the strip unchanged, so it becomes visible only
     * once a list arrives.
     */
    public void fetchTop123(Video video) {
        Timber.d("fetchTop123: video_id=%d", video.getId());
        TipLIst123Request tipListReq = new TipLIst123Request(
                KaloApplication.getInstance().getManagers().getAccountManager().getUserHash(),
                video.getId());
        disposables.add(RxExtensionsKt.simpleSubscribeData(dataRepository
                        .fetchTipList123(tipListReq),
                userList -> {
                    if (userList != null) {
                        top123View.setVisibility(View.VISIBLE);
                        top123View.setTopUsers(userList);
                    }
                    return null;
                }, throwable -> {
                    return null;
                }));
    }

    public void showIconAnimation() {
        floatingIcon.setVisibility(View.VISIBLE);
        // One run plus two repeats of 2500 ms makes 7500 ms, the same as the delay before the icon
        // is hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatingIcon, "translationY", -30, 30, -30);
        animator.setDuration(2500);
        animator.setRepeatCount(2);
        animator.start();
        RxExtensionsKt.runAfterDelay(7500, TimeUnit.MILLISECONDS, () -> {
            floatingIcon.setVisibility(GONE);
            return null;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (giftClickDisposable == null || giftClickDisposable.isDisposed()) {
            subscribeGiftClicks();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes pending tip and ranking requests and the click subscription but keeps the
        // composite usable, which lets onAttachedToWindow resubscribe.
        disposables.clear();
    }

    /**
     * Sets the local balance without asking the server; the next tap is checked against this
     * value.
     */
    public void setBalance(int balance) {
        this.balance = balance;
        balanceText.setText(String.valueOf(balance));
    }

    public void setOnClickBlackListener(OnClickListener onClickBlackListener) {
        blackListClickListener = onClickBlackListener;
    }

    public void setOnClickGiftCommentsListener(OnClickListener onClickGiftCommentsListener) {
        this.giftCommentsClickListener = onClickGiftCommentsListener;
    }

    public void setOnGiftSendSuccessListener(OnGiftSendSuccessListener listener) {
        successListener = listener;
    }

    public void setVideoLocation(VideoLocation loc) {
        location = loc;
    }
}
