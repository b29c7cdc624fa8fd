package language.english.learn_english.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.base.common.ui.RoundHelper;

/**
 * Clips its drawing to the mask bitmap held by RoundHelper, with the radius set through
 * setRoundRadius.
 */
public class RoundRelativeLayout extends RelativeLayout implements RoundHelper.RoundedView {
    public RoundHelper roundHelper = new RoundHelper(this);

    public RoundRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Calls the plain View drawing path so content can be drawn without re-entering the overriding
     * draw below.
     */
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        RoundHelper roundHelper2 = this.roundHelper;
        // With no mask bitmap the content is drawn unmodified.
        if (roundHelper2.maskBitmap == null) {
            ((RoundRelativeLayout) roundHelper2.target).drawContent(canvas);
            return;
        }
        View view = (View) roundHelper2.target;
        // Offscreen layer confines the xfermode to this view's pixels. Flag 31 equals
        // Canvas.ALL_SAVE_FLAG.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight(), roundHelper2.layerPaint, 31);
        ((RoundRelativeLayout) roundHelper2.target).drawContent(canvas);
        roundHelper2.paint.setXfermode(roundHelper2.xfermode);
        canvas.drawBitmap(roundHelper2.maskBitmap, 0.0f, 0.0f, roundHelper2.paint);
        // Paint is shared, so the xfermode is cleared before the next draw.
        roundHelper2.paint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The mask depends on the view size, so it is rebuilt after every resize.
        this.roundHelper.updateMask();
    }

    public void setRoundRadius(float f) {
        RoundHelper roundHelper2 = this.roundHelper;
        // An equal radius skips the mask rebuild and the redraw.
        if (roundHelper2.roundRadius != f) {
            roundHelper2.roundRadius = f;
            roundHelper2.updateMask();
            View view = (View) roundHelper2.target;
            view.invalidate();
        }
    }
}
