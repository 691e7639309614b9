/*
 * Checks the banner bridge under Robolectric by inspecting the activity's content view: AdMob and
 * DFP banners are tagged views with a width, a gravity and a loaded ad; removal hides and empties
 * them; banners follow the activity's pause and resume, even when created while paused; and panels
 * are placed from float bounds, then shown, hidden and paused.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerBridgeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started activity.
     */
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    private final ViewGroup content = controller.get().findViewById(android.R.id.content);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The int tag is boxed, and findViewWithTag matches it by equals against the tag set on the
     * banner view.
     */
    private ViewGroup banner(int tag) {
        return content.findViewWithTag(tag);
    }

    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    /**
     * Only direct children of the content view are scanned, in child order, which the tests treat
     * as creation order.
     */
    private List<AdfurikunLayout> panels() {
        List<AdfurikunLayout> panels = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdfurikunLayout) {
                panels.add((AdfurikunLayout) content.getChildAt(i));
            }
        }
        return panels;
    }

    @Test
    public void bannersAreCreatedPlacedAndRemoved() {
        BannerBridge.configure("app");
        BannerBridge.createAdmob("admob1", false, 1);
        BannerBridge.createAdmob("admob2", true, 2);
        BannerBridge.createAdxBanner("dfp1", false, 3);
        BannerBridge.createAdxBanner("dfp2", true, 4);
        // This one has an empty unit id, so its load fails and leaves its container without an ad.
        BannerBridge.createAdmob("", true, 5);
        idle();

        int width = controller.get().getResources().getDisplayMetrics().widthPixels;
        // Tags 1 and 2 came from createAdmob and tags 3 and 4 from createAdxBanner; each spans the
        // screen width and holds exactly one loaded ad view.
        for (int tag = 1; tag <= 4; tag++) {
            assertEquals(tag <= 2 ? AdView.class : PublisherAdView.class, banner(tag).getClass());
            assertEquals(width, banner(tag).getLayoutParams().width);
            assertEquals(1, banner(tag).getChildCount());
        }
        // The boolean only moves DFP banners: both AdMob banners sit at the bottom, while dfp1
        // (false) is at the top and dfp2 (true) at the bottom.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner(1)));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner(2)));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(banner(3)));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner(4)));
        assertEquals(0, banner(5).getChildCount());
        assertTrue(logs("Test_Banner").contains("ローディング失敗2"));
        assertEquals(50f, BannerBridge.getBannerHeight(), 0f);

        BannerBridge.removeBanner("admob1");
        // An unknown id is ignored without an exception.
        BannerBridge.removeBanner("unknown");
        assertEquals(View.INVISIBLE, banner(1).getVisibility());
        assertEquals(0, banner(1).getChildCount());
        ShadowLog.clear();
        controller.pause();
        // admob1 is missing because a removed banner no longer gets lifecycle calls, and the entry
        // that is only " paused" is the banner made with the empty id. The list is sorted because
        // the order of these calls is not asserted.
        assertEquals(List.of(" paused", "admob2 paused", "dfp1 paused", "dfp2 paused"), sorted(logs("AdView")));

        // With no argument every banner is removed: resume then reaches none, and banner 4 has
        // lost its ad.
        BannerBridge.removeBanner();
        ShadowLog.clear();
        controller.resume();
        assertEquals(List.of(), logs("AdView"));
        assertEquals(0, banner(4).getChildCount());
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }

    /**
     * A banner created while the activity is paused gets its pause call at once, in creation
     * order, and is resumed along with the rest.
     */
    @Test
    public void bannerCreatedAfterPauseIsPausedAtOnce() {
        controller.pause();
        BannerBridge.createAdmob("admob", true, 1);
        BannerBridge.createAdxBanner("dfp", true, 2);
        assertEquals(List.of("admob paused", "dfp paused"), logs("AdView"));
        ShadowLog.clear();
        controller.resume();
        assertEquals(List.of("admob resumed", "dfp resumed"), sorted(logs("AdView")));
    }

    @Test
    public void panelsAreCreatedShownAndHidden() {
        // Float bounds are truncated, not rounded: 320.9 x 50.5 at (10.7, 20.2) becomes width 320,
        // height 50, left 10 and top 20, where rounding would give 321, 51, 11 and 20.
        BannerBridge.createNativeAd("panel1", 10.7f, 20.2f, 320.9f, 50.5f);
        BannerBridge.createNativeAd("panel2", 0f, 300f, 300f, 250f);
        List<AdfurikunLayout> panels = panels();
        assertEquals(2, panels.size());
        FrameLayout.LayoutParams first = (FrameLayout.LayoutParams) panels.get(0).getLayoutParams();
        assertEquals(List.of(320, 50, 10, 20), List.of(first.width, first.height, first.leftMargin, first.topMargin));

        BannerBridge.showPanelAd("panel1");
        // Showing an unknown id does nothing and adds no log.
        BannerBridge.showPanelAd("unknown");
        assertEquals(View.VISIBLE, panels.get(0).getVisibility());
        // Showing logs three calls in this order: start, restart, then onResume.
        assertEquals(List.of("panel1 startRotateAd", "panel1 restartRotateAd", "panel1 onResume"), logs("AdfurikunLayout"));

        ShadowLog.clear();
        BannerBridge.hideAllPanelAd();
        // Hiding an already hidden panel adds no second stopRotateAd, so only the two calls from
        // hideAllPanelAd are logged.
        BannerBridge.hidePanelAd("panel1");
        assertEquals(View.INVISIBLE, panels.get(0).getVisibility());
        assertEquals(View.INVISIBLE, panels.get(1).getVisibility());
        assertEquals(List.of("panel1 stopRotateAd", "panel2 stopRotateAd"), sorted(logs("AdfurikunLayout")));

        ShadowLog.clear();
        controller.pause();
        // Pausing the activity pauses every panel, whether shown or hidden.
        assertEquals(List.of("panel1 onPause", "panel2 onPause"), sorted(logs("AdfurikunLayout")));
    }

    @Test
    public void repeatedPanelIdKeepsTheFirstPanel() {
        // A second create with the same id is ignored: the first panel's width of 100 stays, and
        // no 200-wide panel is added.
        BannerBridge.createNativeAd("panel", 1f, 2f, 100f, 50f);
        BannerBridge.createNativeAd("panel", 5f, 6f, 200f, 80f);
        assertEquals(1, panels().size());
        assertEquals(100, panels().get(0).getLayoutParams().width);
    }
}
