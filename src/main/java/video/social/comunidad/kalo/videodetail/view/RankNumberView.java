/*
 * Frame that inflates rank_number_view and shows a rank string in its inner text view, shrinking
 * the font as the string gets longer.
 */
package video.social.comunidad.kalo.videodetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import video.social.comunidad.kalo.videodetail_module.R;

public class RankNumberView extends FrameLayout {

    private TextView textView;

    public RankNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.rank_number_view, this);

        textView = findViewById(R.id.tv);
    }

    public void setTxt(String txt){
        // Size steps down with length: 24sp for 1 character, 20sp for 2, 16sp for 3 and 12sp for
        // 4. An empty string or one of 5 or more characters gets 10sp, so "128" gets 16sp. A null
        // string throws before any text is set.
        if(txt.length() == 1){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        }else if(txt.length() == 2){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }else if(txt.length() == 3){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }else if(txt.length() == 4){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        }
        textView.setText(txt);
    }

}
