/*
 * Carries the PhraseActivity and its phrase list to the adapter's click handler, which casts its
 * listener to this type to reach them.
 */
package language.english.learn_english.ui.phrase;

import app.phrases.Phrase;

import java.util.ArrayList;

public class PhrasePlayListener implements PhraseContentAdapter.OnItemClickListener{
    public final PhraseActivity activity;
    public final ArrayList<Phrase> list;

    public PhrasePlayListener(PhraseActivity phraseActivity, ArrayList<Phrase> list) {
        this.activity = phraseActivity;
        this.list = list;
    }

}
