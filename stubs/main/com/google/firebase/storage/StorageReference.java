// Stand-in for Firebase's StorageReference: getBytes reads the file, and fails when it is missing
// or larger than the cap.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public class StorageReference {
    private final File mFile;

    StorageReference(File file) {
        mFile = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(mFile, pathString));
    }

    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        return new Task<>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws IOException {
                if (mFile.length() > maxDownloadSizeBytes) {
                    throw new IOException(mFile + " is larger than " + maxDownloadSizeBytes + " bytes");
                }
                return Files.readAllBytes(mFile.toPath());
            }
        });
    }
}
