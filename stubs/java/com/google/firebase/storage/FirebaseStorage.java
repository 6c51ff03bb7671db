package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage, which no registry here serves. The bucket is a setting of this
 * machine: the JVM system property "storage.bucket", a base URL; an object is read over HTTP from
 * that URL, "/" and the object's path. Without the property every request fails.
 */
public class FirebaseStorage {

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Runs a request off the caller's thread, as the library does. */
    static void runInBackground(Runnable request) {
        Thread thread = new Thread(request, "storage");
        thread.setDaemon(true);
        thread.start();
    }
}
