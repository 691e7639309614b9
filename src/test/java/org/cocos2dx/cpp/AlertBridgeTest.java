/*
 * Checks the alert bridge under Robolectric through the dialogs it shows: title, message and three
 * labels land on the matching buttons, the dialog cannot be cancelled, each press reports the tag
 * with the button's index to the native list, and a null neutral label leaves that button hidden.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertBridgeTest {

    /**
     * Runs before each test: a fresh activity, then an empty native list, so every test counts
     * only its own reports.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        NativeCalls.received.clear();
    }

    /**
     * The fourth argument labels the negative button and the fifth the positive one; the shown
     * dialog is taken back through Robolectric's record of the latest alert.
     */
    private static AlertDialog show(int tag, String neutralBtn) {
        AlertBridge.showAlert(tag, "Title", "Message", "No", "Yes", neutralBtn);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void eachButtonShowsItsLabelAndReportsItsIndex() {
        // The order is positive, neutral, negative, which is also the index each press reports:
        // tag 0 presses positive and expects "alertClosedCPP(0, 0)", and tag 2 presses negative
        // and expects "alertClosedCPP(2, 2)".
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
        for (int tag = 0; tag < buttons.length; tag++) {
            AlertDialog dialog = show(tag, "Later");
            assertEquals("Title", shadowOf(dialog).getTitle());
            assertEquals("Message", shadowOf(dialog).getMessage());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
            assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            dialog.getButton(buttons[tag]).performClick();
            // Runs the main looper's queue before the next dialog so that each press's report is
            // in the list by the final check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("alertClosedCPP(0, 0)", "alertClosedCPP(1, 1)", "alertClosedCPP(2, 2)"), NativeCalls.received);
    }

    @Test
    public void nullNeutralLabelLeavesThatButtonOff() {
        // Only the neutral label is null, and the other buttons are unaffected by it.
        AlertDialog dialog = show(9, null);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }
}
