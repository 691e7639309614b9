// Stand-in for Firebase Storage: a reference is a file under a file: URL on this machine.
package com.google.firebase.storage;

import java.io.File;
import java.net.URI;

public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        return new StorageReference(new File(URI.create(fullUrl)));
    }
}
