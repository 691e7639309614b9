// Stand-in for the Firebase Realtime Database: a JSON tree read from the local file that the
// system property firebase.database.file names.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
