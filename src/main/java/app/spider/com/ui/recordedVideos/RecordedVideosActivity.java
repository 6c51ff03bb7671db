/*
 * Lists the video files in a fixed folder on external storage and opens the tapped one in the
 * player. Each usable file name ends in an underscore, a millisecond number and .mp4. That number
 * becomes a year-month-day label, and a small thumbnail is decoded for each file on the calling
 * thread. Storage permissions are requested at start. The list is built at once in onCreate and
 * built again, with a new adapter, when both permissions are granted. Immersive full-screen flags
 * are set in onCreate and set again whenever the window regains focus.
 */
package app.spider.com.ui.recordedVideos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.RecordedVideos;
import app.spider.com.ui.vod.ExoPlayerActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.StringUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thespidertv.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordedVideosActivity extends AppCompatActivity implements AdapterRecords.OnRecordActionListener {

    @BindView(R.id.rv_Records)
    RecyclerView rv_Records;

    private AdapterRecords adapter;

    /**
     * date is in seconds and is scaled to milliseconds for Date, so 1234567890 becomes
     * 1234567890000 ms. The English locale keeps the digits in Latin form on any device, and the
     * default time zone decides which day is shown.
     */
    private String formatDate(Long date) {
        Date items = new Date(date * 1000L);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        return sdf.format(items);
    }

    private List<RecordedVideos> loadRecordedVideos() {
        List<RecordedVideos> recordedVideos = new ArrayList<>();
        String directory_path = Environment.getExternalStorageDirectory().toString() + "/Movies/Spider Tv";
        File f = new File(directory_path);
        File[] files = f.listFiles();
        // listFiles returns null for a folder that is missing or cannot be read. That case and an
        // empty folder both give an empty list.
        if (files == null || files.length <= 0) {
            return recordedVideos;
        }
        for (File mFile : files) {
            // Keeps the text after the last underscore, so rec_1234567890123.mp4 gives
            // 1234567890123.mp4. With no underscore, lastIndexOf returns -1 and the whole name is
            // kept.
            String date = mFile.getName().substring(mFile.getName().lastIndexOf("_") + 1);
            long stamp;
            try {
                // Removes .mp4 and parses the rest. Any file whose remainder is not a whole
                // number, such as another extension, is skipped by the catch.
                stamp = Long.parseLong(date.replace(".mp4", ""));
            } catch (NumberFormatException e) {
                continue;
            }

            // A frame is decoded for every file before the method returns, so a large folder
            // delays the list.
            Bitmap image = ThumbnailUtils.createVideoThumbnail(mFile.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
            String path = mFile.getPath();
            String movieName = mFile.getName();
            // The stamp is treated as milliseconds and divided to seconds for formatDate. For
            // example, 1234567890123 becomes 1234567890, and the sub-second part is dropped.
            recordedVideos.add(new RecordedVideos(movieName, path, formatDate(stamp / 1000), image));
        }
        return recordedVideos;
    }

    private void setupRecordsAdapter() {
        // Each call scans the folder again and installs a new adapter, so the list shows the files
        // present at that moment.
        adapter = new AdapterRecords(loadRecordedVideos(), this, this);
        rv_Records.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void requestMultiplePermissions() {
        // Requests write and read storage access together. onSameThread delivers the callbacks on
        // the thread that calls check, which here is the main thread, so setupRecordsAdapter can
        // update views.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Both permissions must be granted. If either is denied, only a toast
                        // appears and the list built in onCreate stays as it was.
                        if (report.areAllPermissionsGranted()) {
                            setupRecordsAdapter();
                        } else {
                            Toast.makeText(RecordedVideosActivity.this, getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Handles failures of the request itself. Denials are reported through
                        // onPermissionsChecked instead.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.general_error), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    public void onRecordFocusChanged(RecordedVideos channel, Boolean hasFocus, int pos) {
    }

    @Override
    public void onRecordClicked(RecordedVideos channel) {
        // Starts the player with the record's URI and the fixed title and number shown.
        ExoPlayerActivity.start(this, "Recorder", 0, channel.getUri());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (ZalApp.getDeviceType(RecordedVideosActivity.this)) {
            case 0:
            case 1:
            case 2:
                setContentView(R.layout.activity_recorded_videos);
                break;
        }

        // Must follow setContentView, because binding finds rv_Records in the inflated layout.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // IMMERSIVE_STICKY together with HIDE_NAVIGATION hides the navigation bar and lets a swipe
        // show it only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // The permission check is asynchronous, so the list is also built immediately. Without
        // access, this first scan may find no files, and a granted result rebuilds the list.
        requestMultiplePermissions();
        setupRecordsAdapter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) { // re-apply immersive full screen mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }
}
