/*
 * Runs the settings screen for both phone and TV layouts. onCreateView picks the layout and sets
 * deviceType, ButterKnife wires the clickable rows, and onViewCreated caches account values from
 * PrefManager and then moves focus. Each row opens a dialog built the same way: inflate a layout,
 * create an AlertDialog, and do sizing, focus and listeners in its show listener. Dialog choices
 * write back to the shared PrefManager: the language, the player type, and the lock password that
 * both the change-password and category-lock dialogs check. Recorded videos are listed only after
 * storage permissions are granted, and tapping one plays the file in ExoPlayerActivity.
 */
package app.spider.com.ui.choose.settings;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.RecordedVideos;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.choose.NewChoose;
import app.spider.com.ui.lockCateogries.LockCategoriesActivity;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.recordedVideos.AdapterRecords;
import app.spider.com.ui.vod.ExoPlayerActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thespidertv.app.R;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Registers itself as the AdapterRecords listener, so taps on rows in the recorded-videos dialog
 * come back to onRecordClicked.
 */
public class SettingsFragment extends Fragment implements AdapterRecords.OnRecordActionListener {

    @BindView(R.id.tv_help) TextView personalData;

    @BindView(R.id.tv_lock_category) TextView tv_lock_category;

    @BindView(R.id.tv_buy) TextView tv_buy;

    /**
     * On TV layouts this row gets the first focus, through requestInitialFocus.
     */
    @BindView(R.id.tv_recordedVideos) TextView recordedVideos;

    /**
     * Copied from preferences once in initPreferences and shown only in the help dialog, so later
     * preference changes appear only after the view is created again.
     */
    private  String userName, password, macAddress;
    private AdapterRecords recordsAdapter;
    private PrefManager preferences;
    /**
     * Holds "mobile" or "tv", set in onCreateView; every dialog builder reads it, so no dialog may
     * open before the view exists.
     */
    public String deviceType;


    /**
     * Rounds to the nearest pixel for positive input: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0,
     * which casts to 5.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    private String formatDate(long unixTimestamp){


         /*To Calendar object*/ //You need Calendar object to use add()
         Calendar calendar = Calendar.getInstance();

