package app.spider.com.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.spider.com.AppRunner;

import com.thespidertv.app.R;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/**
 * Login's update path: a newer version on the panel, the dialog, the storage permission, the APK for
 * the device's ABI through DownloadManager, the signature check and the installer. The device's part
 * (permission dialog, download, archive parsing) is played by Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateDownloadTest.DeviceDownloadManager.class)
public class UpdateDownloadTest {

    /**
     * The device's DownloadManager: a queued download reports an unknown size (-1) until it runs,
     * and its rows answer sizes in any number type (Robolectric's own cursor gives ints only for
     * the status).
     */
    @Implements(DownloadManager.class)
    public static class DeviceDownloadManager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            ShadowRequest row = Shadow.extract(request);
            row.setTotalSize(-1);
            row.setStatus(DownloadManager.STATUS_PENDING);
            return super.enqueue(request);
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            Cursor rows = super.query(query);
            int status = rows.getColumnIndex(DownloadManager.COLUMN_STATUS);
            return new CursorWrapper(rows) {
                @Override
                public int getInt(int column) {
                    return column == status ? rows.getInt(column) : (int) rows.getLong(column);
                }
            };
        }
    }

    private static final Signature APP_KEY = new Signature("0102030405");
    private PanelServer panel;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    /** Runs the update to the end of the download; the archive is signed with the given key. */
    private Login updateSignedWith(Signature archiveKey) throws Exception {
        String data = new String(Files.readAllBytes(new File("stubs/panel/panel.json").toPath()), StandardCharsets.UTF_8)
                .replace("40000102", "40000103");
        File newer = File.createTempFile("panel", ".json");
        newer.deleteOnExit();
        Files.write(newer.toPath(), data.getBytes(StandardCharsets.UTF_8));
        panel = AppRunner.startPanel(newer.getPath());
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        // as on a device, the public folders (Download) lie in the external storage's root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Login login = (Login) AppRunner.launch();
        PackageManager pm = login.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(login.getPackageName()).signatures = new Signature[] {APP_KEY};
        shadowOf(pm).setCanRequestPackageInstalls(true);

        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("storage permission asked", AppRunner.runUntil(() -> shadowOf(login).getLastRequestedPermission() != null, 2000));
        assertEquals(1, shadowOf(login).getLastRequestedPermission().requestCode);
        shadowOf(login).getNextStartedActivity(); // the permission dialog

        // the device's permission dialog: granted
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        // the device's download: the file, its sizes, then success
        DownloadManager dm = (DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest row = Shadow.extract(shadowOf(dm).getRequest(login.downloadId));
        assertEquals(panel.baseUrl() + "/apk/app-v8.apk", row.getUri().toString());
        File apk = new File(row.getDestination().getPath());
        assertEquals("spiderTvUpdate.apk", apk.getName());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "APK".getBytes(StandardCharsets.UTF_8));
        PackageInfo archive = new PackageInfo();
        archive.packageName = login.getPackageName();
        archive.signatures = new Signature[] {archiveKey};
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        row.setTotalSize(3);
        row.setBytesSoFar(3);
        Thread.sleep(100); // the app polls from its own thread: the row is complete before it reports success, as on a device
        row.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AppRunner.runUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 5000);
        AppRunner.runUntil(() -> false, 200);
        assertEquals(login.getString(R.string.downloading_update) + "100%",
                ((TextView) login.findViewById(R.id.progressText)).getText().toString());
        return login;
    }

    @Test
    public void theDownloadedApkIsTheFileTheInstallerIsGiven() throws Exception {
        Login login = updateSignedWith(APP_KEY);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("com.thespidertv.app.provider", uri.getAuthority());
        try (InputStream in = login.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("APK".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
        assertTrue(login.isFinishing());
    }

    @Test
    public void anApkSignedWithAnotherKeyIsNotInstalled() throws Exception {
        Login login = updateSignedWith(new Signature("0a0b0c"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.autoUpdate_error), ShadowToast.getTextOfLatestToast());
    }
}
