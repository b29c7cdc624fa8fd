// Stand-in for AdMob's RewardItem: the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
