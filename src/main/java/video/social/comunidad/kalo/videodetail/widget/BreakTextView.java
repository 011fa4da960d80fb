/*
 * TextView that rewraps its own text, inserting line breaks wherever a line would exceed the width
 * inside the padding; each character is measured with the view's paint. Wrapping runs in onMeasure
 * once the view has a size. The result replaces the text, and any spans are moved to their new
 * offsets. When a break falls after two characters in the 'A'..'z' range, the last of them moves
 * to the new line behind a hyphen.
 */
package video.social.comunidad.kalo.videodetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BreakTextView extends TextView {

    private boolean autoSplit = true;

    public BreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence splitText(TextView tv) {
        CharSequence text = tv.getText();

        String rawTextline = text.toString();

        Paint textPaint = tv.getPaint();
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Carriage returns are dropped and each paragraph is wrapped on its own. split discards
        // trailing empty strings.
        String []rawTexts=rawTextline.replaceAll("\r","").split("\n");

        StringBuilder sbNewText = new StringBuilder();
        for(String rawText : rawTexts) {
            if (textPaint.measureText(rawText) <= tvWidth) {
                // 不用拆分
                sbNewText.append(rawText);
            } else {
                // 拆分
                float lineWidth = 0; //表示目前的line寬度
                // Characters are added while the running width fits or the line is still empty; on
                // overflow a break is inserted and cnt steps back so the loop retries from there.
                for (int cnt = 0; cnt != rawText.length(); ++cnt) {
                    char ch = rawText.charAt(cnt);
                    lineWidth += textPaint.measureText(String.valueOf(ch));
                    // A character is always added to an empty line, even one wider than tvWidth,
                    // so the loop always advances.
                    if (lineWidth <= tvWidth || sbNewText.length() == 0
                            || sbNewText.charAt(sbNewText.length() - 1) == '\n') {
                        sbNewText.append(ch);     //連加字符
                    } else {
                        // 若是 字母在一行最後面
                        if (cnt - 2 >= 0 &&
                                sbNewText.length() >= 2 && sbNewText.charAt(sbNewText.length() - 2) != '\n' &&
                                (rawText.charAt(cnt - 1) >= 'A' && rawText.charAt(cnt - 1) <= 'z') &&
                                (rawText.charAt(cnt - 2) >= 'A' && rawText.charAt(cnt - 2) <= 'z')
                                ) {
                            // Example: in "abcdef", where only "abcd" fits, the overflow comes at
                            // 'e'. The 'd' is removed and "-\n" is added. cnt drops from 4 to 2,
                            // so the loop's ++cnt restarts at 'd' on the new line.
                            sbNewText.deleteCharAt(sbNewText.length()-1);// 刪除最後一個（字母）
                            sbNewText.append("-\n");// 新增換行
                            cnt -= 2;
                        } else {
                            // cnt -= 1 makes the next pass reread the overflowing character as the
                            // first one on the new line.
                            sbNewText.append("\n");// 在這個文字換行
                            cnt -= 1;
                        }
                        lineWidth = 0;
                    }
                }
            }
            // Every paragraph ends with a break. The last break is removed below unless the source
            // text ended with one.
            sbNewText.append("\n");
        }
        if (!rawTextline.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        SpannableString sText = new SpannableString(sbNewText.toString());
        if (text instanceof Spanned) {
            // Spans are moved to the offsets their characters now occupy.
            Spanned spanned = (Spanned) text;
            int[] offsets = mapOffsets(text, sText);
            for (Object span : spanned.getSpans(0, text.length(), Object.class)) {
                sText.setSpan(span, offsets[spanned.getSpanStart(span)],
                        offsets[spanned.getSpanEnd(span)], spanned.getSpanFlags(span));
            }
        }
        return sText;
    }


    /**
     * Maps each offset in the source text to the matching offset in the split text, skipping
     * inserted breaks and hyphens and dropped carriage returns.
     */
    private static int[] mapOffsets(CharSequence from, CharSequence to) {
        // For example, "ab" mapped to "a\nb" gives 0 to 0, 1 to 2 and the end 2 to 3. A '\r' takes
        // the position of the next character without consuming it.
        int[] map = new int[from.length() + 1];
        int j = 0;
        for (int i = 0; i < from.length(); i++) {
            char c = from.charAt(i);
            if (c != '\r') {
                while (j < to.length() && to.charAt(j) != c) {
                    j++;
                }
            }
            map[i] = j;
            if (c != '\r' && j < to.length()) {
                j++;
            }
        }
        map[from.length()] = j;
        return map;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Splitting needs the laid-out width, so a view that is not yet sized keeps its text.
        // setText runs before super.onMeasure, so the wrapped text is the one that gets measured.
        if (this.getWidth() > 0 && this.getHeight() > 0 && autoSplit) {
            CharSequence charSequence = splitText(this);
            if (!TextUtils.isEmpty(charSequence)) {
                this.setText(charSequence);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplit(boolean autoSplit) {
        this.autoSplit = autoSplit;
    }
}
