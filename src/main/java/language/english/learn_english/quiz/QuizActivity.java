/*
 * Runs a four-option picture quiz on one topic and shows banner and interstitial ads around it.
 * onCreate binds the views and click handlers, reads the topic and title from the launching
 * intent, and starts ads when remote config allows them. It then builds the topic's question list
 * into the shared SessionStore.quizQuestions, shuffles it, and shows the first question. An option
 * whose value equals correctIndex gets a tick, advances currentId and, after a short delay, calls
 * setData; any other option gets a cross. Past the last question, setData opens a finish dialog
 * whose button leads to onBackPressed, which closes the screen and may show an interstitial.
 */
package language.english.learn_english.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import shared.state.session.SessionStore;

import app.ads.RemoteConfigHelper;
import app.ads.AdConfig;
import app.ads.InterstitialCooldown;
import app.ads.dialog.FinishDialog;
import app.ads.interstitial.InterstitialManager;
import app.english.lesson.quiz.QuizItem;
import app.quiz.sets.AnimalTopic;
import app.quiz.sets.BodyTopic;
import app.quiz.sets.CareerTopic;
import app.quiz.sets.ClothesTopic;
import app.quiz.sets.ColorTopic;
import app.quiz.sets.FamilyTopic;
import app.quiz.sets.FoodTopic;
import app.quiz.sets.FruitTopic;
import app.quiz.sets.NatureTopic;
import app.quiz.sets.NumberTopic;
import app.quiz.sets.PlantTopic;
import app.quiz.sets.SportTopic;
import app.quiz.sets.TimeTopic;
import app.quiz.sets.TransportationTopic;
import app.quiz.sets.WeatherTopic;

import java.util.ArrayList;
import java.util.Collections;

import language.english.learn_english.R;

/**
 * Acts as the listener for its own MAX banner, but only onAdLoaded does any work: it places the
 * loaded banner into the container.
 */
public class QuizActivity extends AppCompatActivity implements MaxAdViewAdListener {
    /**
     * Extra keys shared by getEntryIntent, which writes them, and dealIntent, which reads them.
     */
    private static final String ENTRY = "entry";
    public static final String TITLE = "title";
    
    /**
     * mTitle is a string resource id used as the action bar title, and mEntry picks the question
     * set in onCreate's switch; dealIntent overwrites both before either is read.
     */
    public int mTitle = 0;
    public int mEntry = 0;
    
    private MaxAdView adView;
    private AdView admobBannerView;
    private FrameLayout adContainerView;
    
    private InterstitialManager interstitialManager;
    
    /**
     * Interstitial unit ids, handed as one array together with the show percent to
     * InterstitialManager.loadAds.
     */
    private String[] adCodeId = new String[]{
            "YOUR_ADMOB_INTERSTITIAL_ID",
            "YOUR_MAX_INTERSTITIAL_ID",
    };
    /**
     * Index of the question on screen. It grows only on a correct answer, so it also counts
     * correct answers, and the quiz ends once it reaches the list size.
     */
    private int currentId = 0;
    
    /**
     * Missing extras fall back to the app name as title and to entry 0, which is the number topic
     * in onCreate's switch.
     */
    private void dealIntent() {
        Intent intent = getIntent();
        mTitle = intent.getIntExtra(TITLE, R.string.app_name);
        mEntry = intent.getIntExtra(ENTRY, 0);
    }
    
