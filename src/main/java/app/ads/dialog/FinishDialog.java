/*
 * Plain dialog built from the dialog_finish layout, sized to full width and content height.
 * Outside taps do not close it, so only its watch_video_btn view, which just dismisses, or the
 * back key closes it.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import language.english.learn_english.R;

public class FinishDialog extends Dialog {
    public Activity activity;

    /**
     * Public so callers can reach the button; the listener set here only dismisses the dialog.
     */
    public LinearLayout watchVideoButton;

    public FinishDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copy first so that only width and height change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_finish);

        watchVideoButton = findViewById(R.id.watch_video_btn);

        findViewById(R.id.watch_video_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishDialog.this.dismiss();
            }
        });
    }
}
