/*
 * Builds one daily item cell by inflating daily_info_item into itself and offering setters for its
 * number, day label and visual state. Callers create it with a Context, then set the number, label
 * and type. setType changes only what its case touches and resets nothing, so two calls combine
 * their effects.
 */
package video.social.comunidad.kalo.rewards.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jetbrains.anko.DimensionsKt;

import video.social.comunidad.kalo.R;

public class Day7View extends LinearLayout {

    public Day7View(Context context) {
        super(context);
        init(context);
    }

    private ImageView iconReady;
    private ImageView iconChecked;
    private ImageView iconBadge;
    private TextView numText;
    private TextView txtDay;
    private Context context;

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below find them; each id must exist in the layout or later setters fail with
        // NullPointerException.
        View view = LayoutInflater.from(context).inflate(R.layout.daily_info_item, this);
        this.iconReady = view.findViewById(R.id.img_ready);
        this.iconBadge = view.findViewById(R.id.img_badge);

        this.iconChecked = view.findViewById(R.id.img_checked);
        this.numText = view.findViewById(R.id.text_num);
        this.txtDay = view.findViewById(R.id.txt_day);

        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setNum(int num) {
        // Concatenating with an empty string turns the int into its decimal text, so 5 shows as
        // "5".
        this.numText.setText(num + "");
    }

    public void setTxtDay(String txtDay) {
        this.txtDay.setText(txtDay);
    }

    /**
     * Type 2, and any type outside 0 to 3, changes nothing.
     */
    public void setType(int type) {
        switch (type) {
            case 0: //已领取
                // Type 0 shows the checked icon and greys the day label.
                this.iconChecked.setVisibility(View.VISIBLE);
                txtDay.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case 1:
                // Type 1 swaps the ready icon's image for a grey background.
                this.iconReady.setImageResource(R.drawable.img_bg_gray);
                break;
            case 2:
                break;
            case 3://7天奖励
                // Type 3 sizes the badge 27 by 20 dip, centred horizontally with a 4 dip top
                // margin; using RelativeLayout params requires the badge's parent in
                // daily_info_item to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimensionsKt.dip(getContext(), 27), DimensionsKt.dip(getContext(), 20));//确定图片的宽高
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.topMargin = DimensionsKt.dip(getContext(), 4);
                this.iconBadge.setLayoutParams(lp);
                this.iconBadge.setImageResource(R.drawable.ic_rank_badge_loud);
                break;
        }
    }

}
