/*
 * Shows one vocabulary category as a scrollable list of words with pictures and audio, behind an
 * unlock step. onCreate reads the category entry, title and word id from the launching Intent,
 * which getEntryIntent builds, and checks the stored unlocked ids. It then fills
 * SessionStore.wordList from the chosen category and hands that same list to WordContentAdapter
 * and ItemClickListener. ItemClickListener plays audio through the shared mediaPlayer,
 * audioManager and onAudioFocusChangeListener fields. releaseMediaPlayer is the teardown called on
 * completion, on permanent focus loss and in onStop, and interstitial ads are loaded only for
 * unlocked words.
 */
package language.english.learn_english.ui.word;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shared.state.session.SessionStore;

import app.ads.AdConfig;
import app.ads.InterstitialCooldown;
import app.ads.PrefsManager;
import app.ads.RemoteConfigHelper;
import app.ads.applovin.InterstitialListener;
import app.ads.dialog.MaxRewardDialog;
import app.ads.interstitial.InterstitialManager;
import app.vocabulary.category.NumberCategory;
import app.vocabulary.category.WordItem;
import app.vocabulary.category.ColorCategory;
import app.vocabulary.category.FoodCategory;
import app.vocabulary.category.FruitCategory;
import app.vocabulary.category.AnimalCategory;
import app.vocabulary.category.PlantCategory;
import app.vocabulary.category.FamilyCategory;
import app.vocabulary.category.TimeCategory;
import app.vocabulary.category.BodyCategory;
import app.vocabulary.category.CareerCategory;
import app.vocabulary.category.WeatherCategory;
import app.vocabulary.category.NatureCategory;
import app.vocabulary.category.TransportationCategory;
import app.vocabulary.category.ClothesCategory;
import app.vocabulary.category.SportCategory;

import java.util.ArrayList;
import java.util.List;

import language.english.learn_english.R;
import language.english.learn_english.quiz.QuizActivity;

public class WordActivity extends AppCompatActivity {

   /**
    * Title string resource id, category entry number and word id, filled from the Intent extras by
    * dealIntent; when an extra is absent they stay app_name, 0 and 0.
    */
   public int mTitle = 0;
   public int mEntry = 0;
   public int mWordId = 0;
   private RecyclerView recyclerView;
   /**
    * Extra keys shared by getEntryIntent and dealIntent; both must use the same keys, or the
    * extras read back as their defaults.
    */
   private static final String ENTRY = "entry" ;
   public static final String TITLE = "title" ;
   public static final String WORD_ID = "word_id" ;
   private FloatingActionButton floatButton;
   private ActionBar actionBar;
   /**
    * Package-private so ItemClickListener can request focus and swap the player directly;
    * mediaPlayer is null whenever no clip is loaded, which releaseMediaPlayer and
    * ItemClickListener both check.
    */
   AudioManager audioManager;

   MediaPlayer mediaPlayer;

   private InterstitialManager interstitialManager;
   private InterstitialListener maxInterstitialAdManager;


   /**
    * Index 0 is the AdMob unit and index 1 the AppLovin MAX unit; onCreate passes index 1 to
    * InterstitialListener and the whole array to InterstitialManager.loadAds.
    */
   private String[] adCodeId = new String[]{
           "YOUR_ADMOB_AD_UNIT_ID", //adMob key
           "YOUR_MAX_AD_UNIT_ID" //applovinMax key
   };

   /**
    * Must run before anything reads mTitle, mEntry or mWordId; an Intent without these extras
    * yields the app name as title, entry 0 (the number list) and word id 0.
    */
   private void dealIntent(){
      Intent intent = getIntent();
      mTitle = intent.getIntExtra(TITLE, R.string.app_name);
      mEntry = intent.getIntExtra(ENTRY, 0);
      mWordId = intent.getIntExtra(WORD_ID, 0);
   }

   /**
    * Builds the Intent that dealIntent reads back. Android requires FLAG_ACTIVITY_NEW_TASK when an
    * activity is started from a non-Activity context such as the application context, so the flag
    * is added only in that case.
    */
   public static Intent getEntryIntent(Context context, int entry, int title, int wordId){
      Intent intent = new Intent(context, WordActivity.class);
      intent.putExtra(ENTRY, entry);
      intent.putExtra(TITLE, title);
      intent.putExtra(WORD_ID, wordId);
      if (!(context instanceof Activity)){
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      return intent;
   }

   /**
    * ItemClickListener passes this listener when requesting transient focus, and
    * releaseMediaPlayer passes the same instance to abandonAudioFocus so that exact registration
    * is dropped.
    */
   AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
      @Override
      public void onAudioFocusChange(int focusChange) {
         // Regaining focus resumes the current clip, and a permanent loss frees the player and
         // gives focus back. A transient loss, including one that would allow ducking, pauses and
         // rewinds to 0 so the word replays from its start rather than mid-sound.
         switch (focusChange){
            case AudioManager.AUDIOFOCUS_GAIN: //获得焦点
               mediaPlayer.start(); //播放
               break;
            case AudioManager.AUDIOFOCUS_LOSS:
               releaseMediaPlayer();
               break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
               mediaPlayer.pause();
               mediaPlayer.seekTo(0);
               break;
         }
      }
   };

