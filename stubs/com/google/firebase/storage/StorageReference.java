// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path
// in the (absent) bucket.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(path);
    }
}
