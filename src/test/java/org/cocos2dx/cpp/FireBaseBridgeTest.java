/*
 * Checks the Firebase bridge under Robolectric against a JSON file read as the database. It covers
 * analytics events with and without parameters, house alerts and icons filtered and sent to the
 * native list in the player's language, the house alert's yes and no, a single string value, and
 * the failures when the database or an icon file cannot be read. Icons are read from the folder
 * given to setUpFirebase.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FireBaseBridgeTest {
    /**
     * A fresh folder for each test holds the database files and icon images, and JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Five alerts, each testing one rule: a1 passes, a2 carries this app's bundle id, a3 has no
     * androidUrl, a4 is not new, and a5 has neither bundle id nor isNew. Single quotes become
     * double quotes in database().
     */
    private static final String ALERTS = "{'Alerts': {"
            + "'a1': {'androidUrl': 'url1', 'message': 'ja1', 'message_en': 'en1', 'bundleID': 'other.app', 'isNew': true},"
            + "'a2': {'androidUrl': 'url2', 'message': 'ja2', 'message_en': 'en2', 'bundleID': 'com.quateza.haruki.Princess', 'isNew': true},"
            + "'a3': {'message': 'ja3', 'message_en': 'en3', 'bundleID': 'other.app', 'isNew': true},"
            + "'a4': {'androidUrl': 'url4', 'message': 'ja4', 'message_en': 'en4', 'bundleID': 'other.app', 'isNew': false},"
            + "'a5': {'androidUrl': 'url5', 'message': 'ja5', 'message_en': 'en5'}}}";

    @Before
    public void start() throws IOException {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The folder's file URI is the base from which icon files are read by name.
        FireBaseBridge.setUpFirebase(folder.getRoot().toURI().toString());
        NativeCalls.received.clear();
        // Both recorders are static, so they are cleared after setup to hold only this test's
        // entries.
        FirebaseAnalytics.events.clear();
    }

    /**
     * Writes the JSON to a new file and points the system property at it, so a later call replaces
     * the database for the loads that follow.
     */
    private void database(String json) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsAreLoggedByNameAndWithParameters() {
        FireBaseBridge.analyticsWithName("start");
        // Keys and values pair by index, so "level" gets "3" and "mode" gets "hard", and nothing
        // else is added.
        FireBaseBridge.analyticsWithParameters("stage", new String[]{"level", "mode"}, new String[]{"3", "hard"});
        assertEquals("start", FirebaseAnalytics.events.get(0).first);
        // An event logged by name alone carries a null bundle.
        assertNull(FirebaseAnalytics.events.get(0).second);
        assertEquals("stage", FirebaseAnalytics.events.get(1).first);
        Bundle params = FirebaseAnalytics.events.get(1).second;
        assertEquals(List.of("3", "hard"), List.of(params.getString("level"), params.getString("mode")));
        assertEquals(2, params.size());
    }

    @Test
    public void alertsLeaveOutThisAppAndThoseWithoutUrlInTheLocaleMessage() throws IOException {
        // The expected result leaves out a2 and a3, while a4 and a5 stay with isNew false (a5 has
        // no isNew at all); the US locale picks message_en and the Japanese one picks message.
        database(ALERTS);
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            FireBaseBridge.loadingAlertHouseAd();
            idle();
            Locale.setDefault(Locale.JAPAN);
            FireBaseBridge.loadingAlertHouseAd();
            idle();
        } finally {
            // The default locale is global to the JVM, so it is restored even if a load throws.
            Locale.setDefault(locale);
        }
        assertEquals(List.of("gotAlerts([url1, url4, url5], [en1, en4, en5], [true, false, false])",
                "gotAlerts([url1, url4, url5], [ja1, ja4, ja5], [true, false, false])"), NativeCalls.received);
    }

    @Test
    public void houseAlertReportsYesAndNo() {
        // Positive reports true and negative reports false.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            FireBaseBridge.showHouseAlert("Try it");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Try it", shadowOf(dialog).getMessage());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(button).performClick();
            idle();
        }
        assertEquals(List.of("clickHouseAlertUrl(true)", "clickHouseAlertUrl(false)"), NativeCalls.received);
    }

    @Test
    public void unreadableDatabaseIsLoggedAndReportsNothing() {
        // The property points at a file that is never written, so the read fails.
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "missing.json").getPath());
        FireBaseBridge.loadingAlertHouseAd();
        idle();
        assertEquals(List.of(), NativeCalls.received);
        // The failure is only logged, and no gotAlerts call reaches the native list.
        assertTrue(logs("Firebase_Test").contains("Failed to read value."));
    }

    /**
     * The expected icons are i1, i4 and i5: i2 carries this app's bundle id and i3 has type util,
     * yet i5 stays even without bundle id, type or isNew. Each icon's bytes are those of its
     * fileName in the folder, so i1 and i5 both get {1, 2, 3}.
     */
    private void icons(String fourthFile) throws IOException {
        database("{'Icons': {"
                + "'i1': {'androidUrl': 'url1', 'fileName': 'one.png', 'bundleID': 'other.app', 'type': 'game', 'isNew': true},"
                + "'i2': {'androidUrl': 'url2', 'fileName': 'two.png', 'bundleID': 'com.quateza.haruki.Princess', 'type': 'game', 'isNew': true},"
                + "'i3': {'androidUrl': 'url3', 'fileName': 'two.png', 'bundleID': 'other.app', 'type': 'util', 'isNew': true},"
                + "'i4': {'androidUrl': 'url4', 'fileName': '" + fourthFile + "', 'bundleID': 'other.app', 'type': 'game', 'isNew': false},"
                + "'i5': {'androidUrl': 'url5', 'fileName': 'one.png'}}}");
        Files.write(new File(folder.getRoot(), "one.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder.getRoot(), "two.png").toPath(), new byte[]{9});
        Files.write(new File(folder.getRoot(), "four.png").toPath(), new byte[]{4, 5});
        FireBaseBridge.loadingIconHouseAd();
        idle();
    }

    @Test
    public void iconsArriveWithTheirFilesBytes() throws IOException {
        icons("four.png");
        // Loading twice, each time from a newly written database, gives the same report twice.
        icons("four.png");
        assertEquals(List.of("gotIcons([url1, url4, url5], [[1, 2, 3], [4, 5], [1, 2, 3]], [true, false, false])",
                "gotIcons([url1, url4, url5], [[1, 2, 3], [4, 5], [1, 2, 3]], [true, false, false])"), NativeCalls.received);
    }

    @Test
    public void missingIconFileFailsTheLoad() throws IOException {
        // One unreadable icon fails the whole load: nothing is reported, not even i1 and i5, and
        // the log names the missing file.
        icons("none.png");
        assertEquals(List.of(), NativeCalls.received);
        assertTrue(logs("Firebase_Test").contains("none.pngFailed download"));
    }

    @Test
    public void stringValueComesWithItsKey() throws IOException {
        // 42 is a JSON number but still arrives as the text "42"; a missing key arrives as null
        // with its key, and the reports keep the call order.
        database("{'title': 'Hello', 'version': 42}");
        FireBaseBridge.loadingStringValue("title");
        FireBaseBridge.loadingStringValue("version");
        FireBaseBridge.loadingStringValue("missing");
        idle();
        assertEquals(List.of("gotStringValue(Hello, title)", "gotStringValue(42, version)",
                "gotStringValue(null, missing)"), NativeCalls.received);
    }
}
