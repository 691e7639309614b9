/*
 * Manages Ad Manager interstitials keyed by ad unit id for the game. loadingInterstitial creates
 * and loads an ad on the UI thread and records it in mAdmobMap, while its listener updates
 * mIsReadyMap as loading succeeds, fails or the ad is closed. isReady reads that flag on the
 * calling thread, and showIS shows the stored ad only if it has loaded; closing an ad starts a
 * fresh load for the same unit. The constructor must run first, since it creates both maps.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * IS広告読み込み
 */
public class InterstitialBridge {
    private static final String LOG_TAG = "Test_Interstitial";

    private static Cocos2dxActivity mActivity;

    /**
     * Reassigns the static maps, so constructing again discards every stored ad and ready flag.
     */
    public InterstitialBridge(Cocos2dxActivity activity) {
        mActivity = activity;
        mAdmobMap = new HashMap<>();
        // Synchronized because isReady reads it on whichever thread calls it while the listeners
        // write on the UI thread; mAdmobMap is only touched inside UI-thread runnables.
        mIsReadyMap = Collections.synchronizedMap(new HashMap<>());
    }

    private static Map<String, PublisherInterstitialAd> mAdmobMap;
    private static Map<String, Boolean> mIsReadyMap;

    /**
     * 広告ロード
     */
    public static void loadingInterstitial(final String appId) {
        Log.d(LOG_TAG, "アドモブのインターステイシャルの読み込みを開始");
        // The ad object is created and loaded on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(mActivity);

                interstitialAd.setAdUnitId(appId);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        log("interstitial is loaded.[" + interstitialAd.getAdUnitId() + "]");
                        log("ローディング状況" + interstitialAd.isLoaded());
                        mIsReadyMap.put(interstitialAd.getAdUnitId(), true);
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(LOG_TAG, "広告を閉じました。");
                        // The reload is posted to the UI thread, so the false below is written
                        // first, and the new load writes false again until its own onAdLoaded.
                        loadingInterstitial(interstitialAd.getAdUnitId());
                        mIsReadyMap.put(interstitialAd.getAdUnitId(), false);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(LOG_TAG, "ローディング失敗" + errorCode);
                        // No retry happens here; the unit stays not ready until
                        // loadingInterstitial is called again.
                        mIsReadyMap.put(interstitialAd.getAdUnitId(), false);
                    }
                });

                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

                // 広告読み込み開始
                interstitialAd.loadAd(adRequest);

                // Storing under the same appId replaces any earlier ad for that unit. Ready is
                // false until onAdLoaded fires.
                mAdmobMap.put(appId, interstitialAd);
                mIsReadyMap.put(appId, false);
                log("準備完了マップに追加する" + mIsReadyMap + "IDは" + appId);
            }
        });
    }

    /**
     * ISの準備完了を確認（boolean）
     */
    public static boolean isReady(String appId) {
        log("準備マップ" + mIsReadyMap);

        if (mIsReadyMap.containsKey(appId)) {
            // Unit ids never loaded fall through to false.
            return mIsReadyMap.get(appId);
        }

        return false;
    }

    /**
     * IS表示
     */
    public static void showIS(final String appId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PublisherInterstitialAd showInterstitial = mAdmobMap.get(appId);

                // Checks isLoaded on the ad itself rather than the ready flag, and a unit that was
                // never loaded gives null and is not shown.
                if (showInterstitial != null && showInterstitial.isLoaded()) {
                    showInterstitial.show();
                    Log.d(LOG_TAG, "ISの読み込みが完了しているので、表示します。");
                } else {
                    Log.d(LOG_TAG, "ISの読み込みが完了していない。");
                }
            }
        });
    }

    /**
     * デバッグログ表示
     */
    private static void log(String text) {
        Log.d(LOG_TAG, text);
    }
}
