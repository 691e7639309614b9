/*
 * Hosts the game in a Cocos2d-x activity: once the superclass has set up, it builds five bridges
 * from itself, keeps only the banner and rewarded-video bridges, and passes pause, resume and
 * destroy on to those two alone, banner first.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private BannerBridge mBannerBridge;
    private AdmobRewardBridge mAdmobRewardBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each bridge keeps this activity for the static methods that the game calls.
        mBannerBridge = new BannerBridge(this);
        mAdmobRewardBridge = new AdmobRewardBridge(this);
        new InterstitialBridge(this);
        new AlertBridge(this);
        new FireBaseBridge(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBannerBridge.onResume();
        mAdmobRewardBridge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBannerBridge.onPause();
        mAdmobRewardBridge.onPause();
    }

    @Override
    protected void onDestroy() {
        // The bridges are torn down before the superclass's onDestroy, the reverse of onCreate,
        // where they are built after the superclass's onCreate.
        mBannerBridge.onDestroy();
        mAdmobRewardBridge.onDestroy();
        super.onDestroy();
    }
}
