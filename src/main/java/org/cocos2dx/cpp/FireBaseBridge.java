/*
 * Connects a Cocos2d-x game to Firebase Realtime Database, Storage and Analytics through static
 * state. The constructor stores the activity and setUpFirebase builds the clients, so both must
 * run before any loader or analytics call. Each loader reads one database path once, filters its
 * children, packs the kept entries into exact-size parallel arrays and hands them to a native
 * method on the GL thread. Icons also download each file's bytes from Storage before being handed
 * over. showHouseAlert reports the player's YES or NO choice back through clickHouseAlertUrl.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Holds no instance state; every field is static, so the most recently constructed activity is
 * shared by all methods.
 */
public class FireBaseBridge {
    private static final String LOG_TAG = "Firebase_Test";

    /**
     * Set only by the constructor; used for the package name, for dialogs and for posting work to
     * the GL and UI threads.
     */
    private static Cocos2dxActivity mActivity;

    public FireBaseBridge(Cocos2dxActivity activity) { mActivity = activity; }

    // ロード完了リスナー
    public static native void gotIcons(String[] urls, byte[][] bytes, boolean[] isNews);
    /**
     * The three arrays are parallel and of equal length; index y in each describes the same alert.
     */
    public static native void gotAlerts(String[] urls, String[] messages, boolean[] isNews);
    public static native void gotStringValue(String value, String logName);
    public static native void clickHouseAlertUrl(boolean isClicked);

    // Firebase
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static FirebaseDatabase mDatabase;
    /**
     * Root of the bucket given to setUpFirebase; each icon's fileName is resolved as a child path
     * under it.
     */
    private static StorageReference mStorage;

    // アイコン読み込み用
    static int iconCount = 0;

