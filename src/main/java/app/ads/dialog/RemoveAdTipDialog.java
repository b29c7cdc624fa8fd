/*
 * Shows a full-width tip dialog that either closes or hands off to a RemoveAdsDialog. The window
 * is stretched to screen width before the content view is set, and outside touches do not cancel
 * it.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import language.english.learn_english.R;

public class RemoveAdTipDialog extends Dialog {

  public Activity activity;

  public RemoveAdTipDialog(@NonNull Activity activity) {
    super(activity);
    this.activity = activity;
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    final Window window = getWindow();
    // Copying the existing attributes first keeps the window's other settings, so only width and
    // height change.
    layoutParams.copyFrom(window.getAttributes());
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    window.setAttributes(layoutParams);

    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_removead_tip);

    findViewById(R.id.myworkout_dialog_close_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    findViewById(R.id.watch_video_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With a null listener, RemoveAdsDialog skips its callback. The new dialog is shown on the
        // same activity before this one is dismissed.
        RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity, null);
        removeAdsDialog.show();
        dismiss();
      }
    });
  }


}
