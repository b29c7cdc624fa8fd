/*
 * Lists the phrases of one topic, chosen by intent extras, and plays a phrase's audio when its row
 * is tapped. onCreate reads the extras and checks whether the phrase id is in PrefsManager's
 * unlocked list. If it is not, a bottom sheet asks the user to spend a reward key. If it is,
 * interstitial ads are loaded. The topic's phrases are then built, published in
 * SessionStore.currentPhrases and bound to a single-column RecyclerView. The adapter's click
 * handler drives mediaPlayer, audioManager and the focus listener directly. releaseMediaPlayer
 * frees the player on permanent focus loss and in onStop.
 */
package language.english.learn_english.ui.phrase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import shared.state.session.SessionStore;

import app.ads.AdConfig;
import app.ads.InterstitialCooldown;
import app.ads.PrefsManager;
import app.ads.RemoteConfigHelper;
import app.ads.applovin.InterstitialListener;
import app.ads.dialog.MaxRewardDialog;
import app.ads.interstitial.InterstitialManager;
import app.phrases.GreetPhrases;
import app.phrases.HotelPhrases;
import app.phrases.Phrase;
import app.phrases.RestaurantPhrases;
import app.phrases.ShoppingPhrases;
import app.phrases.TravelPhrases;

import java.util.ArrayList;
import java.util.List;

import language.english.learn_english.R;

public class PhraseActivity extends AppCompatActivity {

    public static final String TITLE = "title";
    private static final String ENTRY = "entry";
    public static final String PHRASE_ID = "phrase_id";
    /**
     * Holds a string resource id for the action bar title, not text.
     */
    public int mTitle = 0;
    public int mEntry = 0;
    public int mPhraseId = 0;
    private RecyclerView recyclerView;
    private ActionBar actionBar;
    private InterstitialManager interstitialManager;
    private InterstitialListener maxInterstitialAdManager;
    /**
     * Passed unchanged to InterstitialManager.loadAds together with the show percentage.
     */
    private String []adCodeId={"ca-app-pub-0000000000000000/0000000000","YOUR_MAX_AD_UNIT_ID"};

    /**
     * Missing extras fall back to R.string.app_name for the title and to 0 for entry and phrase
     * id, so a bare intent shows the greet phrases under phrase id "0".
     */
    private void dealIntent(){
        Intent intent = getIntent();
        mTitle= intent.getIntExtra(TITLE,R.string.app_name);
        mEntry = intent.getIntExtra(ENTRY,0);
        mPhraseId = intent.getIntExtra(PHRASE_ID,0);
    }