   /**
    * Does nothing when no player exists, so a release on completion followed by onStop frees the
    * player and abandons focus only once. Nulling the field makes ItemClickListener skip releasing
    * an already freed player.
    */
   public final void releaseMediaPlayer(){
      if (mediaPlayer != null){
         mediaPlayer.release();
         mediaPlayer = null;
         audioManager.abandonAudioFocus(onAudioFocusChangeListener);
      }
   }

   /**
    * Called from onCreate when the word id is not among the stored unlocked ids; the word list is
    * still built behind the sheet. Unlocking spends one reward key, and with no keys left a
    * MaxRewardDialog is shown while the sheet stays open.
    */
   private void showBottomUnlockDialog() {
      final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
      View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_unlock, null);
      View unlockButton = dialogView.findViewById(R.id.unlock_btn);
      View closeButton = dialogView.findViewById(R.id.dialog_close);

      unlockButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (PrefsManager.getInstance(WordActivity.this).getRewardKey() > 0) {
               bottomSheetDialog.dismiss();
               // Spends one key by reading the stored count again and writing it back minus one,
               // before the id is recorded.
               PrefsManager.getInstance(WordActivity.this).setRewardKey(PrefsManager.getInstance(WordActivity.this).getRewardKey() - 1);
               PrefsManager prefsManager = PrefsManager.getInstance(WordActivity.this);
               // Stored as a string because getUnlockWordIds returns strings and onCreate compares
               // against String.valueOf(mWordId).
               String wordId = String.valueOf(mWordId);
               List<String> unlockWordIds = prefsManager.getUnlockWordIds();
               // unlocked ids are stored joined by '#', with the new id appended
               String joinedIds = "";
               if (unlockWordIds.size() > 0) {
                  // Example: stored ids [3, 7] and mWordId 12 give "3#7#12".
                  String[] ids = unlockWordIds.toArray(new String[unlockWordIds.size()]);
                  for (String id : ids) {
                     joinedIds = joinedIds + id + "#";
                  }
                  joinedIds = joinedIds + wordId;
               }
               // commit writes synchronously, so the next onCreate reads the list including this
               // id.
               prefsManager.prefs.edit().putString("unlockWordId", joinedIds).commit();

            } else {
               new MaxRewardDialog(WordActivity.this).show();
            }
         }
      });

      bottomSheetDialog.setContentView(dialogView);
      bottomSheetDialog.show();
      // With outside touches ignored and the key listener below, the sheet is left only by
      // unlocking, by the close button or by back, and the last two both finish the activity.
      bottomSheetDialog.setCanceledOnTouchOutside(false);
      bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
         @Override
         public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               finish();
               Log.d("RateDialog", "back btn press, do nothing");
            }
            return true;
         }
      });

      closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Closing without unlocking leaves the screen rather than showing the locked list.
            finish();
         }
      });
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      if (maxInterstitialAdManager != null  && RemoteConfigHelper.shouldShowAds(this) && InterstitialCooldown.isCooldownElapsed(this)) {
         interstitialManager.showAd();
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.word_activity);

      // Runs first because the unlock check and the category switch below depend on mWordId and
      // mEntry.
      dealIntent();

      interstitialManager = new InterstitialManager(this);
      maxInterstitialAdManager = new InterstitialListener(this, adCodeId[1]);

      // Ads are loaded only for an unlocked word and only when remote config allows; a locked word
      // shows the unlock sheet and loads no ads here.
      List<String> unlockWordIds = PrefsManager.getInstance(this).getUnlockWordIds();
      String wordId = String.valueOf(mWordId);
      if (!unlockWordIds.contains(wordId)) {
         showBottomUnlockDialog();
      }
      else if (RemoteConfigHelper.shouldShowAds(this)) {
         AdConfig.init(this);
         // AdConfig.init is called before adShowPercent is read and passed along with both ad unit
         // ids.
         interstitialManager.loadAds(AdConfig.adShowPercent, adCodeId);
      }

      floatButton = findViewById(R.id.float_quiz_btn);
      recyclerView = findViewById(R.id.word_recycle_view1);

      actionBar = getSupportActionBar();
      // setTitle receives the string resource id held in mTitle, not text.
      actionBar.setTitle(mTitle);
      actionBar.setDisplayHomeAsUpEnabled(true);

      // Fetched before the list is wired so ItemClickListener can request focus on the first tap.
      audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

      // Entries 1 to 14 build the list from that category's table, passing the first four columns
      // of each row to its constructor. Entry 0 and any unknown value use NumberCategory's list.
      switch (mEntry){
         case 0:
            // Every branch assigns the static SessionStore.wordList, so whatever list an earlier
            // screen left there is replaced on each create.
            SessionStore.wordList = NumberCategory.createWordList();break;
         case 1:
            ArrayList<WordItem> wordList_1 = new ArrayList<WordItem>();
            for(int i=0; i< ColorCategory.mColorCategpryEntry.length; i++){
               wordList_1.add(new ColorCategory(ColorCategory.mColorCategpryEntry[i][0],ColorCategory.mColorCategpryEntry[i][1],ColorCategory.mColorCategpryEntry[i][2],ColorCategory.mColorCategpryEntry[i][3]));
            }
            SessionStore.wordList = wordList_1;break;
         case 2:
            ArrayList<WordItem> wordList_2 = new ArrayList<WordItem>();
            for(int i=0; i< FoodCategory.mFoodCategoryEntry.length; i++){
               wordList_2.add(new FoodCategory(FoodCategory.mFoodCategoryEntry[i][0],FoodCategory.mFoodCategoryEntry[i][1],FoodCategory.mFoodCategoryEntry[i][2],FoodCategory.mFoodCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_2;break;
         case 3:
            ArrayList<WordItem> wordList_3 = new ArrayList<WordItem>();
            for(int i=0; i< FruitCategory.mFruitCategoryEntry.length; i++){
               wordList_3.add(new FruitCategory(FruitCategory.mFruitCategoryEntry[i][0],FruitCategory.mFruitCategoryEntry[i][1],FruitCategory.mFruitCategoryEntry[i][2],FruitCategory.mFruitCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_3;break;
         case 4:
            ArrayList<WordItem> wordList_4 = new ArrayList<WordItem>();
            for(int i=0; i< AnimalCategory.mAnimalCategroyEntry.length; i++){
               wordList_4.add(new AnimalCategory(AnimalCategory.mAnimalCategroyEntry[i][0],AnimalCategory.mAnimalCategroyEntry[i][1],AnimalCategory.mAnimalCategroyEntry[i][2],AnimalCategory.mAnimalCategroyEntry[i][3]));
            }
            SessionStore.wordList = wordList_4;break;
         case 5:
            ArrayList<WordItem> wordList_5 = new ArrayList<WordItem>();
            for(int i=0; i< PlantCategory.mPlantCategoryEntry.length; i++){
               wordList_5.add(new PlantCategory(PlantCategory.mPlantCategoryEntry[i][0],PlantCategory.mPlantCategoryEntry[i][1],PlantCategory.mPlantCategoryEntry[i][2],PlantCategory.mPlantCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_5;break;
         case 6:
            ArrayList<WordItem> wordList_6 = new ArrayList<WordItem>();
            for(int i=0; i< FamilyCategory.mFamilycategoryEntry.length; i++){
               wordList_6.add(new FamilyCategory(FamilyCategory.mFamilycategoryEntry[i][0],FamilyCategory.mFamilycategoryEntry[i][1],FamilyCategory.mFamilycategoryEntry[i][2],FamilyCategory.mFamilycategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_6;break;
         case 7:
            ArrayList<WordItem> wordList_7 = new ArrayList<WordItem>();
            for(int i=0; i< TimeCategory.mTimeCategoryEntry.length; i++){
               wordList_7.add(new TimeCategory(TimeCategory.mTimeCategoryEntry[i][0],TimeCategory.mTimeCategoryEntry[i][1],TimeCategory.mTimeCategoryEntry[i][2],TimeCategory.mTimeCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_7;break;
         case 8:
            ArrayList<WordItem> wordList_8 = new ArrayList<WordItem>();
            for(int i=0; i< BodyCategory.mBodyCategoryEntry.length; i++){
               wordList_8.add(new BodyCategory(BodyCategory.mBodyCategoryEntry[i][0],BodyCategory.mBodyCategoryEntry[i][1],BodyCategory.mBodyCategoryEntry[i][2],BodyCategory.mBodyCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_8;break;
         case 9:
            ArrayList<WordItem> wordList_9 = new ArrayList<WordItem>();
            for(int i=0; i< CareerCategory.mCareerCategoryEntry.length; i++){
               wordList_9.add(new CareerCategory(CareerCategory.mCareerCategoryEntry[i][0],CareerCategory.mCareerCategoryEntry[i][1],CareerCategory.mCareerCategoryEntry[i][2],CareerCategory.mCareerCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_9;break;
         case 10:
            ArrayList<WordItem> wordList_10 = new ArrayList<WordItem>();
            for(int i=0; i< WeatherCategory.mWeatherCategoryEntry.length; i++){
               wordList_10.add(new WeatherCategory(WeatherCategory.mWeatherCategoryEntry[i][0],WeatherCategory.mWeatherCategoryEntry[i][1],WeatherCategory.mWeatherCategoryEntry[i][2],WeatherCategory.mWeatherCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_10;break;
         case 11:
            ArrayList<WordItem> wordList_11 = new ArrayList<WordItem>();
            for(int i=0; i< NatureCategory.mNatureCategoryEntry.length; i++){
               wordList_11.add(new NatureCategory(NatureCategory.mNatureCategoryEntry[i][0],NatureCategory.mNatureCategoryEntry[i][1],NatureCategory.mNatureCategoryEntry[i][2],NatureCategory.mNatureCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_11;break;
         case 12:
            ArrayList<WordItem> wordList_12 = new ArrayList<WordItem>();
            for(int i=0; i< TransportationCategory.mTransportCategoryEntry.length; i++){
               wordList_12.add(new TransportationCategory(TransportationCategory.mTransportCategoryEntry[i][0],TransportationCategory.mTransportCategoryEntry[i][1],TransportationCategory.mTransportCategoryEntry[i][2],TransportationCategory.mTransportCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_12;break;
         case 13:
            ArrayList<WordItem> wordList_13 = new ArrayList<WordItem>();
            for(int i=0; i< ClothesCategory.mClothesCategoryEntry.length; i++){
               wordList_13.add(new ClothesCategory(ClothesCategory.mClothesCategoryEntry[i][0],ClothesCategory.mClothesCategoryEntry[i][1],ClothesCategory.mClothesCategoryEntry[i][2],ClothesCategory.mClothesCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_13;break;
         case 14:
            ArrayList<WordItem> wordList_14 = new ArrayList<WordItem>();
            for(int i=0; i< SportCategory.mSportCategoryEntry.length; i++){
               wordList_14.add(new SportCategory(SportCategory.mSportCategoryEntry[i][0],SportCategory.mSportCategoryEntry[i][1],SportCategory.mSportCategoryEntry[i][2],SportCategory.mSportCategoryEntry[i][3]));
            }
            SessionStore.wordList = wordList_14;break;
         default:
            SessionStore.wordList = NumberCategory.createWordList();break;
      }

      // The same list instance goes to the adapter and to ItemClickListener, so a tapped row's
      // position indexes the same WordItem in both.
      ArrayList<WordItem> wordList = SessionStore.wordList;
      WordContentAdapter adapter = new WordContentAdapter(WordActivity.this, wordList);
      // A span count of 1 with vertical orientation lays the words out as a single column.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(WordActivity.this, 1, RecyclerView.VERTICAL, false);
      recyclerView.setLayoutManager(gridLayoutManager);
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new ItemClickListener(WordActivity.this, wordList));

      floatButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The quiz is opened with this screen's entry and title, the same pair the quiz menu
            // item passes.
            Intent entryIntent = QuizActivity.getEntryIntent(WordActivity.this, mEntry, mTitle);
            startActivity(entryIntent);
         }
      });

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Returning true makes the inflated quiz menu visible.
      getMenuInflater().inflate(R.menu.quiz_menu, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      // The up arrow goes through onBackPressed so it finishes the screen and may show an
      // interstitial just like the back key.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      if (item.getItemId() == R.id.menu_quiz ){
         Intent entryIntent = QuizActivity.getEntryIntent(WordActivity.this, mEntry, mTitle);
         startActivity(entryIntent);
      }
      // After the quiz is launched the call still falls through to super, whose result is
      // returned.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onStop() {
      // Releasing here stops audio and returns focus once the screen is hidden; a later tap
      // creates a fresh player.
      super.onStop();
      releaseMediaPlayer();
   }
}
