/*
 * Downloads a fixed APK from Firebase Storage into a given local file and reports each stage
 * through downloadState as a fresh UpdateState: downloading with a percentage, downloaded with the
 * file, or failed with the file. The metadata request runs first, and only when it succeeds does
 * the file download start, with progress, success and failure listeners attached. Observers see
 * only the latest state, because each stage replaces the value.
 */
package app.spider.com.ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ui.login.UpdateState;

import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;

public class ApkDownloadViewModel extends ViewModel {

    /**
     * Set from Firebase task listeners, which run on the main thread by default, so setValue is
     * used rather than postValue.
     */
    MutableLiveData<UpdateState> downloadState = new MutableLiveData<>();
    private StorageReference downloadTask;

    public void downloadToFile(final File file){
        UpdateState updateState = new UpdateState();
        updateState.downloading = true;
        downloadState.setValue(updateState);
        downloadTask = com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child("mx.apk");

        // Read the file's metadata first, then download it
        downloadTask.getMetadata().addOnCompleteListener(task -> { if (task.isSuccessful()) startFileDownload(file, task); }).addOnFailureListener(e -> {
            onDownloadError(file, e);
        });
    }

    /**
     * If the metadata result or the file is null, nothing happens and no further state is emitted,
     * so observers stay at "downloading".
     */
    private void startFileDownload(File file, Task task){
        StorageMetadata result = (StorageMetadata) task.getResult();
        if (result != null){
            result.getSizeBytes();
            if (file != null){
                FileDownloadTask fileTask = downloadTask.getFile(file);
                fileTask.addOnProgressListener((OnProgressListener<FileDownloadTask.TaskSnapshot>) taskSnapshot -> onDownloadProgress(taskSnapshot));
                fileTask.addOnSuccessListener((OnSuccessListener<FileDownloadTask.TaskSnapshot>) taskSnapshot -> onDownloadSuccess(file, taskSnapshot));
                fileTask.addOnFailureListener(e -> onDownloadError(file, e));
            }
        }
    }

    private void onDownloadProgress(FileDownloadTask.TaskSnapshot snapshot){
        double plus = (double) snapshot.getBytesTransferred();
        double minus = (double) snapshot.getTotalByteCount();
        // Example: 2,500,000 of 10,000,000 bytes gives 25. For 0 of 0 bytes the division is NaN,
        // which casts to 0 and is skipped by the check below.
        int progress = (int) ((plus / minus) * 100.0);
        if (progress > 0){
            UpdateState updateState = new UpdateState();
            updateState.downloading = true;
            updateState.progress = progress;
            downloadState.setValue(updateState);
        }
    }

    private void onDownloadSuccess(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Log.i("Update Progress: ", "success");
        Log.i("Update Progress: ", file.getAbsolutePath());
        UpdateState updateState = new UpdateState();
        updateState.downloaded = true;
        updateState.file = file;
        downloadState.setValue(updateState);

    }

    private void onDownloadError(File file, Exception e) {
        Log.i("Update Progress: ", "error");
        UpdateState updateState = new UpdateState();
        updateState.failed = true;
        updateState.file = file;
        downloadState.setValue(updateState);
    }

}
