// Stand-in for Google Mobile Ads' rewarded video: the load answers later on the main thread (an
// empty unit id fails); show plays a loaded video through: opened, started, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    mLoaded = true;
                    mListener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            // Unlike the real SDK, no video plays, and all four callbacks fire at once, so the
            // reward is always granted.
            mListener.onRewardedVideoAdOpened();
            mListener.onRewardedVideoStarted();
            mListener.onRewarded(new RewardItem() {
            });
            mListener.onRewardedVideoAdClosed();
        }
    }

    /**
     * Resume, pause and destroy only log here.
     */
    public void resume(Context context) {
        Log.d("RewardedVideoAd", "resumed");
    }

    public void pause(Context context) {
        Log.d("RewardedVideoAd", "paused");
    }

    public void destroy(Context context) {
        Log.d("RewardedVideoAd", "destroyed");
    }
}
