/*
 * Draws a run of text through a two-color LinearGradient shader, keeping the paint's own width and
 * font metrics so layout is unchanged. getSize reports the measured width and copies the font
 * metrics, and draw builds a fresh shader on each call and draws the text with it.
 */
package video.social.comunidad.kalo.common.view.gift;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientSpan extends ReplacementSpan {
    private int startColor, endColor, textWidth;

    private boolean repeat;

    private int gradientWidth;

    /**
     * Draws text with a two-color gradient: vertical and repeating when {@code repeat} is set,
     * otherwise horizontal across {@code width} pixels.
     */
    public GradientSpan(int startColor, int endColor, boolean repeat, int width) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.repeat = repeat;
        this.gradientWidth = width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Gradient coordinates start at 0 in canvas space, not at x or top. With repeat, the
        // gradient is one line high (descent minus ascent) and tiles downward; otherwise it runs
        // horizontally and clamps past gradientWidth.
        Shader shader = repeat ?
                new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT) :
                new LinearGradient(0, 0, gradientWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm may be null when only the width is wanted. When given, copying the paint's metrics
        // keeps the line height equal to unspanned text.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return textWidth;
    }
}
