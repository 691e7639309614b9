/*
 * Wraps one rewarded video ad for native game code. The constructor stores the activity and
 * creates the ad with its listener, and native code then calls the static load, readiness and show
 * methods. The listener keeps two shared flags, one for a loaded ad and one for a granted reward,
 * and reports start and close back to native code on the GL thread. All state is static, so the
 * constructor must run before any static method, and a later construction replaces the activity
 * and ad for every caller.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobRewardBridge {
    private static RewardedVideoAd mAd;
    private static Cocos2dxActivity mActivity;
    /**
     * Set only by onRewarded, so it stays false when the video is closed before the reward is
     * granted.
     */
    private static boolean completed;
    /**
     * True from a successful load until the ad closes; a failed load leaves it unchanged.
     */
    private static boolean isPrepared;

    private static final String LOG_TAG = "Test_AdmobRewardBridge";

    public AdmobRewardBridge(Cocos2dxActivity activity) {
        mActivity = activity;
        log("初期化します。");
        createAdmobReward();
    }

    public static void createAdmobReward() {
        mAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isPrepared = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        didStart();
                    }
                });
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                completed = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The flag is read before the reset below, and like didStart the native handler
                // runs on the GL thread.
                final boolean isCompleted = completed;
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        didClose(isCompleted);
                    }
                });
                // Resetting both flags lets each loaded ad be shown once; isReady stays false
                // until another load finishes.
                completed = false;
                isPrepared = false;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }
        });
        log("クリエイトおおおお");
    }

    public static void loadingAdmobReward(final String appID) {
        // The ad calls are posted to the UI thread; appID is passed as the first argument of
        // loadAd.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAd.loadAd(appID, new AdRequest.Builder().build());
            }
        });
    }

    public static boolean isReady() {
        return isPrepared;
    }

    public static void show() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread when showing, so a call with no ad loaded does nothing
                // and sends no callback to native code.
                if (isReady()) {
                    mAd.show();
                }
            }
        });
    }

    /**
     * These three must be forwarded from the activity's matching lifecycle callbacks.
     */
    public void onResume() {
        mAd.resume(mActivity);
        log("アドモブリワードをリジューム");
    }

    public void onPause() {
        mAd.pause(mActivity);
        log("アドモブリワードをポーズ");
    }

    public void onDestroy() {
        mAd.destroy(mActivity);
        log("アドモブリワードをデストロイ");
    }

    public static void log(String text) {
        Log.d(LOG_TAG, text);
    }

    public static native void didClose(boolean isCompleted);

    public static native void didStart();
}
