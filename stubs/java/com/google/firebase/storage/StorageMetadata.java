package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's object metadata (see FirebaseStorage): the object's size.
 */
public class StorageMetadata {

    private final long sizeBytes;

    StorageMetadata(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    /** The size in bytes, or -1 when the server did not say. */
    public long getSizeBytes() {
        return sizeBytes;
    }
}