    /**
     * Preferred way to launch this screen, since ENTRY is private and cannot be set by callers
     * directly.
     */
    public static Intent getEntryIntent(Context context, int entry, int title, int phraseId){
        Intent intent = new Intent(context,PhraseActivity.class);
        intent.putExtra(ENTRY,entry);
        intent.putExtra(TITLE,title);
        intent.putExtra(PHRASE_ID,phraseId);
        // Starting an activity from a non-Activity context such as an application or service
        // requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * PhraseContentAdapter assigns this on each tap; it is null before the first tap and after
     * releaseMediaPlayer.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set in onCreate; used to request focus in the adapter and to abandon it here.
     */
    AudioManager audioManager;


    //定义AudioManager.OnAudioFocusChangeListener声明并重写它的onAudioFocusChange()方法
    AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener=new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
                    || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)) {
                // Pause playback
                mediaPlayer.pause();
                // Rewinding after the pause means that regaining focus replays the phrase from its
                // start rather than from mid-word.
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                //当焦点回来后，我们要再次恢复音乐
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //release()方法会将MediaPlayer释放
                releaseMediaPlayer();
            }
        }
    };
    /**
     * Releases the media player resources.
     */
    public final void releaseMediaPlayer() {
        //如果媒体播放器是存在的
            if (mediaPlayer != null) {
                // Nulling the field after release lets the null check make a second call a no-op,
                // for example onStop after a permanent focus loss.
                mediaPlayer.release();
                mediaPlayer = null;
            // Focus is abandoned only when a player existed.
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);//播放结束 调用abandonAudioFocus()收回资源
        }
    }


    /**
     * Blocks a locked topic. Unlock spends one reward key and records the phrase id. With no keys,
     * unlock opens MaxRewardDialog and the sheet stays. The close button and the back key both
     * finish the activity.
     */
    private void showBottomUnlockDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_unlock, null);
        View unlockBtn = view.findViewById(R.id.unlock_btn);
        View dialogClose = view.findViewById(R.id.dialog_close);

        unlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PrefsManager.getInstance(PhraseActivity.this).getRewardKey()>0){
                    dialog.dismiss();
                    // The > 0 guard above means this decrement never takes the count below zero.
                    PrefsManager.getInstance(PhraseActivity.this).setRewardKey(PrefsManager.getInstance(PhraseActivity.this).getRewardKey()-1);
                    //unlock: store the unlocked ids joined with '#'
                    PrefsManager prefsManager = PrefsManager.getInstance(PhraseActivity.this);
                    String phraseId = String.valueOf(mPhraseId);
                    List unlockedIds = prefsManager.getUnlockPhraseIds();
                    String joinedIds = "";
                    // Example: stored ids ["3", "7"] with mPhraseId 5 produce the string "3#7#5".
                    if (unlockedIds.size() > 0) {
                        String[] ids = (String[]) unlockedIds.toArray(new String[unlockedIds.size()]);
                        for (String id : ids) {
                            joinedIds = joinedIds + id + "#";
                        }
                        joinedIds = joinedIds + phraseId;
                    }
                    // commit() writes synchronously, so the new value is in the preferences before
                    // the click handler returns.
                    prefsManager.prefs.edit().putString("unlockPhraseId", joinedIds).commit();
                }else {
                    new MaxRewardDialog(PhraseActivity.this).show();
                }
            }
        });
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // An outside touch cannot dismiss the sheet, so the only ways out are unlock, close and
        // back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    Log.d("RateDialog", "back btn press, do nothing");
                }
                // Returning true consumes every key event, so the dialog never handles back
                // itself.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() starts finishing the activity first; the interstitial is shown
        // afterwards only when remote config allows ads and the cooldown has elapsed.
        super.onBackPressed();
        if(interstitialManager!=null&&RemoteConfigHelper.shouldShowAds(this)&& InterstitialCooldown.isCooldownElapsed(this)){
            interstitialManager.showAd();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phrase_activity);
        dealIntent();
        // Created before the unlock check, so onBackPressed has a manager even on the locked path,
        // where no ads are loaded.
        interstitialManager = new InterstitialManager(this);

        //获取解锁列表
        List unlockPhraseIds = PrefsManager.getInstance(this).getUnlockPhraseIds();
        String phraseId = String.valueOf(mPhraseId);
        // Ids are compared as strings, so the phrase id is converted with String.valueOf before
        // the lookup.
        boolean unlock = unlockPhraseIds.contains(phraseId);
        if(!unlock){
            showBottomUnlockDialog();
        }else {
            // AdConfig is initialised before adShowPercent is read on the next line.
            AdConfig.init(this);
            interstitialManager.loadAds(AdConfig.adShowPercent,adCodeId);
        }


        recyclerView = findViewById(R.id.phrase_recycle_view);

        actionBar = this.getSupportActionBar();
        actionBar.setTitle(mTitle);
        actionBar.setDisplayHomeAsUpEnabled(true);

        audioManager=(AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        // Entries 0 to 4 select greet, travel, shopping, restaurant and hotel; any other value
        // falls back to greet.
        switch (mEntry){
            //Greet生成短语
            case 0:
                SessionStore.currentPhrases = GreetPhrases.getPhrases();
                break;
            //Travel生成短语
            case 1:
                ArrayList<Phrase> list = new ArrayList<>();
                int[][]r=TravelPhrases.phrases;
                for (int i = 0;i<r.length;i++) {
                    // Each table row supplies the three constructor arguments in column order, so
                    // every row needs at least three columns.
                    TravelPhrases travelPhrases = new TravelPhrases(r[i][0],r[i][1],r[i][2]);
                    list.add(travelPhrases);
                }
                SessionStore.currentPhrases=list;
                break;


            //Shopping生成短语
            case 2:
                ArrayList<Phrase> shopList = new ArrayList<>();
                int[][]p=ShoppingPhrases.phrases;
                for (int i = 0;i<p.length;i++) {
                    ShoppingPhrases shoppingPhrases = new ShoppingPhrases(p[i][0],p[i][1],p[i][2]);
                    shopList.add(shoppingPhrases);
                }
                SessionStore.currentPhrases=shopList;
                break;

            //Restaurant生成短语
            case 3:
                ArrayList<Phrase> resList = new ArrayList<>();
                int[][]e=RestaurantPhrases.phrases;
                for (int i = 0;i<e.length;i++) {
                    RestaurantPhrases restaurantPhrases = new RestaurantPhrases(e[i][0],e[i][1],e[i][2]);
                    resList.add(restaurantPhrases);
                }
                SessionStore.currentPhrases=resList;
                break;

            //Hotel生成短语
            case 4:
                ArrayList<Phrase> hoList = new ArrayList<>();
                int[][]t=HotelPhrases.phrases;
                for (int i = 0;i<t.length;i++) {
                    HotelPhrases hotelPhrases = new HotelPhrases(t[i][0],t[i][1],t[i][2]);
                    hoList.add(hotelPhrases);
                }
                SessionStore.currentPhrases=hoList;
                break;


            default:
                SessionStore.currentPhrases = GreetPhrases.getPhrases();
        }

        // Read back from SessionStore, so the adapter and the play listener share the same list
        // instance that was published.
        ArrayList<Phrase> list = SessionStore.currentPhrases;
        PhraseContentAdapter adapter = new PhraseContentAdapter(this, list);

        // One span, vertical orientation and no reversal give a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        //设置监听器
        adapter.setOnItemClickListener(new PhrasePlayListener(this, list));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it can also trigger the
        // interstitial.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onStop() {
        super.onStop();
        //在app停止时，释放多媒体资源
        releaseMediaPlayer();
    }
}
