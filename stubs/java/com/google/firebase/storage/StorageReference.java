package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Firebase Storage's reference to an object (see FirebaseStorage): a path in the bucket.
 */
public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Asks the bucket for the object's size with a HEAD request; fails when it is not there. */
    public Task<StorageMetadata> getMetadata() {
        TaskCompletionSource<StorageMetadata> result = new TaskCompletionSource<>();
        FirebaseStorage.runInBackground(() -> {
            try {
                HttpURLConnection connection = open("HEAD");
                result.setResult(new StorageMetadata(connection.getContentLengthLong()));
                connection.disconnect();
            } catch (IOException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    /** Starts downloading the object into destinationFile. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(this, destinationFile);
    }

    /** Opens the object's URL; throws when the bucket is not set or the object is not there. */
    HttpURLConnection open(String method) throws IOException {
        String bucket = System.getProperty("storage.bucket");
        if (bucket == null) throw new IOException("No storage bucket: system property storage.bucket is not set");
        HttpURLConnection connection = (HttpURLConnection) new URL(bucket + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Object " + path + " not found: HTTP " + connection.getResponseCode());
        }
        return connection;
    }
}
