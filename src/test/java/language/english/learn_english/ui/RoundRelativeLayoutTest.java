/*
 * Checks how RoundRelativeLayout draws a 100×80 layout with and without a corner radius. It draws
 * the layout onto a Recorder canvas, which logs each relevant canvas call as a short string
 * instead of rendering pixels. The expected lists fix the order of the calls. With no radius only
 * the content is drawn. With a radius the layout opens a layer, draws the content, draws a DST_IN
 * mask bitmap over it, then restores.
 */
package language.english.learn_english.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import language.english.learn_english.MainActivity;

/**
 * Robolectric's pixel-true (native) graphics has no Linux Arm build, so the drawing is checked
 * through the calls it makes on the canvas: content, then the rounded mask over it in a layer.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundRelativeLayoutTest {

    static class Recorder extends Canvas {
        /**
         * Calls are logged in the order they happen, and the test compares the whole list, so any
         * extra or missing logged call fails it.
         */
        final List<String> calls = new ArrayList<>();

        Recorder() {
            // A real 100×100 bitmap backs the canvas so the saveLayer and restoreToCount calls
            // passed to super have a target; the 100×80 layout fits inside it.
            super(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public int saveLayer(float left, float top, float right, float bottom, Paint paint, int flags) {
            // Delegates after logging so the returned save count stays valid for the later
            // restoreToCount.
            calls.add("layer " + (int) right + "x" + (int) bottom);
            return super.saveLayer(left, top, right, bottom, paint, flags);
        }

        @Override
        public void drawRect(Rect rect, Paint paint) {
            // Not passed to super: the call is only recorded, and the background drawn through it
            // is what the log calls content.
            calls.add("content");
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Reads the private porterDuffMode field of the paint's xfermode and of a fresh DST_IN
            // xfermode, and appends " DST_IN" only when the two are equal.
            Object mode = ReflectionHelpers.getField(paint.getXfermode(), "porterDuffMode");
            calls.add("mask " + bitmap.getWidth() + "x" + bitmap.getHeight() + " at " + (int) left + "," + (int) top
                    + (mode.equals(ReflectionHelpers.getField(new PorterDuffXfermode(PorterDuff.Mode.DST_IN), "porterDuffMode")) ? " DST_IN" : ""));
        }

        @Override
        public void restoreToCount(int saveCount) {
            calls.add("restore");
            super.restoreToCount(saveCount);
        }
    }

    @Test
    public void aRadiusMasksTheContentWithRoundedCornersAndNoRadiusDrawsItPlain() {
        RoundRelativeLayout layout = new RoundRelativeLayout(Robolectric.buildActivity(MainActivity.class).setup().get(), null);
        layout.setBackgroundColor(Color.RED);
        // Exact 100 by 80 specs and a layout at 0,0 fix the size that appears as "100x80" in both
        // the layer and the mask entries.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 80);

        Recorder plain = new Recorder();
        layout.draw(plain);
        // With no radius set, only the content is drawn; no layer is saved and no mask bitmap is
        // drawn.
        assertEquals(Arrays.asList("content"), plain.calls);

        layout.setRoundRadius(20);
        Recorder rounded = new Recorder();
        layout.draw(rounded);
        assertEquals(Arrays.asList("layer 100x80", "content", "mask 100x80 at 0,0 DST_IN", "restore"),
                rounded.calls);
    }
}
