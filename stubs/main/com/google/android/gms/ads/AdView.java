// Stand-in for Google Mobile Ads' AdMob banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real view sizes itself by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        load();
    }
}
