/*
 * Checks the rewarded-video bridge under Robolectric: a load stays unready until the main looper
 * runs, one show sends a start and then a close with true to the native list, and that show uses
 * up the video, so a second show adds nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardBridgeTest {

    @Test
    public void rewardedVideoPlaysOnceAfterItsLoad() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Cleared after setup so that only this test's native calls are counted.
        NativeCalls.received.clear();
        AdmobRewardBridge.loadingAdmobReward("reward");
        assertFalse(AdmobRewardBridge.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdmobRewardBridge.isReady());

        AdmobRewardBridge.show();
        assertEquals(List.of("didStart()", "didClose(true)"), NativeCalls.received);
        assertFalse(AdmobRewardBridge.isReady());
        AdmobRewardBridge.show();
        // Still two, since the first show consumed the loaded video and no new load was made.
        assertEquals(2, NativeCalls.received.size());
    }
}