    /**
     * FireBaseのセットアップ
     */
    public static void setUpFirebase(String strURL) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
        mDatabase = FirebaseDatabase.getInstance();
        // A malformed URL makes getReferenceFromUrl throw, leaving mStorage unset even though
        // analytics and database were already assigned.
        mStorage = FirebaseStorage.getInstance().getReferenceFromUrl(strURL);
    }

    /**
     * アラートハウス広告読み込み
     */
    public static void loadingAlertHouseAd() {
        Log.d(LOG_TAG, "アラートロード開始");

        final DatabaseReference ref = mDatabase.getReference("Alerts");

        // A single-value listener fires once with the whole "Alerts" node and then detaches, so
        // later edits to the node are not delivered.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Arrays are sized for every child because how many survive the filters is only
                // known after the loop.
                int count = (int)dataSnapshot.getChildrenCount();
                final String[] tempMessages = new String[count];
                final String[] tempUrls = new String[count];
                final boolean[] tempIsNews = new boolean[count];

                // 国ごとにFireBaseのメッセージを分ける
                Locale locale = Locale.getDefault();
                final String KEY;
                // Locale.JAPAN is ja_JP and equals needs an exact match, so a device set to plain
                // "ja" or Japanese with another country gets message_en.
                if(Locale.JAPAN.equals(locale)) {
                    KEY = "message";
                } else {
                    KEY = "message_en";
                }

                int i = 0;
                String url;
                String message;
                for (DataSnapshot messageSnapShot : dataSnapshot.getChildren()) {
                    url = messageSnapShot.child("androidUrl").getValue(String.class);
                    // Children without an Android URL are dropped before their message is even
                    // read.
                    if(url == null) {
                        continue;
                    }
                    // 国ごとにFireBaseのメッセージを分ける
                    message = messageSnapShot.child(KEY).getValue(String.class);

                    if(message == null) {
                        continue;
                    }
                    String bundleId = messageSnapShot.child("bundleID").getValue(String.class);
                    // Entries whose bundleID matches this app's package are skipped, so the app
                    // never advertises itself. A child with no bundleID is not this app's.
                    if (mActivity.getPackageName().equals(bundleId)) {
                        continue;
                    }
                    // i counts only kept entries, so they are packed at the front with no gaps.
                    // Example: 5 children with the 2nd and 4th skipped leave i = 3 and slots 0 to
                    // 2 filled.
                    tempMessages[i] = message;
                    tempUrls[i] = url;
                    // A child with no isNew value counts as not new.
                    tempIsNews[i] = Boolean.TRUE.equals(messageSnapShot.child("isNew").getValue(Boolean.class));
                    i++;
                }

                // sizeがバラバラになったから最終的に渡すサイズに合う型の変数に格納しなおす
                // ローカル変数のtempMessagesは下記処理で使用しないのでそのまま格納しなおす
                final String[] _messages = new String[i];
                final String[] _urls = new String[i];
                final boolean[] _isNews = new boolean[i];
                // Copies the first i slots into exact-size arrays so the native side gets no
                // trailing null messages or false flags; in the example above each array has
                // length 3.
                for(int y=0; y<i; y++) {
                    _messages[y] = tempMessages[y];
                    _urls[y] = tempUrls[y];
                    _isNews[y] = tempIsNews[y];

                }

                // Firebase delivers this callback on the main thread, while the native callbacks
                // are run on the GL thread.
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        gotAlerts(_urls, _messages, _isNews);
                    }
                });
            }

            // Only logs, so on a failed read the game never receives a gotAlerts call.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(LOG_TAG, "Failed to read value.", error.toException());
            }
        });
    }

    /**
     * アラートハウス広告表示
     */
    public static void showHouseAlert(final String message) {

        // The dialog is built and shown on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                alert.setTitle("");
                alert.setMessage(message);
                // Not cancelable, so back or an outside tap cannot dismiss it; the only ways out
                // are YES or NO, each making exactly one clickHouseAlertUrl call.
                alert.setCancelable(false);
                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This native call happens on the UI thread, not on the GL thread used by
                        // the loaders.
                        clickHouseAlertUrl(true);
                    }
                });
                alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickHouseAlertUrl(false);
                    }
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }

    /**
     * アイコンハウス広告読み込み
     */
    public static void loadingIconHouseAd() {
        Log.d(LOG_TAG, "アイコンロード開始");

        final DatabaseReference ref = mDatabase.getReference("Icons");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // As with alerts, arrays are sized for every child and compacted after filtering.
                int count = (int)dataSnapshot.getChildrenCount();
                final String[] tempFileNames = new String[count];
                final String[] tempUrls = new String[count];
                final boolean[] tempIsNews = new boolean[count];

                iconCount = 0;
                int i = 0;
                String url;
                for (DataSnapshot iconSnapShot : dataSnapshot.getChildren()) {
                    url = iconSnapShot.child("androidUrl").getValue(String.class);

                    if(url == null) {
                        continue;
                    }
                    String fileName = iconSnapShot.child("fileName").getValue(String.class);
                    String bundleId = iconSnapShot.child("bundleID").getValue(String.class);
                    if (mActivity.getPackageName().equals(bundleId)) {
                        continue;
                    }
                    String type = iconSnapShot.child("type").getValue(String.class);
                    // Entries of type "util" are excluded from the icon list. A child with no type
                    // stays in it.
                    if ("util".equals(type)) {
                        continue;
                    }
                    // Unlike the alert loader, this loop indexes by the static iconCount rather
                    // than the local i. It is set to 0 above, since the last load's downloads
                    // left it at their count; a second load started before the first finishes
                    // would share the counter.
                    tempFileNames[iconCount] = fileName;
                    tempUrls[iconCount] = url;
                    tempIsNews[iconCount] = Boolean.TRUE.equals(iconSnapShot.child("isNew").getValue(Boolean.class));
                    iconCount++;
                }

                // sizeがバラバラになったから最終的に渡すサイズに合う型の変数に格納しなおす
                // ローカル変数のtempFileNamesは下記処理で使用しないのでそのまま格納しなおす
                final String[] _fileNames = new String[iconCount];
                final String[] _urls = new String[iconCount];
                final boolean[] _isNews = new boolean[iconCount];
                final byte[][] _bytes = new byte[iconCount][];
                for(int y=0; y<iconCount; y++) {
                    _fileNames[y] = tempFileNames[y];
                    _urls[y] = tempUrls[y];
                    _isNews[y] = tempIsNews[y];
                    Log.d(LOG_TAG, _fileNames[y]);
                }
                // Reset so that from here on it counts finished downloads rather than listed
                // icons.
                iconCount = 0;

                for (i = 0; i < _fileNames.length; i++) {
                    Log.d(LOG_TAG, "ファイルを読み込みます。" + i);
                    final int _i = i;
                    // Each kept icon starts its own download; all of them run at the same time.
                    StorageReference iconFileRef = mStorage.child(_fileNames[_i]);
                    // The limit is 1024 * 1024 = 1,048,576 bytes; a larger file fails and reaches
                    // the failure listener instead.
                    iconFileRef.getBytes(1024 * 1024).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            Log.d(LOG_TAG, _fileNames[_i] + "Success");

                            // ファイル毎にbyte配列（画像）を格納する
                            // ダウンロードの完了順はファイルの順番と一致しないので、MultiThreadにする場合は注意
                            _bytes[_i] = bytes;

                            iconCount++;

                            // gotIcons is sent once, when the success count equals the icon count:
                            // with 3 icons, on the third success. If any download fails the count
                            // never reaches the length and gotIcons is not called; with zero icons
                            // no download starts and it is not called either.
                            if (_bytes.length == iconCount) {

                                Log.d(LOG_TAG, "格納終了");
                                mActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gotIcons(_urls, _bytes, _isNews);
                                    }
                                });
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // Handle any errors
                            Log.d(LOG_TAG, _fileNames[_i] + "Failed download");
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logs; the game receives no gotIcons call.
                Log.d(LOG_TAG, "アイコン取得失敗");
            }
        });
    }

    public static void analyticsWithName(String eventName) {
        // Passing null logs the event with no parameters.
        mFirebaseAnalytics.logEvent(eventName, null);
        Log.d(LOG_TAG, "イベント登録" + eventName);
    }

    public static void analyticsWithParameters(String eventName, String[] key, String[] convertedText) {
        Bundle params = new Bundle();
        // key and convertedText are parallel; convertedText must be at least as long as key, and
        // extra entries are ignored. A repeated key overwrites the earlier value in the Bundle.
        for(int i=0; i<key.length; i++) {
            params.putString(key[i], convertedText[i]);
            Log.d(LOG_TAG, eventName + "イベント登録パラメータ" + eventName + key[i] + ":" + convertedText[i]);
        }
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    // Databaseから文字列の値を取得する
    public static void loadingStringValue(final String key) {
        Log.d(LOG_TAG, "string型とるで" + key);

        // The key is used as the database path, and the same string is passed back as logName so
        // the game can tell which request answered.
        mDatabase.getReference(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing value at this path gives null from getValue(), and the game gets null.
                Object value = dataSnapshot.getValue();
                // Non-string values become their toString text, so a stored number 3 arrives as
                // "3".
                final String string = value == null ? null : value.toString();

                Log.d(LOG_TAG, "string型取得" + string);
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        gotStringValue(string, key);
                    }
                });
            }
            // Empty, so a failed read never calls gotStringValue.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
