package app.spider.com.ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ui.login.UpdateState;

import com.google.firebase.storage.a0;
import com.google.firebase.storage.b0;
import com.google.firebase.storage.t;
import com.google.firebase.storage.y;

import g.c.a.c.k.h_2;
import g.c.a.c.k.l_2;

import java.io.File;

public class ApkDownloadViewModel extends ViewModel {

    MutableLiveData<UpdateState> downloadState = new MutableLiveData<>();
    private b0 downloadTask;

    public void downloadToFile(final File file){
        UpdateState updateState = new UpdateState();
        updateState.downloading = true;
        downloadState.m(updateState);
        downloadTask = com.google.firebase.storage.u.f().j().d("mx.apk");

        // Read the file's metadata first, then download it
        downloadTask.r().c(task -> startFileDownload(file, task)).e(e -> {
        });
    }

    private void startFileDownload(File file, l_2 task){
        a0 result = (a0) task.n();
        if (result != null){
            result.q();
            if (file != null){
                com.google.firebase.storage.c0 fileTask = downloadTask.n(file);
                fileTask.A((y<t.a>) taskSnapshot -> onDownloadProgress(taskSnapshot));
                fileTask.B((h_2<t.a>) taskSnapshot -> onDownloadSuccess(file, taskSnapshot));
                fileTask.y(e -> onDownloadError(file, e));
            }
        }
    }

    private void onDownloadProgress(t.a snapshot){
        double plus = (double) snapshot.a();
        double minus = (double) snapshot.c();
        int progress = (int) ((plus / minus) * 100.0);
        if (progress > 0){
            UpdateState updateState = new UpdateState();
            updateState.downloading = true;
            updateState.progress = progress;
            downloadState.m(updateState);
        }
    }

    private void onDownloadSuccess(File file, t.a taskSnapshot) {
        Log.i("Update Progress: ", "success");
        Log.i("Update Progress: ", file.getAbsolutePath());
        UpdateState updateState = new UpdateState();
        updateState.downloadComplete = true;
        updateState.apkFile = file;
        downloadState.m(updateState);

    }

    private void onDownloadError(File file, Exception e) {
        Log.i("Update Progress: ", "error");
        UpdateState updateState = new UpdateState();
        updateState.checkFailed = true;
        updateState.apkFile = file;
        downloadState.m(updateState);
    }

}
