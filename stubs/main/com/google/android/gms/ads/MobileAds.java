// Stand-in for Google Mobile Ads' MobileAds: initialisation only logs; the rewarded video comes
// from here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /**
     * Only logs here; the real call initialises the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "initialized with " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
