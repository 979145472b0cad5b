/*
 * Holds the paints, colors and path used to draw a shadow. setBaseColor derives three shades of
 * one color, with alpha 68, 20 and 0 out of 255 for the start, middle and end, and gives
 * startPaint the start shade. The constructor applies ViewCompat.MEASURED_STATE_MASK as the
 * default base.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

public final class ShadowPainter {

    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final Paint startPaint;

    /**
     * startPaint must exist before setBaseColor runs, since that method sets its color.
     */
    public ShadowPainter() {
        shadowPath = new Path();
        clearPaint = new Paint();
        startPaint = new Paint();
        setBaseColor(ViewCompat.MEASURED_STATE_MASK);
        clearPaint.setColor(0);
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint copies cornerPaint's flags and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    public final void setBaseColor(int color) {
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        startPaint.setColor(startColor);
    }

    public int startColor;
    public int midColor;
    public int endColor;

    public final Path shadowPath;

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public static final int[] edgeColors = new int[3];
    public static final float[] edgeStops = new float[]{0.0f, 0.5f, 1.0f};

}
