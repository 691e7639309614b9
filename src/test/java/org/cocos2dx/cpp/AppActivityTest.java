/*
 * Checks that the app's launcher intent opens AppActivity and that setup gives every bridge its
 * activity, by calling a static method of each, then follows the banner and rewarded-video logs
 * through pause, resume and destroy. It also holds the logs helper that the other tests import.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Collects, in the order they were logged, the messages Robolectric recorded under one tag;
     * the lifecycle assertions compare these lists.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherStartsAppActivityWithItsBridges() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry must resolve to this activity, so a renamed or moved class fails
        // here.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        assertEquals("com.quateza.haruki.Princess", controller.get().getPackageName());

        // Every bridge now holds the activity.
        assertFalse(InterstitialBridge.isReady("none"));
        // 50 is the banner height expected under Robolectric's default display.
        assertEquals(50f, BannerBridge.getBannerHeight(), 0f);
        FireBaseBridge.setUpFirebase("file:/");
        FireBaseBridge.analyticsWithName("start");
        AlertBridge.showAlert(1, "t", "m", "no", null, null);
        BannerBridge.createAdmob("banner", true, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner container is found by the integer tag given to createAdmob, under the
        // activity's content view.
        View banner = controller.get().findViewById(android.R.id.content).findViewWithTag(1);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ShadowLog.clear();
        // Each lifecycle step reaches both bridges once, so each log tag gets exactly one entry
        // per step.
        controller.pause().resume();
        assertEquals(List.of("banner paused", "banner resumed"), logs("AdView"));
        assertEquals(List.of("paused", "resumed"), logs("RewardedVideoAd"));
        controller.pause().stop().destroy();
        // The log was not cleared after the first pair, so the list keeps "banner paused" and
        // "banner resumed" and adds the second pause and the destroy; stop adds no entry.
        assertEquals(List.of("banner paused", "banner resumed", "banner paused", "banner destroyed"), logs("AdView"));
    }
}
