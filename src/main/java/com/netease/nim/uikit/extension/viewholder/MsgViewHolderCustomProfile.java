/*
 * Renders a chat message that shares a user profile as a card with an avatar, a name, a bio, a KOL
 * badge and a row of label chips, and opens that profile when tapped. inflateContentView caches
 * the views from msg_custom_profile. bindContentView picks flat attachment fields or a nested
 * KaloUser and feeds them to two helpers. bindUserInfo fills the header and click handler.
 * bindUserLabel rebuilds the FlowLayout of chips (gender, age, location, constellation), each made
 * by getTextView, and then sizes the layout's height through FlowLayoutSizer.
 */
package com.netease.nim.uikit.extension.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.business.session.tracker.ImTrackerEvent;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.extension.msg.ProfileAttrachment;
import com.netease.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import video.social.comunidad.kalo.core.DeepLinkNavigator;
import video.social.comunidad.kalo.core.service.ProfileLocation;
import video.social.comunidad.kalo.core.widget.FlowLayout;
import video.social.comunidad.kalo.nim.ui.helper.FlowLayoutSizer;
import video.social.comunidad.kalo.retrofit.schema.KaloUser;

@Keep
public class MsgViewHolderCustomProfile extends MsgViewHolderBase {

    private SimpleDraweeView ivAvator;
    private TextView tvName;
    private TextView tvBio;
    private ImageView ivKol;
    private FlowLayout flowlayout;
    private ConstraintLayout container;


    /**
     * Gender codes compared against the int gender value; any other value, such as 0, yields no
     * gender chip.
     */
    private final static int MALE = 1;
    private final static int FEMAL = 2;
    private final static int NON_BINARY = 3;

