package language.english.learn_english.ui.word;

import android.media.AudioManager;
import android.media.MediaPlayer;

import app.vocabulary.category.WordItem;

import java.util.ArrayList;

/**
 * Plays the tapped word's audio through the activity's shared player, only after transient focus
 * on the music stream is granted. If focus is refused, nothing plays.
 */
public class ItemClickListener implements WordContentAdapter.OnItemClickListener{
    public final ArrayList<WordItem> words;
    public final WordActivity activity;

    public ItemClickListener(WordActivity activity, ArrayList<WordItem> words){
        this.activity = activity;
        this.words = words;
    }

    @Override
    public void onItemClick(int position) {
        WordItem wordItem = words.get(position);
        int result =activity.audioManager.requestAudioFocus(activity.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

            if(activity.mediaPlayer != null){
                //if the mediaplayer does not become null once it is created
                activity.mediaPlayer.release();
            }

            // Create a new media object
            activity.mediaPlayer = MediaPlayer.create(activity, wordItem.audioResId);

            //Start the audio file
            activity.mediaPlayer.start();

            // On completion the player is released and focus abandoned, ending the transient hold.
            activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //if mediaPlay is finished
                    activity.releaseMediaPlayer();
                }
            });//when the file play completed, then stop the mediaplayer
        }
    }

}
