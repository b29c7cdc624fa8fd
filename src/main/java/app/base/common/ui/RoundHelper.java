package app.base.common.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;

/**
 * Holds the mask that rounds a view's corners. The view draws its content, then draws maskBitmap
 * over it with xfermode (DST_IN), which keeps only the content under the mask's rounded rectangle.
 */
public class RoundHelper {

    /**
     * A View that draws its own content on request, so its draw can wrap that content in the mask.
     */
    public interface RoundedView {
        void drawContent(Canvas canvas);
    }

    public RoundedView target;
    public Bitmap maskBitmap;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public float roundRadius = 0f;

    public RoundHelper(RoundedView target) {
        this.target = target;
    }

    /**
     * Rebuilds the mask at the target's current size. With a zero size or radius there is no mask,
     * and the content is drawn as it is.
     */
    public void updateMask() {
        View view = (View) target;
        int width = view.getWidth();
        int height = view.getHeight();
        maskBitmap = null;
        if (width == 0 || height == 0 || roundRadius == 0) {
            return;
        }
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), roundRadius, roundRadius, maskPaint);
        maskBitmap = mask;
    }
}
