/*
 * Screen that can download an APK and launch its installer, but onCreate immediately opens
 * NewChoose and finishes. The download path therefore runs only through downloadApk. downloadApk
 * asks for storage permissions through EasyPermissions. startDownload then checks connectivity,
 * resolves the target file and starts ApkDownloadViewModel. handleDownloadState turns each
 * UpdateState into progress text, the installer, an error with the retry button, or the next
 * screen.
 */
package app.spider.com.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.service.ApkFileResolver;
import app.spider.com.ui.choose.NewChoose;
import app.spider.com.ui.login.UpdateState;

import butterknife.BindView;
import butterknife.OnClick;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DownLoadMxActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;

    @BindView(R.id.progressText)
    TextView progressText;

    @BindView(R.id.tv_reTray)
    TextView tv_reTray;

    private ApkDownloadViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download screen is skipped; the app opens straight away
        startApp();
    }

    @OnClick(R.id.tv_reTray)
    @AfterPermissionGranted(1)
    public void downloadApk() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startDownload();
        } else {
            EasyPermissions.requestPermissions(this, "Permission is required to download MX player",1, perms);
        }
    }

    /**
     * Shows the error itself when offline, so callers only need to return on false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            showError("No InterNet Connection");
            return false;
        } else {
            return true;
        }
    }

    @Override    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        showError("Permission needed");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    public void startDownload(){
        if (!isNetworkAvailable()) return;
        loginLoadingView.setVisibility(View.VISIBLE);
        tv_reTray.setVisibility(View.GONE);
        // ViewModelProviders returns the same model for this activity across configuration
        // changes. Observing after the download starts still works, because LiveData delivers the
        // latest value on subscribe.
        viewModel = ViewModelProviders.of(this).get(ApkDownloadViewModel.class);
        File destination = ApkFileResolver.resolve(this, "mx.apk", "texttttt");
        viewModel.downloadToFile(destination);
        viewModel.downloadState.observe(this, state -> handleDownloadState(state));
    }

    private void handleDownloadState(UpdateState state){
        // Checked in this order. Each state object from ApkDownloadViewModel sets one flag, so
        // only one branch runs per update.
        if (state.downloading){
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("downloading mx player in progress please wait "+String.valueOf(state.progress)+"%");
        }
        else if (state.downloaded){
            installApk(state.file);
        }
        else if (state.failed){
            showError("Some Error happen");
        }
        else if (state.upToDate){
            startApp();
        }
    }

    private void installApk(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(this,"com.thespidertv.app.provider",file); // Create content uri
            grantUriPermission(getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION); // Grant uri read permission
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(fileUri,"application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
        else {
            Uri fileUri = Uri.parse("file://"+file.getAbsolutePath());
            Intent intent1 = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent1.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent1);
            System.exit(0);
        }
        finish();
    }

    /**
     * Brings back the retry view so the user can try again, and hides the spinner.
     */
    private void showError(String error) {
        tv_reTray.setVisibility(View.VISIBLE);
        loginLoadingView.setVisibility(View.GONE);
        FancyToast.makeText(this, error, 1, 3).show();
    }

    /**
     * finish removes this screen, so Back does not return to it.
     */
    private void startApp(){
        startActivity(new Intent(this, NewChoose.class));
        finish();
    }
}
