/*
 * Checks the interstitial bridge under Robolectric: each unit id loads separately and becomes
 * ready only after the main looper runs, a show logs a close and reloads only that id, and a show
 * made before the load answers does nothing.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialBridgeTest {

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdIsShownAndReloadedAfterClose() {
        InterstitialBridge.loadingInterstitial("is1");
        InterstitialBridge.loadingInterstitial("is2");
        // An empty id never becomes ready, and neither does an id that was never loaded.
        InterstitialBridge.loadingInterstitial("");
        assertFalse(InterstitialBridge.isReady("is1"));
        idle();
        assertTrue(InterstitialBridge.isReady("is1"));
        assertTrue(InterstitialBridge.isReady("is2"));
        assertFalse(InterstitialBridge.isReady(""));
        assertFalse(InterstitialBridge.isReady("never"));

        InterstitialBridge.showIS("is1");
        assertEquals(List.of("is1 shown and closed by the player"), logs("PublisherInterstitialAd"));
        // Closing leaves is1 unready until the looper runs its reload, and is2 is untouched.
        assertFalse(InterstitialBridge.isReady("is1"));
        assertTrue(InterstitialBridge.isReady("is2"));
        idle();
        assertTrue(InterstitialBridge.isReady("is1"));
    }

    @Test
    public void showBeforeTheLoadAnswersShowsNothing() {
        InterstitialBridge.loadingInterstitial("is");
        // The load has not answered yet, so nothing is shown, and the pending load still makes the
        // id ready afterwards.
        InterstitialBridge.showIS("is");
        idle();
        assertEquals(List.of(), logs("PublisherInterstitialAd"));
        assertTrue(InterstitialBridge.isReady("is"));
    }
}
