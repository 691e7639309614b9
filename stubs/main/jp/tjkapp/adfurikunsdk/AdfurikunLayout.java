// Stand-in for Adfurikun's panel ad view: a plain view that logs its rotation and lifecycle calls.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdfurikunLayout extends FrameLayout {
    private String mAppKey;

    public AdfurikunLayout(Context context) {
        super(context);
    }

    public void setAdfurikunAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setTransitionType(int transitionType) {
    }

    /**
     * Unlike the Adfurikun SDK, no ad is fetched or displayed, and every rotation and lifecycle
     * call only logs.
     */
    public void startRotateAd() {
        log("startRotateAd");
    }

    public void restartRotateAd() {
        log("restartRotateAd");
    }

    public void stopRotateAd() {
        log("stopRotateAd");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void destroy() {
        log("destroy");
    }

    private void log(String call) {
        Log.d("AdfurikunLayout", mAppKey + " " + call);
    }
}
