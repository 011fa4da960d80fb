/*
 * TextView that, when drawing, cuts its text at the visible end of the last allowed line. It ends
 * the text with "..." unless the kept part contains a line break. The cut text replaces the view's
 * text through setText before the normal draw runs. Nothing is cut when the workaround is disabled
 * or below API 16, where getMaxLines is unavailable.
 */
package video.social.comunidad.kalo.videodetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {

    private static final int MIN_ELLIPSIS_LENGTH = 3; // "..." = 3

    private SpannableStringBuilder ellipsizedText;
    /**
     * volatile, so a value set from another thread is seen by the next draw.
     */
    private volatile boolean ellipsizeEnabled = true;

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(ellipsizeEnabled&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
            Layout layout = getLayout();
            if (layout.getLineCount() >= getMaxLines()) {
                CharSequence originalText = getText();

                // Offset just past the visible text of line maxLines - 1. For example, with 2
                // lines where the second ends at 40 in a 60-character text, 37 characters plus
                // "..." are kept.
                int maxLineEnd = layout.getLineVisibleEnd(getMaxLines()-1);
                // At least three characters are needed to make room for the dots. A text no longer
                // than the cut point is left as it is.
                if ((maxLineEnd >= MIN_ELLIPSIS_LENGTH)&&originalText.length()>maxLineEnd) {
                    if(ellipsizedText==null)
                        ellipsizedText = new SpannableStringBuilder();
                    else
                        ellipsizedText.clear();
                    if(originalText instanceof String) {
                        if(((String)originalText).substring(0,maxLineEnd).contains("\n")){
                            ellipsizedText
                                    .append(originalText.subSequence(0, maxLineEnd));
                        } else {
                            ellipsizedText
                                    .append(originalText.subSequence(0, maxLineEnd - MIN_ELLIPSIS_LENGTH))
                                    .append("...");
                        }
                    } else {
                        if(originalText.toString().substring(0,maxLineEnd).contains("\n")){
                            ellipsizedText
                                    .append(originalText.subSequence(0, maxLineEnd));
                        } else {
                            ellipsizedText
                                    .append(originalText.subSequence(0, maxLineEnd - MIN_ELLIPSIS_LENGTH))
                                    .append("...");
                        }

                    }
                    setText(ellipsizedText);
                }
            }
        }
        super.onDraw(canvas);
    }

    public void setEnableEllipsizeWorkaround(boolean ellipsizeEnabled) {
        this.ellipsizeEnabled = ellipsizeEnabled;
    }
}
