/*
 * Base for the ad dialogs. It applies the OpenAdDialogTheme style, makes the window full width
 * with content height, and hides the status bar. It also tints the owner activity's status bar
 * when getOwnerActivity returns one.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import language.english.learn_english.R;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.OpenAdDialogTheme);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copy the current attributes first so that only width and height change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Activity activity = getOwnerActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.dark_black));
        }
    }
}
