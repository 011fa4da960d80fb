/*
 * Gives a ValueAnimator of PointF values a curved path. The control points are set once, and each
 * frame asks evaluate for a new point.
 */
package video.social.comunidad.kalo.videodetail.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

// Cubic Bezier curve from the start to the end value through two control points.
public class PointFEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1, controlPoint2;

    /**
     * The control points are kept by reference, so later changes to the passed PointF objects
     * change the curve.
     */
    public PointFEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {

        // Weights are (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. t = 0 gives the start and t = 1 the
        // end; t = 0.5 gives weights 0.125, 0.375, 0.375 and 0.125. Each call returns a new point.
        PointF curvePoint = new PointF();

        curvePoint.x = startValue.x
                * (1.0f - t) * (1.0f - t) * (1.0f - t)
                + 3.0f * controlPoint1.x * t * (1.0f - t) * (1.0f - t)
                + 3.0f * controlPoint2.x * t * t * (1.0f - t)
                + endValue.x * t * t * t;

        curvePoint.y = startValue.y
                * (1 - t) * (1 - t) * (1 - t)
                + 3 * controlPoint1.y * t * (1 - t) * (1 - t )
                + 3 * controlPoint2.y * t * t * (1 - t)
                + endValue.y * t * t * t;

        return curvePoint;
    }

}
