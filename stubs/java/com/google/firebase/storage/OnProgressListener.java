package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's progress callback (see FirebaseStorage).
 */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
