// Stand-in for Google Mobile Ads' reward item; the bridge reads nothing from it.
package com.google.android.gms.ads.reward;

/**
 * This lacks the real interface's getAmount and getType.
 */
public interface RewardItem {
}
