/*
 * Binds each Phrase's origin and target string resources into a row and plays that phrase's audio
 * on tap. The listener interface declares nothing. The click handler casts mListener to
 * PhrasePlayListener and uses that listener's activity to request transient audio focus, replace
 * any current MediaPlayer and start the clicked phrase. A row plays nothing until
 * setOnItemClickListener has been given a PhrasePlayListener.
 */
package language.english.learn_english.ui.phrase;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.phrases.Phrase;
import app.core.common.ui.player.PhraseCompletionListener;

import java.util.ArrayList;

import language.english.learn_english.R;

public class PhraseContentAdapter extends RecyclerView.Adapter<PhraseContentAdapter.MyHolder>{
    private Context mContext;
    private ArrayList<Phrase> mPhraseList;
    private OnItemClickListener mListener;

    public PhraseContentAdapter(Context context, ArrayList<Phrase> list){
        mContext = context;
        // The list is kept by reference, so later changes to it are only seen after the matching
        // notify call.
        mPhraseList = list;
    }

    @Override
    public int getItemCount() {
        return mPhraseList.size();
    }

    /**
     * The interface is empty, so any implementation other than PhrasePlayListener would throw
     * ClassCastException at the cast in the click handler.
     */
    public interface  OnItemClickListener{

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.bindView(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_content_item_view,parent, false));
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        public TextView textView_origin;
        public TextView textView_target;

        public MyHolder(View itemView) {
            super(itemView);
            textView_origin = itemView.findViewById(R.id.text_origin);
            textView_target = itemView.findViewById(R.id.text_target);
        }

        /**
         * The final position is captured by the click listener and used to index the listener's
         * list, which in PhraseActivity is the same instance this adapter displays.
         */
        public void bindView(final int position) {
            Phrase phrase = mPhraseList.get(position);
            textView_origin.setText(phrase.originResId);
            textView_target.setText(phrase.targetResId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        // play the audio of the clicked phrase once audio focus is granted
                        PhrasePlayListener playListener = (PhrasePlayListener) mListener;
                        Phrase clicked = playListener.list.get(position);
                        // Audio plays only when focus is granted; on a refused request the tap
                        // does nothing.
                        if (playListener.activity.audioManager.requestAudioFocus(playListener.activity.onAudioFocusChangeListener,
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            if (playListener.activity.mediaPlayer != null) {
                                // Releasing the previous player stops the earlier phrase and frees
                                // it before a new one is created, so quick taps do not stack
                                // players.
                                playListener.activity.mediaPlayer.release();
                            }
                            playListener.activity.mediaPlayer = MediaPlayer.create(playListener.activity, clicked.audioResId);
                            playListener.activity.mediaPlayer.start();
                            // The completion listener is given the play listener, which gives it
                            // access to the activity's player state.
                            playListener.activity.mediaPlayer.setOnCompletionListener(new PhraseCompletionListener(playListener));
                        }
                    }
                }
            });

        }

    }
}
