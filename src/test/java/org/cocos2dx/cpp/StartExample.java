/*
 * Drives each bridge in turn against one activity and prints what a player would see: an answered
 * alert, banners and panels, an interstitial and a rewarded video, and Firebase analytics, alerts,
 * icons and a string read from a temporary database file. Each step runs the main looper where
 * answers are posted, and the activity is destroyed at the end. The test has no assertions, so it
 * fails only if a call throws.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches AppActivity under Robolectric and plays the game's C++ part for every job
 * once. Lines starting with "native" are what the game gets. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the newest dialog, then runs the looper so the press's report goes out
     * before the next step.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Only VISIBLE prints as visible; INVISIBLE and GONE both print as invisible.
     */
    private static String state(View view) {
        return view.getClass().getSimpleName() + ", " + (view.getVisibility() == View.VISIBLE ? "visible" : "invisible");
    }

    @Test
    public void playEveryJobOnce() throws IOException {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        System.out.println("started " + controller.get().getLocalClassName() + " of " + controller.get().getPackageName());

        System.out.println("-- alert: showAlert(1, ...), the player presses Yes");
        AlertBridge.showAlert(1, "Quit?", "Leave the game?", "No", "Yes", "Later");
        // By AlertBridgeTest's rules positive is index 0, so the game gets tag 1 with index 0.
        press(DialogInterface.BUTTON_POSITIVE);

        System.out.println("-- banners: AdMob at the bottom, DFP at the top, and an empty id");
        BannerBridge.configure("app-id");
        // true places this AdMob banner at the bottom and false places the DFP banner at the top;
        // the empty id in the third call makes its load fail.
        BannerBridge.createAdmob("admob-banner", true, 1);
        BannerBridge.createAdxBanner("dfp-banner", false, 2);
        BannerBridge.createAdmob("", true, 3);
        // Loads answer on the main looper, so the ad counts below are read after it runs: 1, 1 and
        // 0.
        idle();
        for (int tag = 1; tag <= 3; tag++) {
            ViewGroup banner = content.findViewWithTag(tag);
            System.out.println("banner " + tag + ": " + state(banner) + ", " + banner.getChildCount() + " ad(s) loaded");
        }
        System.out.println("getBannerHeight() = " + BannerBridge.getBannerHeight());
        BannerBridge.removeBanner("dfp-banner");
        ViewGroup removed = content.findViewWithTag(2);
        // Removal leaves the view in place but invisible and without its ad, so it can still be
        // found by tag 2.
        System.out.println("after removeBanner(dfp-banner), banner 2: " + state(removed) + ", " + removed.getChildCount() + " ad(s)");

        System.out.println("-- panels: two created, shown, then all hidden");
        BannerBridge.createNativeAd("panel1", 0f, 100f, 320f, 100f);
        BannerBridge.createNativeAd("panel2", 0f, 300f, 320f, 100f);
        BannerBridge.showPanelAd("panel1");
        BannerBridge.showPanelAd("panel2");
        // The first round prints every panel and then hides all; the second round prints them
        // hidden and hides them again, which changes nothing.
        for (String step : new String[]{"shown", "hidden"}) {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof AdfurikunLayout) {
                    System.out.println(step + ": " + state(content.getChildAt(i)));
                }
            }
            BannerBridge.hideAllPanelAd();
        }

        System.out.println("-- interstitial");
        InterstitialBridge.loadingInterstitial("interstitial");
        // The printed sequence is false, then true, then false after show and close, then true
        // after the reload.
        System.out.println("isReady before the load answers: " + InterstitialBridge.isReady("interstitial"));
        idle();
        System.out.println("isReady after: " + InterstitialBridge.isReady("interstitial"));
        InterstitialBridge.showIS("interstitial");
        System.out.println("isReady after show and close: " + InterstitialBridge.isReady("interstitial"));
        idle();
        System.out.println("isReady after the reload: " + InterstitialBridge.isReady("interstitial"));

        System.out.println("-- rewarded video");
        // The reward is loaded, then shown once, and its start and close go to the game.
        AdmobRewardBridge.loadingAdmobReward("reward");
        idle();
        System.out.println("isReady: " + AdmobRewardBridge.isReady());
        AdmobRewardBridge.show();

        System.out.println("-- Firebase: analytics, house alerts, house icons, a string value");
        // A fresh temporary folder holds the database file and the two icons, named as in the
        // database's fileName entries.
        File dir = Files.createTempDirectory("firebase").toFile();
        Files.write(new File(dir, "icon1.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "icon2.png").toPath(), new byte[]{4, 5});
        File database = new File(dir, "database.json");
        // One file holds the alerts, the icons and the top-level "notice" string, and single
        // quotes become double quotes before writing.
        Files.write(database.toPath(), ("{'Alerts': {'a1': {'androidUrl': 'market://one', 'message': 'ひとつめ',"
                + " 'message_en': 'Try game one', 'bundleID': 'other.one', 'isNew': true}},"
                + " 'Icons': {'i1': {'androidUrl': 'market://one', 'fileName': 'icon1.png', 'bundleID': 'other.one', 'type': 'game', 'isNew': true},"
                + " 'i2': {'androidUrl': 'market://two', 'fileName': 'icon2.png', 'bundleID': 'other.two', 'type': 'game', 'isNew': false}},"
                + " 'notice': 'Welcome back'}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // Set before any load, since the database file is named through this property.
        System.setProperty("firebase.database.file", database.getPath());
        // Icons are read from this folder by file name.
        FireBaseBridge.setUpFirebase(dir.toURI().toString());
        FireBaseBridge.analyticsWithName("game_start");
        FireBaseBridge.analyticsWithParameters("stage_clear", new String[]{"stage", "score"}, new String[]{"3", "1200"});
        // The only alert has another bundle id, a URL and isNew true, so it is reported.
        FireBaseBridge.loadingAlertHouseAd();
        idle();
        FireBaseBridge.showHouseAlert("Try game one");
        System.out.println("the player presses YES");
        press(DialogInterface.BUTTON_POSITIVE);
        // Both icons have type game and other bundle ids, so both are reported, the second with
        // isNew false.
        FireBaseBridge.loadingIconHouseAd();
        idle();
        // This comes back as "Welcome back" together with its key "notice".
        FireBaseBridge.loadingStringValue("notice");
        idle();

        // Ends the activity's life so the bridges release their banners.
        controller.pause().stop().destroy();
        System.out.println("AppActivity destroyed");
    }
}
