package app.ads.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shared.state.session.SessionStore;
import language.english.learn_english.R;

/**
 * Tells of a new version with its update log. It can only be left through its buttons: update
 * opens apkUrl in any app that handles it, and cancel (hidden for a forced update) just closes.
 */
public class UpdateDialog extends BaseDialog {
    public View cancelButton;

    public UpdateDialog(@NonNull final Context context, final String apkUrl, String updateLog) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_update);

        TextView updateLogText = findViewById(R.id.update_log);
        updateLogText.setText(updateLog);

        cancelButton = findViewById(R.id.update_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionStore.startActivityFor(context, Intent.ACTION_VIEW, apkUrl, null);
                dismiss();
            }
        });
    }
}