         /*Add Timezone */
        TimeZone tz = TimeZone.getDefault();
        // The input is in seconds, so it is scaled to milliseconds: 86400 becomes 86,400,000.
        calendar.setTimeInMillis(unixTimestamp* 1000);
        // Adds the default zone's offset at that instant, for example 7,200,000 ms in a zone two
        // hours ahead of UTC, before formatting.
        calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));

        /*Date Format*/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        return sdf.format(calendar.getTime());
    }
    /**
     * Lists every file in Movies/Spider Tv on external storage. It returns an empty list when the
     * directory is missing or unreadable, because listFiles then gives null.
     */
    private List<RecordedVideos> loadRecordedVideos() {
        List<RecordedVideos> videosList = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString()+"/Movies/Spider Tv";

        File directory = new File(path);
        File[] files = directory.listFiles();

        if (files!=null&&files.length>0){

            for (File file : files) {
                // The modification time goes into the model as Date.toString text, not as a
                // formatted date.
                Date lastModDate = new Date(file.lastModified());
                // ThumbnailUtils returns null when a frame can't be decoded, so any file in the
                // folder, video or not, is still listed, possibly with a null bitmap.
                Bitmap bitMap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(),
                        MediaStore.Video.Thumbnails.MICRO_KIND);

                videosList.add(new RecordedVideos(file.getName(), file.getPath(),
                        String.valueOf(lastModDate), bitMap));

            }
        }

        // Reverses whatever order listFiles returned; File.listFiles does not guarantee any order.
        Collections.reverse(videosList);
        return videosList;
    }
    private void openLockCategories() {
        Intent inent = new Intent(requireActivity(), LockCategoriesActivity.class);
        startActivity(inent);

    }
    private void setupLanguageDialog(View dialogView, AlertDialog alertDialog, DialogInterface dialog2) {
        LinearLayout arabicBtn = dialogView.findViewById(R.id.tv_arabic);
        ImageView arabicImg = dialogView.findViewById(R.id.img_arabic);
        LinearLayout englishBtn = dialogView.findViewById(R.id.tv_english);
        ImageView englishImg = dialogView.findViewById(R.id.img_english);



        // Mobile dialogs are 350 dp wide and TV dialogs 450 dp. On TV the rows are made focusable
        // so a D-pad can move between them.
        if (deviceType.equals("mobile")){
            alertDialog.getWindow().setLayout(dpToPx(350), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        else {
            alertDialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);

            arabicBtn.setFocusable(true);
            arabicBtn.setFocusableInTouchMode(true);
            englishBtn.setFocusable(true);
            englishBtn.setFocusableInTouchMode(true);
        }

        // Any stored language other than "ar" is treated as English: the English row gets the
        // check mark and the focus.
        if (preferences.getLanguage().equals("ar")){
            arabicImg.setVisibility(View.VISIBLE);
            englishImg.setVisibility(View.GONE);
            arabicBtn.requestFocus();
        }else {
            arabicImg.setVisibility(View.GONE);
            englishImg.setVisibility(View.VISIBLE);
            englishBtn.requestFocus();
        }


        // Both handlers save the code, dismiss the dialog and then call goToLogin, which starts
        // Login and finishes the host activity.
        englishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setLanguage("en");
                alertDialog.dismiss();
                goToLogin();
            }
        });
        arabicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preferences.setLanguage("ar");
                alertDialog.dismiss();
                goToLogin();



            }
        });
    }

    private void validateNewPassword(EditText oldPassEt, EditText newPassEt, EditText confirmNewPassEt, AlertDialog alertDialog, View view1) {

        // True means the input is valid so far. Each check runs only if the one before passed, so
        // only the first failure is reported.
        Boolean cancel = true;

        String oldPass = oldPassEt.getText().toString();

        // Rejects an old password shorter than 3 characters before it is compared with the stored
        // lock password.
        if (oldPass.length()==0 || oldPass.length()<3){
            oldPassEt.setError(requireActivity().getResources().getString(R.string.write_password));
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            cancel=false;
        } else {
            // The stored lock password is "0000" unless it was changed, because initPreferences
            // sets that default when none is stored.
            if(!preferences.getPassLock().equals(oldPassEt.getText().toString())){
                oldPassEt.setError(requireActivity().getResources().getString(R.string.wrong_password));
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();

                cancel=false;
            } else {
                // Example: old "0000" is correct, but a new "12" fails here, and the dialog stays
                // open with the error on the new-password field.
                if(newPassEt.getText().length()<3){
                   newPassEt.setError(requireActivity().getResources().getString(R.string.pass_validation));
                    Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG).show();

                    cancel=false;
                } else {
                    if(!newPassEt.getText().toString().equals(confirmNewPassEt.getText().toString())){
                        confirmNewPassEt.setError(requireActivity().getResources().getString(R.string.pass_mismatch));
                        Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG).show();

                        cancel = false;
                    }
                }
            }
        }

        // The new password is saved and the dialog closed only if all four checks passed; on any
        // failure the dialog stays open for another try.
        if (cancel) {
            preferences.setPassLock(newPassEt.getText().toString());
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();


            alertDialog.dismiss();
        }

    }

    private void setupChangePasswordDialog(View dialogView, AlertDialog alertDialog, DialogInterface dialog1) {

        TextView titleDialog = dialogView.findViewById(R.id.text_header);
        EditText oldPassEt = dialogView.findViewById(R.id.et_pass);
        EditText newPassEt = dialogView.findViewById(R.id.et_new_pass);
        EditText confirmNewPassEt = dialogView.findViewById(R.id.et_confirm_pass);
        TextView closeBtn = dialogView.findViewById(R.id.tv_close);
        TextView confirmBtn = dialogView.findViewById(R.id.tv_ok);

        // Uses the same layout as the category-lock dialog: it retitles the dialog, relabels the
        // first field as the old password and shows the two extra fields.
        titleDialog.setText(requireActivity().getResources().getString(R.string.change_pass));
        oldPassEt.setHint(requireActivity().getResources().getString(R.string.old_password));
        newPassEt.setVisibility(View.VISIBLE);
        confirmNewPassEt.setVisibility(View.VISIBLE);

        oldPassEt.requestFocus();

        // On mobile the dialog keeps the width its layout gives it.
        if (!deviceType.equals("mobile"))
            alertDialog.getWindow().setLayout(dpToPx(450),WindowManager.LayoutParams.WRAP_CONTENT);

        confirmBtn.setOnClickListener(v -> validateNewPassword(oldPassEt,newPassEt,confirmNewPassEt , alertDialog, v));
        // cancel, unlike dismiss, also fires any cancel listener on the dialog. None is set here.
        closeBtn.setOnClickListener(v -> dialog1.cancel());

    }
    private void selectVlcPlayer(AlertDialog alertDialog, View view1){
        // Player type 1 is the VLC choice and 2 is the Exo choice. setupPlayerDialog treats any
        // value other than 1 as Exo.
        preferences.setPlayerType(1);
        alertDialog.dismiss();
    }

    private void setupPlayerDialog(View dialogView, AlertDialog alertDialog, DialogInterface dialog2) {

        LinearLayout vlcBtn = dialogView.findViewById(R.id.tv_vlc);
        ImageView vlcImg = dialogView.findViewById(R.id.img_vlc);
        LinearLayout exoBtn = dialogView.findViewById(R.id.tv_exo);
        ImageView exoImg = dialogView.findViewById(R.id.img_exo);


        if (deviceType.equals("mobile")){
            alertDialog.getWindow().setLayout(dpToPx(350), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        else {
            alertDialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
            vlcBtn.setFocusable(true);
            vlcBtn.setFocusableInTouchMode(true);
            exoBtn.setFocusable(true);
            exoBtn.setFocusableInTouchMode(true);
        }

        // Reads the player type through PrefManager's static getter, while the handlers write it
        // through the preferences instance.
        if (PrefManager.getPlayerType()==1){
            vlcImg.setVisibility(View.VISIBLE);
            exoImg.setVisibility(View.GONE);
            vlcBtn.requestFocus();
        }else {
            vlcImg.setVisibility(View.GONE);
            exoImg.setVisibility(View.VISIBLE);
            exoBtn.requestFocus();
        }

        vlcBtn.setOnClickListener(view ->selectVlcPlayer(alertDialog,view));

        exoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setPlayerType(2);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Applies the same first two checks as validateNewPassword: at least 3 characters, then an
     * exact match with the stored lock password.
     */
    private void verifyPasswordAndLock(EditText oldPassEt, AlertDialog alertDialog, View view) {

        Boolean cancel = true;

        String oldPass = oldPassEt.getText().toString();

        if (oldPass.length()==0 || oldPass.length()<3){
            oldPassEt.setError(requireActivity().getResources().getString(R.string.write_password));
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            cancel=false;
        } else {
            if(!preferences.getPassLock().equals(oldPassEt.getText().toString())){
                oldPassEt.setError(requireActivity().getResources().getString(R.string.wrong_password));
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();

                cancel=false;
            }
        }

        // LockCategoriesActivity is started before the dialog is dismissed, and only after a
        // correct password.
        if (cancel) {

            openLockCategories();

            alertDialog.dismiss();
        }
    }

    private void setupVerifyPasswordDialog(View dialogView, AlertDialog alertDialog, DialogInterface dialog1) {

        EditText oldPassEt = dialogView.findViewById(R.id.et_pass);
        TextView closeBtn = dialogView.findViewById(R.id.tv_close);
        TextView confirmBtn = dialogView.findViewById(R.id.tv_ok);

        oldPassEt.requestFocus();

        // Only TV layouts get the wider window and D-pad focusable buttons.
        if (!deviceType.equals("mobile")) {
            alertDialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
            closeBtn.setFocusable(true);
            closeBtn.setFocusableInTouchMode(true);
            confirmBtn.setFocusable(true);
            confirmBtn.setFocusableInTouchMode(true);
        }

        confirmBtn.setOnClickListener(v -> verifyPasswordAndLock(oldPassEt, alertDialog, v));

        closeBtn.setOnClickListener(v -> dialog1.cancel());

    }


    @OnClick(R.id.tv_recordedVideos)
    void openRecordedVideos() {

        // The list is never opened directly. It is shown only from the permission callback, once
        // both storage permissions are granted.
        requestStoragePermissions();

    }

    @OnClick(R.id.tv_buy)
    void buy() {

        // Appends the stored activation code as a query parameter and passes the result to
        // whatever app handles ACTION_VIEW for it.
        String url = "https://payments.example/paydone.php?activecode="+preferences.getActivationCode();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }
        @OnClick(R.id.tv_help)
    void showHelp() {

        showHelpDialog();

    }

    @OnClick(R.id.tv_change_pass)
    void ChangePassword() {

        showChangePasswordDialog();

    }

    @OnClick(R.id.tv_change_player)
    void changePlayer() {

        showPlayerDialog();

    }
    @OnClick(R.id.tv_language)
    void ChangeLanguage() {

        showLanguageDialog();
    }

    @OnClick(R.id.tv_lock_category)
    void categoryLock() {

        showCategoryLockDialog();

    }


    @OnClick(R.id.tv_update)
    void updateApp() {

        // Tries the store app's market scheme first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the store web page for the same package id is opened
        // instead.
        String PackageName = getActivity().getPackageName();
        try {
            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName));
                startActivity(openPlayStore);
        }catch (ActivityNotFoundException e){
        Intent openPlayStoreOnChrome = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PackageName));
            startActivity(openPlayStoreOnChrome);
        }
    }


    /**
     * The host activity must be a NewChoose, or the cast throws ClassCastException.
     */
    @OnClick(R.id.tv_logOut)
    void SignOut() {

        ((NewChoose)getActivity()).SignOut();
    }



    private void initPreferences() {

        // Reads the app-wide PrefManager, the same instance every dialog reads and writes.
        preferences = ZalApp.getPreferences();

        // Default lock password when none has been set yet
        if(preferences.getPassLock()==null){
            preferences.setPassLock("0000");
        }

        userName = preferences.getUserName();
        password = preferences.getPassword();
        macAddress = preferences.getMac();


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so deviceType is already set when requestInitialFocus checks
        // it.
        initPreferences();
        requestInitialFocus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        int LayoutID;
        // A device type of 0 selects the phone layout; any other value selects the TV layout.
        if (ZalApp.getDeviceType(Objects.requireNonNull(getActivity())) == 0) {
            deviceType ="mobile";
            LayoutID = R.layout.settings_fragment_phone;
        } else {
            deviceType ="tv";
            LayoutID = R.layout.settings_fragment;
        }

        View view = inflater.inflate(LayoutID, container, false);
        // Binding has to happen after inflation, because the binding looks up each bound and
        // clickable view in this view and throws if one is missing.
        ButterKnife.bind(this, view);

        return view;
    }

    private void requestInitialFocus() {

        // post puts the focus request on the UI thread's queue, so it runs after onViewCreated
        // returns and not during view setup.
        if (deviceType.equals("tv"))
            recordedVideos.post(this::requestRecordedVideosFocus);

    }

    private void requestRecordedVideosFocus() {
        recordedVideos.requestFocus();
    }
    private void showChangePasswordDialog() {
        View dialogView = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        // Sizing, focus and listeners are set in the show listener so they act on the window as
        // shown.
        alertDialog.setOnShowListener(dialog1 -> setupChangePasswordDialog(dialogView, alertDialog, dialog1));

        alertDialog.show();
    }
    private void showPlayerDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_player, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog2 -> setupPlayerDialog(dialogView, alertDialog, dialog2));

        alertDialog.show();
    }
    private void showLanguageDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_language, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog2 -> setupLanguageDialog(dialogView, alertDialog, dialog2));

        alertDialog.show();
    }
    private void showCategoryLockDialog() {
        View dialogView = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog1 -> setupVerifyPasswordDialog(dialogView, alertDialog, dialog1));

        alertDialog.show();
    }

    private void showRecordedVideosDialog() {
        // An empty or missing folder shows a toast instead of a dialog. The size check scans the
        // folder, and the adapter gets a list from a second scan.
        if (loadRecordedVideos().size() > 0) {
            View recordesView = LayoutInflater.from(Objects.requireNonNull(getActivity())).inflate(deviceType.equals("mobile") ? R.layout.recordes_layout_phone : R.layout.recordes_layout_tv, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
            builder.setView(recordesView);
            Dialog dialog = builder.create();
            // The transparent window background lets the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView recordesList = recordesView.findViewById(R.id.rv_Records);
            // The adapter is kept in a field and gets this fragment as its listener for row taps.
            recordesList.setAdapter(recordsAdapter = new AdapterRecords(loadRecordedVideos(), getActivity(), this));

            recordsAdapter.notifyDataSetChanged();
            dialog.show();
        }
        else {
            Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.empty_records), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordClicked(RecordedVideos recordedVideos) {
        String uri = recordedVideos.getUri();
        // Plays the stored path of the recording with the label "Recorder".
        ExoPlayerActivity.start(getActivity(), "Recorder", 0, uri);
    }

    private void goToLogin() {
        // Starts Login and finishes the current activity, so the user lands on the login screen
        // and not back in settings.
        Intent signIn = new Intent(getActivity(), Login.class);
        startActivity(signIn);
        requireActivity().finish();
    }

    @Override
    public void onRecordFocusChanged(RecordedVideos video, Boolean hasFocus, int position) {

    }

    /**
     * Asks for both storage permissions through Dexter. onSameThread delivers the callbacks on the
     * calling thread, which here is the UI thread of the click.
     */
    private void requestStoragePermissions() {
        Log.i("requestMultiplePermissions", "requestMultiplePermissions");
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If either permission is denied, only a toast is shown.
                        if (report.areAllPermissionsGranted()) {
                            // The thread does no work of its own: it posts
                            // showRecordedVideosDialog back to the UI thread, so the folder scan
                            // and the dialog both run there.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    getActivity().runOnUiThread(() -> showRecordedVideosDialog());
                                }
                            };
                            thread.start();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues to the system permission prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Dexter reports request errors here, and they are shown as a general error toast.
                Toast.makeText(getActivity(), getResources().getString(R.string.general_error), Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread().check();
    }

    /**
     * Shows the account and device details in a read-only dialog with a transparent window
     * background, using the phone or TV layout.
     */
    private void showHelpDialog() {
        View appInfoView = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.help_layout_phone : R.layout.help_layout_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(appInfoView);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        appInfoView.findViewById(R.id.help_View).setVisibility(View.VISIBLE);

        TextView appVersionTv = appInfoView.findViewById(R.id.tv_App_Version);
        TextView usernameTv = appInfoView.findViewById(R.id.tv_userName);
        TextView passwordTv = appInfoView.findViewById(R.id.tv_password);
        TextView macAddressTv = appInfoView.findViewById(R.id.tv_macAddress);
        TextView accountDate = appInfoView.findViewById(R.id.tv_Date);
        TextView deviceOSTv = appInfoView.findViewById(R.id.tv_OS_Version);
        TextView deviceTv = appInfoView.findViewById(R.id.tv_device);
        TextView activcodeTv = appInfoView.findViewById(R.id.tv_activationCode);

        appVersionTv.setText("5.6.3");
        // Shows the values cached in initPreferences, so they match the preferences as they were
        // when the view was created.
        usernameTv.setText(userName);
        passwordTv.setText(password);
        macAddressTv.setText(macAddress);
        activcodeTv.setText(preferences.getActivationCode());

        // The expiration date is stored as a string of Unix seconds. A null value leaves the
        // layout's default text; a non-numeric value makes parseLong throw NumberFormatException.
        String accountDateString = preferences.getExpirationDate();
        if (accountDateString !=null)
            accountDate.setText(formatDate(Long.parseLong(accountDateString)));

        // Shows the device model and Android release together, and the manufacturer in a separate
        // field.
        deviceOSTv.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
        deviceTv.setText(Build.MANUFACTURER);


        dialog.show();
    }


}
