/*
 * Shows a rating prompt that cannot be dismissed by the back key or an outside touch. Its rate
 * button opens the app's store listing, and its other two buttons just close it. The rate handler
 * tries a store-app intent first, then the same market URI with no package, then the web listing.
 * It stops at the first launch that SessionStore.startActivityFor reports as successful, and the
 * dialog closes either way.
 */
package app.ads.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.ads.dialog.BaseDialog;
import shared.state.session.SessionStore;
import language.english.learn_english.R;

public class RateDialog extends BaseDialog {
  public RateDialog(@NonNull Context context) {
    super(context);

    setCanceledOnTouchOutside(false);
    setContentView(R.layout.rate_dialog);

    findViewById(R.id.rate_dialog_feedback_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    findViewById(R.id.rate_dialog_rate_btn) .setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both links are built from the running package name, so the listing matches whatever
        // application ID the app is installed under.
        String marketLink = "market://details?id=" + context.getPackageName();
        String webLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        boolean result = false;
        //Standard way to goto Google Play store app
        if (!TextUtils.isEmpty(marketLink)) {
          // The package argument targets the Play Store app, and the boolean result decides
          // whether the fallbacks below run.
          result = SessionStore.startActivityFor(context, Intent.ACTION_VIEW, marketLink, "com.android.vending");
          // try one more time without specifying a package
          if (!result) {
            result = SessionStore.startActivityFor(context, Intent.ACTION_VIEW, marketLink, null);
          }
        }

        // Reached only when both market attempts failed; the web launch's result is ignored, so
        // the dialog closes even if that fails too.
        if (!result) {
          if (!TextUtils.isEmpty(marketLink)) {
            // fall back to the web link
            SessionStore.startActivityFor(context, Intent.ACTION_VIEW, webLink, null);
          }
        }

        dismiss();

      }
    });
    findViewById(R.id.rate_dialog_close_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
          Log.d("RateDialog", "back btn press, do nothing");
        }
        // Returning true consumes every key event, not only back, so the dialog can only be closed
        // through its buttons.
        return true;
      }
    });
  }
}