    public MsgViewHolderCustomProfile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_custom_profile;
    }

    @Override
    public void inflateContentView() {
        ivAvator = (SimpleDraweeView) findViewById(R.id.iv_profile_avator);
        tvName = (TextView) findViewById(R.id.tv_profile_name);
        tvBio = (TextView) findViewById(R.id.tv_profile_bio);
        ivKol = (ImageView) findViewById(R.id.iv_profile_kalo);
        flowlayout = (FlowLayout) findViewById(R.id.flowlayout);
        container = (ConstraintLayout) findViewById(R.id.msg_container);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null || !(message.getAttachment() instanceof ProfileAttrachment)) {
            return;
        }
        ProfileAttrachment attachment = (ProfileAttrachment) message.getAttachment();
        // A non-empty avatar selects the flat attachment fields, where the KOL flag is the integer
        // iskol compared with 1. Otherwise the nested KaloUser supplies the same data. Both paths
        // call bindUserInfo before bindUserLabel, and with neither source nothing is rebound.
        if (!TextUtils.isEmpty(attachment.getAvator())) {
            bindUserInfo(attachment.getUserHash(), attachment.getAvator(), attachment.getName(), attachment.getBio(), attachment.getIskol() == 1, attachment.getKaloLevel());
            bindUserLabel(attachment.getGender(), attachment.getAge(), attachment.getCountry(), attachment.getCity(), attachment.getConstellation());
        } else if (attachment.getProfile() != null) {
            final KaloUser profile = attachment.getProfile();
            bindUserInfo(profile.getUserHash(), profile.getProfileUrl(), profile.getUserName(), profile.getBio(), profile.isKol(), profile.getKolLevel());
            bindUserLabel(profile.getGender(), profile.getAge(), profile.getCountry(), profile.getCity(), profile.getConstellation());
        }
    }

    private void bindUserInfo(final String userHash,
                              final String avatorUrl,
                              final String name,
                              final String bio,
                              final boolean isKol,
                              int kaloLevel) {
        ivAvator.setImageURI(avatorUrl);
        tvName.setText(name);
        // An empty or null bio shows the profile_bio string resource instead of leaving blank
        // text.
        if (TextUtils.isEmpty(bio)) {
            tvBio.setText(tvBio.getContext().getString(R.string.profile_bio));
        } else {
            tvBio.setText(bio);
        }
        // Level 1 shows the certified icon and level 3 the official icon. Any other level, or a
        // non-KOL user, hides the badge, so a reused card drops an earlier badge.
        if (isKol) {
            if (kaloLevel == 1) {
                ivKol.setVisibility(View.VISIBLE);
                ivKol.setImageResource(R.drawable.ic_certified_kalo_identity);
            } else if (kaloLevel == 3) {
                ivKol.setVisibility(View.VISIBLE);
                ivKol.setImageResource(R.drawable.ic_kalo_official);
            } else {
                ivKol.setVisibility(View.GONE);
            }
        } else {
            ivKol.setVisibility(View.GONE);
        }
        // Records a "profile" IM click event, opens the captured user's profile with location im,
        // and reports the click to Sensors auto-tracking.
        container.setOnClickListener(view -> {
            ImTrackerEvent.INSTANCE.imMsgClick(context, "profile");
            DeepLinkNavigator.INSTANCE.openUserProfile(ivKol.getContext(), userHash, ProfileLocation.im);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Chips are added in a fixed order: gender, age, location, then constellation. Empty strings
     * add nothing.
     */
    private void bindUserLabel(int gender, String age, String country, String city, String constellation) {
        Context context = ivAvator.getContext();
        TextView tvGender = null;
        if (gender == MALE) {
            tvGender = getTextView(context, context.getString(R.string.male), R.drawable.ic_gender_male);
        } else if (gender == FEMAL) {
            tvGender = getTextView(context, context.getString(R.string.female), R.drawable.ic_gender_female);
        } else if (gender == NON_BINARY) {
            tvGender = getTextView(context, context.getString(R.string.non_binary), R.drawable.ic_gender_non);
        }

        // Clears the chips from any previous binding before adding new ones. Otherwise a reused
        // holder would accumulate labels.
        flowlayout.removeAllViews();
        if (tvGender != null) {
            flowlayout.addView(tvGender);
        }

        if (!TextUtils.isEmpty(age)) {
            flowlayout.addView(getTextView(context, age, 0));
        }

        // The location chip needs a city. With both present it reads city/country, for example
        // "Lima/Peru". A country without a city adds no chip.
        if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(country)) {
                flowlayout.addView(getTextView(context, city + '/' + country, 0));
            } else {
                flowlayout.addView(getTextView(context, city, 0));
            }
        }

        // The constellation chip is added only while fewer than three chips exist. For example,
        // with gender, age and city already shown, the count is 3 and the constellation is
        // skipped; with only age shown, it is added.
        if (!TextUtils.isEmpty(constellation) && flowlayout.getChildCount() < 3) {
            flowlayout.addView(getTextView(context, constellation, getConstellationRes(constellation)));
        }


        // With no chips, the layout is hidden. Otherwise it is shown, and its height comes from
        // FlowLayoutSizer given 187dp converted to pixels; the width argument is -1, the value of
        // LayoutParams.MATCH_PARENT.
        if (flowlayout.getChildCount() == 0) {
            flowlayout.setVisibility(View.GONE);
        } else {
            flowlayout.setVisibility(View.VISIBLE);
            int layoutHeight = dp2px(context, 187);
            setLayoutParams(-1, FlowLayoutSizer.INSTANCE.calculateHeight(flowlayout, layoutHeight), flowlayout);
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating. For example,
     * density 2.75 and 187dp give 514.25, which becomes 514, and 2dp gives 5.5, which becomes 5.
     */
    private int dp2px(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dpValue);
    }

    /**
     * Matches the exact Spanish sign name, including accents, to an icon. Any other text returns
     * 0, which getTextView treats as "no icon", so the chip still shows its text.
     */
    private int getConstellationRes(String constellationName) {
        switch (constellationName) {
            case "Acuario":
                return R.drawable.acuario;
            case "Piscis":
                return R.drawable.piscis;
            case "Aries":
                return R.drawable.aries;
            case "Tauro":
                return R.drawable.tauro;
            case "Géminis":
                return R.drawable.geminis;
            case "Cáncer":
                return R.drawable.cancer;
            case "Leo":
                return R.drawable.leo;
            case "Virgo":
                return R.drawable.virgo;
            case "Libra":
                return R.drawable.libra;
            case "Escorpio":
                return R.drawable.escorpio;
            case "Sagitario":
                return R.drawable.sagitario;
            case "Capricornio":
                return R.drawable.capricornio;
            default:
                return 0;
        }
    }

    /**
     * Builds one chip: 2dp margins on all sides, 7dp horizontal and 4dp vertical padding, 10sp
     * text on a single line capped at 14 ems with an ellipsis at the end, over the label
     * background shape.
     */
    private TextView getTextView(Context context, String text, int iconRes) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//布局大小
        int margin = dp2px(context, 2);
        params.setMargins(margin, margin, margin, margin);

        TextView tv = new TextView(context);
        int padding = dp2px(context, 4);
        int paddingLR = dp2px(context, 7);
        tv.setPadding(paddingLR, padding, paddingLR, padding);
        tv.setBackgroundResource(R.drawable.shape_msg_profile_label_bg);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#B7DCFF"));
        tv.setTextSize(10);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setMaxEms(14);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        if (iconRes != 0) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its intrinsic width and height before being placed on the left, 4dp from the
            // text.
            Drawable drawable = context.getResources().getDrawable(iconRes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
            tv.setCompoundDrawablePadding(dp2px(context, 4));
        }
        tv.setLayoutParams(params);
        return tv;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

}
