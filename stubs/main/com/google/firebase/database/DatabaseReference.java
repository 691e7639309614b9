// Stand-in for Firebase's DatabaseReference: reads the database file later on the main thread and
// hands the listener the value at its path, or onCancelled when the file can't be read.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String mPath;

    DatabaseReference(String path) {
        mPath = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    byte[] file = Files.readAllBytes(Paths.get(System.getProperty("firebase.database.file", "")));
                    snapshot = new DataSnapshot(new JSONObject(new String(file, StandardCharsets.UTF_8))).child(mPath);
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
