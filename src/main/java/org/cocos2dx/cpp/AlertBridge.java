/*
 * Shows a modal alert dialog requested from native code and reports which button closed it.
 * showAlert moves from the caller's thread to the UI thread and calls alert, which builds a
 * non-cancelable dialog with up to three buttons. Each button posts alertClosedCPP back to the GL
 * thread with the caller's tag and a button index. The activity is kept in a static field set by
 * the constructor, so an instance must be created before showAlert is called.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AlertBridge {
    private static Cocos2dxActivity mActivity;

    private static final String LOG_TAG = "Test_AlertBridge";

    /**
     * Values sent as buttonIndex to alertClosedCPP, so native code can tell which button closed
     * the dialog.
     */
    static final int BTN_ALERT_NEGATIVE = 2;
    static final int BTN_ALERT_NEUTRAL = 1;
    static final int BTN_ALERT_POSITIVE = 0;
    static final int BTN_ALERT_NONE = -1;

    public AlertBridge(Cocos2dxActivity activity) {
        mActivity = activity;
    }

    /**
     * Native callers pass the labels in negative, positive, neutral order, while alert takes
     * positive, neutral, negative, so the call below reorders them.
     */
    public static void showAlert(final int tag, final String title, final String msg, final String negativeBtn, final String positiveBtn, final String neutralBtn) {

        log("アラート表示するよー");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("メインスレッド内");
                alert(tag, title, msg, positiveBtn, neutralBtn, negativeBtn);
            }
        });
    }

    /**
     * Must run on the UI thread, which showAlert ensures; alertId is passed back unchanged so
     * native code can match the reply to its request.
     */
    public static void alert(final int alertId, String title, String msg, String positiveBtn, String neutralBtn, String negativeBtn) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);
        // With cancel turned off, back presses and outside touches do not dismiss the dialog, so
        // closing it goes through a button and its callback.
        alertDialogBuilder.setCancelable(false);

        // A null label leaves out the positive button; the neutral button below is handled the
        // same way.
        if (positiveBtn != null) {
            alertDialogBuilder.setPositiveButton(
                    positiveBtn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The check matches the button this listener was registered for; the
                            // reply is posted to the GL thread, where native code runs.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                mActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alertClosedCPP(alertId, BTN_ALERT_POSITIVE);
                                    }
                                });
                            }
                        }
                    });
        }

        if (neutralBtn != null) {
            alertDialogBuilder.setNeutralButton(
                    neutralBtn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEUTRAL) {
                                mActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        alertClosedCPP(alertId, BTN_ALERT_NEUTRAL);
                                    }
                                });
                            }
                        }
                    });
        }

        // Unlike the other two buttons, the negative button is added without a null check on its
        // label.
        alertDialogBuilder.setNegativeButton(
                negativeBtn,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    alertClosedCPP(alertId, BTN_ALERT_NEGATIVE);
                                }
                            });
                        }
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private static void log(String s) {
        Log.d(LOG_TAG, s);
    }

    public static native void alertClosedCPP(int tag, int buttonIndex);
}