    /**
     * Adaptive banners take their width in dp, so the pixel width is divided by the density and
     * truncated; for example 1080 px at density 2.75 gives 392.7, cast to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    
    /**
     * 实现此方法用于其他activity可以启动此activity
     */
    public static Intent getEntryIntent(Context context, int entry, int title) {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra(ENTRY, entry);
        intent.putExtra(TITLE, title);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
    
    /**
     * Views bound in initUI: the question counter, the picture, four option rows with their
     * labels, and a tick and a cross image for each option.
     */
    private TextView current_number;
    private TextView total_number;
    private ImageView top_image;
    private View optA, optB, optC, optD;
    private TextView text_optA, text_optB, text_optC, text_optD;
    private ImageView opta_right, opta_wrong, optb_right, optb_wrong, optc_right, optc_wrong, optd_right, optd_wrong;
    
    /**
     * Must run after setContentView, since every lookup searches the inflated layout. The
     * listeners it attaches read quizQuestion, which setData fills only at the end of onCreate.
     */
    private void initUI() {
        adContainerView = findViewById(R.id.ad_view_container);
        current_number = findViewById(R.id.current_number);
        total_number = findViewById(R.id.total_number);
        top_image = findViewById(R.id.top_picture);
        
        optA = findViewById(R.id.opta);
        optB = findViewById(R.id.optb);
        optC = findViewById(R.id.optc);
        optD = findViewById(R.id.optd);
        
        text_optA = findViewById(R.id.text_opta);
        text_optB = findViewById(R.id.text_optb);
        text_optC = findViewById(R.id.text_optc);
        text_optD = findViewById(R.id.text_optd);
        
        opta_right = findViewById(R.id.opta_right);
        opta_wrong = findViewById(R.id.opta_wrong);
        
        optb_right = findViewById(R.id.optb_right);
        optb_wrong = findViewById(R.id.optb_wrong);
        
        optc_right = findViewById(R.id.optc_right);
        optc_wrong = findViewById(R.id.optc_wrong);
        
        optd_right = findViewById(R.id.optd_right);
        optd_wrong = findViewById(R.id.optd_wrong);
        
        optaClick();
        optbClick();
        optcClick();
        optdClick();
    }
    
    /**
     * Any earlier child is cleared from the container so that only this banner shows. The adaptive
     * size is set before loadAd because the request needs it.
     */
    private void loadAdmobBanner() {
        admobBannerView = new AdView(this);
        admobBannerView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
        adContainerView.removeAllViews();
        adContainerView.addView(admobBannerView);
        AdSize adSize = getAdSize();
        admobBannerView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        admobBannerView.loadAd(adRequest);
    }
    
    /**
     * The MAX view is not added here; it enters the container only in onAdLoaded, so a failed load
     * leaves the container unchanged.
     */
    private void loadMaxBanner() {
        adView = new MaxAdView("YOUR_MAX_BANNER_ID", this);
        adView.setListener(this);
        // Stretch to the width of the screen for banners to be fully functional
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        //banner广告
        adView.loadAd();
    }
    
    @Override
    public void onAdLoaded(MaxAd ad) {
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
    }
    
    /**
     * Correctness is judged by value, comparing the option with correctIndex, not by the option's
     * position. The tick then blocks further taps on A until setData hides it 650 ms later.
     */
    private void optaClick() {
        optA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the ticked answer, before the next question shows, is ignored,
                // so no question is skipped.
                if (opta_right.getVisibility() == View.VISIBLE) return;
                if (quizQuestion.optionA == quizQuestion.correctIndex) {
                    // currentId advances at once, but the counter, picture and labels change only
                    // when the delayed setData runs.
                    currentId++;
                    opta_right.setVisibility(View.VISIBLE);
                    SessionStore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 650);
                } else {
                    // A wrong tap only shows the cross, which stays until the next question; the
                    // user may go on trying the other options.
                    opta_wrong.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * Works the same as optaClick for option B, with a 500 ms pause before setData.
     */
    private void optbClick() {
        optB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning while the tick shows keeps one correct answer from advancing currentId
                // twice.
                if (optb_right.getVisibility() == View.VISIBLE) return;
                if (quizQuestion.optionB == quizQuestion.correctIndex) {
                    currentId++;
                    optb_right.setVisibility(View.VISIBLE);
                    SessionStore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 500);
                } else {
                    optb_wrong.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * Works the same as optaClick for option C, with a 500 ms pause before setData.
     */
    private void optcClick() {
        optC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optc_right.getVisibility() == View.VISIBLE) return;
                if (quizQuestion.optionC == quizQuestion.correctIndex) {
                    currentId++;
                    optc_right.setVisibility(View.VISIBLE);
                    SessionStore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 500);
                } else {
                    optc_wrong.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * Works the same as optaClick for option D, with a 500 ms pause before setData.
     */
    private void optdClick() {
        optD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optd_right.getVisibility() == View.VISIBLE) return;
                if (quizQuestion.optionD == quizQuestion.correctIndex) {
                    currentId++;
                    optd_right.setVisibility(View.VISIBLE);
                    SessionStore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 500);
                } else {
                    optd_wrong.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * quizQuestion is the item on screen, read by all four click handlers. quizQuestions is this
     * run's shuffled list and is the same object stored in SessionStore.quizQuestions.
     */
    private QuizItem quizQuestion;
    private ArrayList<QuizItem> quizQuestions;
    
    private void setData() {
        // This method both shows a question and ends the quiz. Once currentId reaches the list
        // size, for example 20 of 20, the finish dialog opens instead, unless the user has left.
        if (currentId < quizQuestions.size()) {
            total_number.setText(quizQuestions.size() + "");
            // The counter is 1-based: with currentId 0 on a 20-item list, it shows 1 and 20.
            current_number.setText((currentId + 1) + "");
            quizQuestion = quizQuestions.get(currentId);
            top_image.setImageResource(quizQuestion.imageRes);
            text_optA.setText(quizQuestion.optionA);
            text_optB.setText(quizQuestion.optionB);
            text_optC.setText(quizQuestion.optionC);
            text_optD.setText(quizQuestion.optionD);
            
            // Hiding the previous tick also re-enables taps on that option, since each handler
            // returns early while its own tick is visible.
            setOptUnVisiable();
        } else if (!isFinishing()) {
            // An empty question list reaches this branch on the very first call from onCreate. The
            // dialog's button goes through onBackPressed, so leaving after the quiz takes the same
            // interstitial path as the back key.
            FinishDialog finishDialog = new FinishDialog(this);
            finishDialog.show();
            finishDialog.watchVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
    
    /**
     * INVISIBLE rather than GONE keeps the space of the mark images.
     */
    private void setOptUnVisiable() {
        opta_right.setVisibility(View.INVISIBLE);
        opta_wrong.setVisibility(View.INVISIBLE);
        optb_right.setVisibility(View.INVISIBLE);
        optb_wrong.setVisibility(View.INVISIBLE);
        optc_right.setVisibility(View.INVISIBLE);
        optc_wrong.setVisibility(View.INVISIBLE);
        optd_right.setVisibility(View.INVISIBLE);
        optd_wrong.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public void onBackPressed() {
        // The screen is finished first. The interstitial shows only when a manager exists, remote
        // config allows ads, and InterstitialCooldown reports the cooldown as elapsed.
        super.onBackPressed();
        if (interstitialManager != null && RemoteConfigHelper.shouldShowAds(this) && InterstitialCooldown.isCooldownElapsed(this)) {
            interstitialManager.showAd();
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        initUI();
        dealIntent();
        
        // The manager is created even when ads are off, so onBackPressed's null check passes, but
        // loadAds runs only when ads are allowed.
        interstitialManager = new InterstitialManager(this);
        if (RemoteConfigHelper.shouldShowAds(this)) {
            AdConfig.init(this);
            // AdConfig.init runs before its adShowPercent is read. Both id lists go to the
            // manager together.
            interstitialManager.loadAds(AdConfig.adShowPercent, adCodeId);
            // isTrustedSource picks the banner network: AdMob when it returns true, MAX otherwise.
            if (RemoteConfigHelper.isTrustedSource(this)) loadAdmobBanner(); else loadMaxBanner();
        }

        
        // Each topic case turns the topic's rows of six ints into one item per row, passing the
        // row's values in order to that topic's constructor. Case 4 uses AnimalTopic.buildAll
        // instead. For example, entry 3 builds one FruitTopic per entry of FruitTopic.fruitRows.
        switch (mEntry) {
            case 0: {
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < NumberTopic.numberRows.length; i++) {
                    int[] row = NumberTopic.numberRows[i];
                    list.add(new NumberTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 1: {
                // Colour Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < ColorTopic.colorRows.length; i++) {
                    int[] row = ColorTopic.colorRows[i];
                    list.add(new ColorTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 2: {
                // Food Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < FoodTopic.foodRows.length; i++) {
                    int[] row = FoodTopic.foodRows[i];
                    list.add(new FoodTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 3: {
                // Fruit Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < FruitTopic.fruitRows.length; i++) {
                    int[] row = FruitTopic.fruitRows[i];
                    list.add(new FruitTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 4:
                SessionStore.quizQuestions  = AnimalTopic.buildAll();
                break;
            case 5: {
                // Plant Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < PlantTopic.plantRows.length; i++) {
                    int[] row = PlantTopic.plantRows[i];
                    list.add(new PlantTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 6: {
                // Family Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < FamilyTopic.familyRows.length; i++) {
                    int[] row = FamilyTopic.familyRows[i];
                    list.add(new FamilyTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 7: {
                // Time Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < TimeTopic.timeRows.length; i++) {
                    int[] row = TimeTopic.timeRows[i];
                    list.add(new TimeTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 8: {
                // Body Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < BodyTopic.bodyRows.length; i++) {
                    int[] row = BodyTopic.bodyRows[i];
                    list.add(new BodyTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 9: {
                // Career Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < CareerTopic.careerRows.length; i++) {
                    int[] row = CareerTopic.careerRows[i];
                    list.add(new CareerTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 10: {
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < WeatherTopic.weatherRows.length; i++) {
                    int[] row = WeatherTopic.weatherRows[i];
                    list.add(new WeatherTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 11: {
                // Nature Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < NatureTopic.natureRows.length; i++) {
                    int[] row = NatureTopic.natureRows[i];
                    list.add(new NatureTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 12: {
                // Transportation Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < TransportationTopic.transportationRows.length; i++) {
                    int[] row = TransportationTopic.transportationRows[i];
                    list.add(new TransportationTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 13: {
                // Clothes Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < ClothesTopic.clothesRows.length; i++) {
                    int[] row = ClothesTopic.clothesRows[i];
                    list.add(new ClothesTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            case 14: {
                // Sport Topic
                ArrayList<QuizItem> list = new ArrayList<>();
                for (int i = 0; i < SportTopic.sportRows.length; i++) {
                    int[] row = SportTopic.sportRows[i];
                    list.add(new SportTopic(row[0], row[1], row[2], row[3], row[4], row[5]));
                }
                SessionStore.quizQuestions = list;
                break;
            }
            // Entries outside 0 to 14 fall back to the animal set rather than failing.
            default:
                SessionStore.quizQuestions = AnimalTopic.buildAll();
                break;
        }

        // Shuffle questions for randomness
        quizQuestions = SessionStore.quizQuestions;
        // Collections.shuffle reorders in place, so SessionStore.quizQuestions is reordered too.
        // Because the list is rebuilt above, each launch gets a fresh order.
        Collections.shuffle(quizQuestions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Relies on dealIntent having already set mTitle as a string resource id.
        getSupportActionBar().setTitle(mTitle);
        // Must come last, because it reads quizQuestions and the views bound earlier.
        setData();
    }
    
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    
    }
    
    @Override
    public void onAdClicked(MaxAd ad) {
    
    }
    
    
    @Override
    public void onAdExpanded(MaxAd ad) {
    
    }
    
    @Override
    public void onAdCollapsed(MaxAd ad) {
    
    }
    
    @Override
    public void onAdDisplayed(MaxAd ad) {
    
    }
    
    @Override
    public void onAdHidden(MaxAd ad) {
    
    }
    
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    
    }
    
    @Override
    protected void onDestroy() {
        // The banner goes with the screen.
        if (adView != null) adView.destroy();
        // onCreate creates at most one of the two banners, and neither when ads are off, so each
        // banner is checked for null on its own.
        if (admobBannerView != null) admobBannerView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate goes through onBackPressed, so it shares the
        // interstitial path. Returning true marks the event as handled.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
