/*
 * Draws its normal content into an offscreen layer, then paints the helper's mask bitmap over it
 * with the helper's transfer mode, and draws plainly while no mask exists. The shared RoundHelper
 * owns the radius, paints and mask; a size change and a radius change both ask it to rebuild the
 * mask.
 */
package language.english.learn_english.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.base.common.ui.RoundHelper;

public class RoundRelativeLayout extends RelativeLayout implements RoundHelper.RoundedView {
    public RoundHelper roundHelper = new RoundHelper(this);

    public RoundRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Calls the framework draw directly so the helper can render the unmasked content without
     * re-entering the overridden draw, which would recurse.
     */
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundHelper.maskBitmap == null) {
            roundHelper.target.drawContent(canvas);
            return;
        }
        View view = (View) roundHelper.target;
        // Offscreen layer confines the xfermode to this view's pixels.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, view.getWidth(), view.getHeight(), roundHelper.layerPaint, Canvas.ALL_SAVE_FLAG);
        roundHelper.target.drawContent(canvas);
        roundHelper.paint.setXfermode(roundHelper.xfermode);
        canvas.drawBitmap(roundHelper.maskBitmap, 0.0f, 0.0f, roundHelper.paint);
        // Cleared right after the mask draw so the shared paint carries no transfer mode into
        // later draws.
        roundHelper.paint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.roundHelper.updateMask();
    }

    public void setRoundRadius(float radius) {
        // An equal radius skips the mask rebuild and the redraw.
        if (roundHelper.roundRadius != radius) {
            roundHelper.roundRadius = radius;
            roundHelper.updateMask();
            View view = (View) roundHelper.target;
            view.invalidate();
        }
    }
}
