package app.core.common.ui.player;

import android.media.MediaPlayer;

import language.english.learn_english.ui.phrase.PhrasePlayListener;

/**
 * When a phrase finishes playing, the activity's player is released and its audio focus given up.
 */
public class PhraseCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhrasePlayListener playListener;

    public PhraseCompletionListener(PhrasePlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playListener.activity.releaseMediaPlayer();
    }
}
