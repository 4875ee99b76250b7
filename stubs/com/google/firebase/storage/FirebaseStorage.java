// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase): there is
// no storage bucket here; see FileDownloadTask.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
