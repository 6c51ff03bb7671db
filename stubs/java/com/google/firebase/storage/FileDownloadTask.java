/*
 * Downloads over HTTP on a background thread and posts progress and the result to the main looper.
 * Firebase's FileDownloadTask is a StorageTask, and so a Task with cancel, pause and completion
 * listeners. This stub offers only progress, success and failure listeners.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Storage's download of an object into a file (see FirebaseStorage). The
 * download starts at once on a background thread; progress, success and failure reach the
 * listeners on the main thread.
 */
public class FileDownloadTask {

    private final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    FileDownloadTask(StorageReference reference, File destinationFile) {
        FirebaseStorage.runInBackground(() -> download(reference, destinationFile));
    }

    private void download(StorageReference reference, File destinationFile) {
        try {
            HttpURLConnection connection = reference.open("GET");
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    TaskSnapshot snapshot = new TaskSnapshot(done, total);
                    mainThread.post(() -> {
                        for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) listener.onProgress(snapshot);
                    });
                }
            }
            TaskSnapshot last = new TaskSnapshot(done, done);
            mainThread.post(() -> result.setResult(last));
        } catch (IOException e) {
            mainThread.post(() -> result.setException(e));
        }
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    /** Bytes written so far and the object's size (-1 when the server did not say). */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
