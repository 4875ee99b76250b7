// Stand-in for com.google.firebase.storage.FileDownloadTask (Cloud Storage for Firebase): the
// storage service cannot be reached from here, so every download fails with an IOException and
// writes nothing. As with the SDK, listeners are called on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;

public class FileDownloadTask {

    private final Exception failure;

    FileDownloadTask(String path) {
        failure = new IOException("Cloud Storage cannot be reached from this build: " + path);
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(failure));
        return this;
    }

    public class TaskSnapshot {

        private TaskSnapshot() {
        }

        public long getBytesTransferred() {
            return 0;
        }

        public long getTotalByteCount() {
            return -1;
        }
    }
}
