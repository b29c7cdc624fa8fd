/*
 * Wraps the user_pref SharedPreferences file in a process-wide singleton that the ad, reward and
 * update code reads and writes by string key. Every setter here writes with commit, which blocks
 * until the value is stored. Getters supply the defaults used when a key was never written.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PrefsManager {
    /**
     * Created lazily by getInstance from the application context, so the instance does not hold on
     * to an Activity.
     */
    public static PrefsManager instance;
    public SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isFirstUserApp(){
        return prefs.getBoolean("isFirstUserAPP",true);
    }
    public void setRemoveAdsTemporary(boolean isTemporary) {
        prefs.edit().putBoolean("isRemoveAdsTemporary", isTemporary).commit();
    }

    public boolean isRemoveAdsTemporary() {
        return prefs.getBoolean("isRemoveAdsTemporary", false);
    }

    public void setRewardKey(int key){
        prefs.edit().putInt("reward_key",key).commit();
    }

    public int getRewardKey(){
        return prefs.getInt("reward_key",0);
    }

    public void setRewardKeyLastTime(long time){
        prefs.edit().putLong("reward_key_last_time",time).commit();
    }

    public long getRewardKeyLastTime(){
        return prefs.getLong("reward_key_last_time",0L);
    }

    public List getUnlockWordIds(){
       // Ids are stored as one '#'-separated string; the default '0#1#2#3#4#5#' splits into six
       // ids '0' to '5', because split drops the trailing empty entry.
       String w_ids= prefs.getString("unlockWordId","0#1#2#3#4#5#");
       String[] words=w_ids.split("#");
        List<String> wordList=new ArrayList<>();
       for (int i=0;i<words.length;i++){
           wordList.add(words[i]);
       }
       return wordList;
    }

    public List getUnlockPhraseIds(){
        // Same format as the word ids; the default yields '0' and '1'.
        String p_ids= prefs.getString("unlockPhraseId","0#1#");
        String[] phrases=p_ids.split("#");
        List<String> phraseList=new ArrayList<>();
        for (int i=0;i<phrases.length;i++){
            phraseList.add(phrases[i]);
        }
        return phraseList;
    }
    public void setShowInterstitialLastTime(long time){
        prefs.edit().putLong("show_interstitial_last_time",time).commit();
    }

    public String getInstaller(){
        return prefs.getString("installer","not set");
    }
    /**
     * Defaults to 'gp', which RemoteConfigHelper does not treat as 'google play', so an unset
     * source still fetches remote config.
     */
    public String getUserFrom(){
        return prefs.getString("userFrom","gp");
    }

    public int getRemindTimes(){
        return prefs.getInt("remindTimes",0);
    }

    public void setFirebaseRemoveAds(boolean removeAds){
        prefs.edit().putBoolean("isFirebaseRemoveAds",removeAds).commit();
    }

    public long getRemoveAdTime(){
        return prefs.getLong("removeAdTime",0);
    }
}
