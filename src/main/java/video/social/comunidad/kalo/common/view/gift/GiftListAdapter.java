/*
 * Shows gifts in a list, with an icon, a gradient-colored name, a token price and a badge for
 * each. A row tap becomes either a login request or a gift-click callback to the registered
 * listener. Selection state lives in the GiftItem objects themselves: selectGift and freezeAll
 * change the shared list, and the caller must then notify the adapter so onBindViewHolder redraws.
 * When a bound item has its progress flag set, a ring fills to 100 while the row pulses, and the
 * animation's end handler clears that flag again.
 */
package video.social.comunidad.kalo.common.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import video.social.comunidad.kalo.KaloApplication;
import app.ui.dimens.DensityUtils;
import video.social.comunidad.kalo.core.SignupScene;
import video.social.comunidad.kalo.retrofit.schema.GiftItem;
import video.social.comunidad.kalo.retrofit.schema.Video;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {
    private Context context;
    /**
     * Held by reference, so selectGift and freezeAll change the same GiftItem objects the caller
     * passed in.
     */
    private List<GiftItem> gifts;

    /**
     * Null until setOnGiftClickListener is called. Without a listener a tap still requests login
     * or is tracked, but nothing is reported.
     */
    private GiftListAdapter.OnGiftClickListener listener = null;

    public GiftListAdapter(Context context, List<GiftItem> gifts, Video video) {
        this.context = context;
        this.gifts = gifts;
    }

    public void setOnGiftClickListener(GiftListAdapter.OnGiftClickListener onGiftClickListener) {
        listener = onGiftClickListener;
    }

    /**
     * Matches by name. A gift that is already showing progress restarts its ring from 30;
     * otherwise it starts from 0. Every gift with another name has its progress hidden and reset.
     */
    public void selectGift(GiftItem gift) {
        for (int i = 0; i < gifts.size(); ++i) {
            if (gift.getName().equals(gifts.get(i).getName())) {
                // Example: the first tap on gift A sets progress 0 with the flag on. A second tap
                // before the animation ends finds the flag still on and sets 30, which
                // showProgressAnimation fills over 1600 ms instead of 2400 ms.
                if (gifts.get(i).getShowProgress()) {
                    gifts.get(i).setCurrentProgress(30);
                } else {
                    gifts.get(i).setCurrentProgress(0);
                    gifts.get(i).setShowProgress(true);
                }
            } else {
                gifts.get(i).setShowProgress(false);
                gifts.get(i).setCurrentProgress(0);
            }
        }
    }

    /**
     * With extend, the span tiles a vertical gradient and the width argument (-1) is unused.
     * Without it, a horizontal gradient with the colors swapped spans 12sp per character, e.g. a
     * 5-letter name at 3 px per sp gives 5 × 36 = 180 px.
     */
    private SpannableStringBuilder buildGradientText(String text, boolean extend) {
        SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(text));
        builder.setSpan(extend ? new GradientSpan(
                Color.parseColor("#F58930"),
                Color.parseColor("#F90A8B"),
                extend, -1) :
                new GradientSpan(
                        Color.parseColor("#F90A8B"),
                        Color.parseColor("#F58930"),
                        extend,
                        DensityUtils.spToPx(context, 12) * text.length()), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /*
      Animates the progress ring from the item's current progress up to 100
      while pulsing its container; the item's progress state is reset when it ends.
     */
    private void showProgressAnimation(GiftViewHolder holder, GiftItem item) {
        holder.progressContainer.setVisibility(View.VISIBLE);
        // Listeners are removed before cancel because cancelling fires onAnimationEnd. That would
        // reset the progress state selectGift just set and hide the container made visible above.
        if (holder.animatorSet != null) {
            holder.animatorSet.removeAllListeners();
            holder.animatorSet.cancel();
        }
        holder.animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.progressView,
                "percentage", item.getCurrentProgress(), 100);
        // A resumed ring (progress above 0, such as selectGift's 30) fills in 1600 ms; a ring
        // starting from empty takes 2400 ms.
        if (item.getCurrentProgress() > 0) {
            anim1.setDuration(1600);
        } else {
            anim1.setDuration(2400);
        }
        holder.animatorSet.play(anim1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(holder.progressContainer,
                "scaleX", 1f, 1.1f);
        anim2.setDuration(400);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        // Repeats follow the fill time, 1600 / 400 = 4 or 2400 / 400 = 6. With REVERSE the pulse
        // lasts 400 × (4 + 1) = 2000 ms against a 1600 ms fill, so the set and its end handler
        // finish after the last pulse.
        anim2.setRepeatCount((int) (anim1.getDuration() / 400));
        holder.animatorSet.play(anim2);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(holder.progressContainer,
                "scaleY", 1f, 1.1f);
        anim3.setDuration(400);
        anim3.setRepeatMode(ValueAnimator.REVERSE);
        anim3.setRepeatCount((int) (anim1.getDuration() / 400));
        holder.animatorSet.play(anim3);
        // Set on the AnimatorSet, the interpolator applies to all three children, so the
        // percentage grows at a steady rate.
        holder.animatorSet.setInterpolator(new LinearInterpolator());
        holder.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                item.setCurrentProgress(0);
                item.setShowProgress(false);
                holder.progressContainer.setVisibility(View.INVISIBLE);
            }
        });
        holder.animatorSet.start();
    }


    /**
     * Only flags the items; the caller must call notifyDataSetChanged itself.
     */
    public void freezeAll(String toastMessage) {
        for (int i = 0; i < gifts.size(); ++i) {
            gifts.get(i).setFrozen(true);
            gifts.get(i).setToastMessage(toastMessage);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing.
        return gifts == null ? 0 : gifts.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        GiftItem gift = gifts.get(position);
        holder.icon.setImageURI(gift.getImageLink());

        holder.nameText.setText(gift.getName());
        // The price is cut to a whole number for display, e.g. 2.5 shows as 2 followed by the
        // token label.
        holder.tokenText.setText(gift.getKaloToken().intValue() + " " + context.getResources().getString(R.string.fan_token));

        // Update the multiplier badge.
        if (gift.getAmount() <= 9) {
            // Amounts up to 9 shift the badge 12dp left; larger amounts leave it at its layout
            // position.
            holder.badgeLayout.setTranslationX(-DensityUtils.dpToPx(context, 12));
        } else {
            holder.badgeLayout.setTranslationX(0);
        }
        // Overwrites the plain name set above with the gradient version.
        holder.nameText.setText(buildGradientText(gift.getName(), false));

        // Holders are recycled, so a holder may still be running another item's animation. In the
        // else branch, cancel without removing listeners still fires that earlier end handler,
        // which resets the earlier item and hides the container.
        if (gift.getShowProgress()) {
            showProgressAnimation(holder, gift);
        } else {
            if (holder.animatorSet != null) {
                holder.animatorSet.cancel();
            }
            holder.progressContainer.setVisibility(View.INVISIBLE);
        }
        // A logged-out tap starts a login and reports onLoginRequired instead of a gift click.
        holder.itemView.setOnClickListener(v -> {
            if (!KaloApplication.getInstance().getManagers().getAccountManager()
                    .isLoggedIn()) {
                KaloApplication.getInstance().getManagers().getLoginManager().requestLogin(
                        holder.itemView.getContext(), SignupScene.FROM_GIFT,
                        response -> null);
                if (listener != null) {
                    listener.onLoginRequired();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (listener != null) {
                listener.onGiftClick(gift, "normal");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Create a new view (invoked by the layout manager)
    @SuppressLint("InflateParams")
    @Override
    public GiftListAdapter.GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gift, null);
        return new GiftListAdapter.GiftViewHolder(view);
    }


    /**
     * Looks up the row's child views once per holder. animatorSet starts null and is created by
     * showProgressAnimation.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView icon;
        TextView nameText;
        TextView priceText;
        TextView tokenText;
        TextView tagText;
        LinearLayout badgeLayout;
        ConstraintLayout progressContainer;
        CirclePercentView progressView;
        AnimatorSet animatorSet;

        public GiftViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.gift_icon);
            nameText = view.findViewById(R.id.tvGiftName);
            priceText = view.findViewById(R.id.tvLable);
            tokenText = view.findViewById(R.id.tvBalanceValue);
            tagText = view.findViewById(R.id.tvTag);
            badgeLayout = view.findViewById(R.id.badgeLayout);
            progressView = view.findViewById(R.id.progressview);
            progressContainer = view.findViewById(R.id.progressContainer);
        }
    }

    /**
     * This adapter always passes "normal" as the path. onLoginRequired comes after a login request
     * has already been started for the tap.
     */
    public interface OnGiftClickListener {
        void onGiftClick(GiftItem giftItem, String path);

        void onLoginRequired();
    }
}
