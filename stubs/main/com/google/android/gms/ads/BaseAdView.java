// Stand-in for Google Mobile Ads' banner view (AdView and PublisherAdView): a plain view whose
// load answers later on the main thread, adding the ad for a unit id and failing for an empty one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private String mAdUnitId;
    private AdListener mAdListener = new AdListener() {
    };

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    protected void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty id fails through the listener here; the real view throws on load.
                if (TextUtils.isEmpty(mAdUnitId)) {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    TextView ad = new TextView(getContext());
                    ad.setText("Ad " + mAdUnitId);
                    addView(ad);
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public void resume() {
        Log.d("AdView", mAdUnitId + " resumed");
    }

    public void pause() {
        Log.d("AdView", mAdUnitId + " paused");
    }

    public void destroy() {
        Log.d("AdView", mAdUnitId + " destroyed");
    }
}
