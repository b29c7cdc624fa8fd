/*
 * Shows a settings screen with three tappable rows and a count of reward keys read from
 * PrefsManager. The count is written when the view is built, after the remove-ads dialog reports a
 * removal, and on each resume. The rows open the remove-ads dialog, the reward dialog or
 * FeedbackActivity.
 */
package language.english.learn_english.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads.PrefsManager;
import app.ads.dialog.MaxRewardDialog;
import app.ads.dialog.RemoveAdsDialog;

import language.english.learn_english.R;
import language.english.learn_english.base.FeedbackActivity;

public class NotificationsFragment extends Fragment {

    private NotificationsViewModel notificationsViewModel;
    private View removeAd;
    private View myKey;
    private View feedback;
    private TextView myKeyNumber;

    private void setMyKeyNumber() {
        // Concatenating with "" turns the numeric key count into a String, so setText shows it as
        // text.
        myKeyNumber.setText(PrefsManager.getInstance(getActivity()).getRewardKey() + "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);

        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        removeAd = root.findViewById(R.id.setting_remove_ad);
        myKey = root.findViewById(R.id.setting_my_key);
        feedback = root.findViewById(R.id.setting_feedback);
        myKeyNumber = root.findViewById(R.id.setting_my_key_number);

        // Fills the count as soon as the view exists; onResume sets it again once the fragment is
        // visible.
        setMyKeyNumber();

        removeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RemoveAdsDialog(getActivity(), new RemoveAdsDialog.OnRemovedListener() {
                    @Override
                    public void onRemoved() {
                        // A dialog over the fragment does not pause it, so onResume will not run
                        // here; the count has to be refreshed in this callback to show the new
                        // value.
                        setMyKeyNumber();
                        Log.d("NotificationsFragment", "onCommit: ");
                    }
                }).show();
            }
        });
        myKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback is passed, so a key count changed through this dialog only appears
                // on a later resume.
                new MaxRewardDialog(getActivity()).show();
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up key counts changed while another screen, such as FeedbackActivity, was in
        // front.
        setMyKeyNumber();
    }
}
