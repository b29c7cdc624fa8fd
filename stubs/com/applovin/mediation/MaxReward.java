// Stand-in for AppLovin MAX's MaxReward: the reward a rewarded ad gives.
package com.applovin.mediation;

/**
 * No getLabel or getAmount here, unlike MAX's MaxReward.
 */
public class MaxReward {
}
