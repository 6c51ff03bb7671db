/*
 * Shows the app's settings screen as a dialog fragment, picking a phone or TV layout from the
 * device type and binding its views with ButterKnife. The deviceType field, set in onCreateView,
 * and the preferences field, set in onViewCreated, are read by almost every other method, so both
 * must be set before any click handler runs. Most click handlers call a show method that inflates
 * a small AlertDialog and registers a matching setup method as its on-show callback, which sizes
 * the window, marks the current choice and wires its buttons. Recorded videos take a longer path:
 * a storage permission check, then a background scan of a folder, then a list dialog built back on
 * the UI thread with this fragment as the list's action listener.
 */
package app.spider.com.ui.newSettings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.RecordedVideos;
import app.spider.com.ui.lockCateogries.LockCategoriesActivity;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.recordedVideos.AdapterRecords;
import app.spider.com.ui.vod.ExoPlayerActivity;
import app.spider.com.vpn.VPNDialog;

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
 * Acts as the records list listener, so a tap on a recording opens it in the player.
 */
public class SettingsDialog extends DialogFragment implements AdapterRecords.OnRecordActionListener {
    @BindView(R.id.loading)
    FrameLayout loading;
    @BindView(R.id.swSettingsOpenDirect)
    SwitchCompat openDirectSwitch;
    @BindView(R.id.settingTvRecordedVideos)
    TextView recordedVideos;
    @BindView(R.id.settingsTvPersonalData)
    TextView personalData;
    @BindView(R.id.settingLockCat)
    TextView tv_lock_category;
    @BindView(R.id.tvSettingsBuy)
    TextView tv_buy;
    /**
     * Written by the keyboard visibility listener registered in onCreateDialog.
     */
    boolean keyboardVisible;

    /**
     * Either "mobile" or "tv", assigned in onCreateView; the many deviceType.equals calls would
     * throw a NullPointerException if run before that.
     */
    public String deviceType;
    private AdapterRecords recordsAdapter;
    /**
     * Null until loadPreferences runs from onViewCreated; every dialog and click handler reads
     * through it.
     */
    private PrefManager preferences;
    /**
     * Cached by loadPreferences and shown only by the help dialog, so it reflects values at view
     * creation, not later edits.
     */
    private String userName;
    private String password;
    private String macAddress;

    /**
     * Scoped to the host activity in onActivityCreated; SignOut relies on it being set.
     */
    SettingsViewModel viewModel;

    /**
     * Reuses the change-password layout, but its setup only touches the old-password field and the
     * two buttons. Setup runs in the on-show callback so the window sizing and focus requests
     * apply to the dialog as displayed.
     */
    private void showLockCategoryPasswordDialog() {
        View view = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog -> setupLockPasswordDialog(view, alertDialog, dialog));

        alertDialog.show();
    }

    /**
     * Shows a toast for an empty list, otherwise a dialog listing the recordings; in both cases it
     * hides the spinner that loadRecordedVideos showed, so it must run on the UI thread.
     */
    private void showRecordedVideos(List<RecordedVideos> recordedVideos) {
        if (recordedVideos.size() > 0) {
            View view = LayoutInflater.from(getActivity()).inflate(deviceType.equals("mobile") ? R.layout.recordes_layout_phone : R.layout.recordes_layout_tv, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view);
            Dialog recordsDialog = builder.create();
            // Transparent window background lets the inflated layout supply the dialog's look.
            recordsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView rvRecords = view.findViewById(R.id.rv_Records);

            // The adapter is kept in a field and given this fragment as its listener, which routes
            // taps to onRecordClicked.
            recordsAdapter = new AdapterRecords(recordedVideos, getActivity(), this);
            rvRecords.setAdapter(recordsAdapter);
            recordsAdapter.notifyDataSetChanged();
            recordsDialog.show();

        } else {
            Toast.makeText(getActivity(), requireActivity().getResources().getString(R.string.empty_records), Toast.LENGTH_SHORT).show();
        }
        loading.setVisibility(View.GONE);
    }

    private void goToLogin() {
        Intent login = new Intent(getActivity(), Login.class);
        startActivity(login);
        requireActivity().finish();
    }

    /**
     * The focus request is posted so it runs after the view is attached and laid out, not during
     * onViewCreated.
     */
    private void focusRecordedVideosOnTv() {
        if (deviceType.equals("tv"))
            recordedVideos.post(this::focusRecordedVideos);
    }

    /**
     * Asks for both storage permissions through Dexter and scans only when both are granted. A
     * denial of either gives a permission toast, and a Dexter error gives a general error toast.
     * onSameThread makes Dexter deliver these callbacks on the calling thread, here the main
     * thread, which the toasts and the spinner call need.
     */
    private void loadRecordedVideos() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // The spinner stays visible until showRecordedVideos hides it after
                            // the scan.
                            loading.setVisibility(View.VISIBLE);
                            new Thread() {
                                @Override
                                public void run() {
                                    // loadRecordedVideoFiles must not run on the main thread; it
                                    // creates a thumbnail for each file.
                                    List<RecordedVideos> videosList = loadRecordedVideoFiles();
                                    // The list is built off the main thread because thumbnail
                                    // extraction reads each file. The dialog is built back on the
                                    // UI thread, unless the settings dialog has closed meanwhile.
                                    loading.post(() -> {
                                        if (isAdded()) showRecordedVideos(videosList);
                                    });
                                }
                            }.start();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale UI, so the system
                        // prompt appears directly.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getActivity(), getResources().getString(R.string.general_error), Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();

    }

    /**
     * Must run after ButterKnife binding, because it sets the bound switch.
     */
    private void loadPreferences() {
        preferences = ZalApp.getPreferences();
        // A default lock password is stored when none exists, so the getPassLock().equals checks
        // in the password dialogs never call equals on null.
        if (preferences.getPassLock() == null) {
            preferences.setPassLock("0000");
        }
        userName = preferences.getUserName();
        password = preferences.getPassword();
        macAddress = preferences.getMac();
        openDirectSwitch.setChecked(preferences.getOpenDirect());
    }

    /**
     * Fills the help layout with the cached credentials, the activation code, the expiry date and
     * device details.
     */
    private void showHelpDialog() {
        View view = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.help_layout_phone : R.layout.help_layout_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        Dialog helpDialog = builder.create();
        helpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View helpView = view.findViewById(R.id.help_View);
        helpView.setVisibility(View.VISIBLE);
        TextView version = view.findViewById(R.id.tv_App_Version);
        TextView userNameTV = view.findViewById(R.id.tv_userName);
        TextView passwordTV = view.findViewById(R.id.tv_password);
        TextView macAddressTV = view.findViewById(R.id.tv_macAddress);
        TextView dateTV = view.findViewById(R.id.tv_Date);
        TextView OSVersionTV = view.findViewById(R.id.tv_OS_Version);
        TextView deviceTV = view.findViewById(R.id.tv_device);
        TextView activationCode = view.findViewById(R.id.tv_activationCode);

        version.setText("5.6.3");
        userNameTV.setText(userName);
        passwordTV.setText(password);
        macAddressTV.setText(macAddress);
        activationCode.setText(preferences.getActivationCode());
        String expDate = preferences.getExpirationDate();
        // The expiry is stored as a string of epoch seconds; when absent the date field keeps its
        // layout text, and a non-numeric value would make Long.parseLong throw
        // NumberFormatException.
        if (expDate != null) {
            dateTV.setText(formatDate(Long.parseLong(expDate)));
        }
        // Shown as "<model> - <OS release>", with the manufacturer in a separate field.
        OSVersionTV.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
        deviceTV.setText(Build.MANUFACTURER);
        helpDialog.show();
    }

    /**
     * Rounds to the nearest pixel: 350 dp at density 2.0 gives 700.5, truncated to 700; at density
     * 1.5 it gives 525.5, so 525.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    // Takes a timestamp in seconds and shifts it by the default time zone offset
    private String formatDate(long seconds) {
        // Example: seconds 86400 gives 86,400,000 ms, which is 1970-01-02 00:00 UTC; in a zone at
        // UTC+2 the offset adds 7,200,000 ms, and the result formats as "1970-01-02".
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeInMillis(seconds * 1000L);
        calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.getTimeInMillis()));
        // The English locale keeps the digits ASCII and the pattern fixed whatever the device or
        // app language is.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Scans the "Movies/Spider Tv" folder under external storage; listFiles returns null if the
     * folder is missing or is not a directory, giving an empty list.
     */
    private List<RecordedVideos> loadRecordedVideoFiles() {
        ArrayList<RecordedVideos> videos = new ArrayList<>();
        String parent = Environment.getExternalStorageDirectory().toString();
        String myDir = parent + "/Movies/Spider Tv";

        File file = new File(myDir);
        File[] list = file.listFiles();
        if (list != null && list.length > 0) {
            for (File f : list) {
                Date lastModDate = new Date(f.lastModified());
                // Reads the video to make a micro-size thumbnail; createVideoThumbnail can return
                // null for a file it cannot decode, and that null is passed into the model as is.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(f.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                // The date is passed as Date.toString text, in the default time zone and locale
                // format.
                RecordedVideos recordedVideos = new RecordedVideos(f.getName(), f.getPath(),
                        String.valueOf(lastModDate), thumbnail);
                videos.add(recordedVideos);
            }
        }
        // Only reverses the order listFiles returned, which File does not guarantee to be sorted.
        Collections.reverse(videos);
        return videos;
    }

    private void openLockCategories() {
        startActivity(new Intent(requireActivity(), LockCategoriesActivity.class));
    }

    /**
     * Sizes the window to 350 dp on phones or 450 dp on TV, where the rows are also made
     * focusable. It then shows a check mark beside the current language and focuses that row.
     * Picking a language saves it, closes the dialog and restarts at Login, finishing the host
     * activity, so screens rebuild with the new language.
     */
    private void setupLanguageDialog(View view, AlertDialog alertDialog, DialogInterface dialog) {
        LinearLayout tv_arabic = view.findViewById(R.id.tv_arabic);
        ImageView img_arabic = view.findViewById(R.id.img_arabic);

        LinearLayout tv_english = view.findViewById(R.id.tv_english);
        ImageView img_english = view.findViewById(R.id.img_english);

        if (deviceType.equals("mobile")) {
            alertDialog.getWindow().setLayout(dpToPx(350),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            alertDialog.getWindow().setLayout(dpToPx(450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_arabic.setFocusable(true);
            tv_arabic.setFocusableInTouchMode(true);
            tv_english.setFocusable(true);
            tv_english.setFocusableInTouchMode(true);
        }

        // Any stored language other than "ar" is treated as English.
        if (preferences.getLanguage().equals("ar")) {
            img_arabic.setVisibility(View.VISIBLE);
            img_english.setVisibility(View.GONE);
            tv_arabic.requestFocus();
        } else {
            img_arabic.setVisibility(View.GONE);
            img_english.setVisibility(View.VISIBLE);
            tv_english.requestFocus();
        }
        tv_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setLanguage("en");
                alertDialog.dismiss();
                goToLogin();
            }
        });
        tv_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setLanguage("ar");
                alertDialog.dismiss();
                goToLogin();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which sets an inline error and shows a
     * toast. The old password must have at least 3 characters, then it must equal the stored one,
     * then the new one needs at least 3 characters, then the confirmation must match. Example:
     * with "0000" stored, entering "1234" fails as wrong password; old "0000", new "ab" fails
     * validation; new "abcd" with confirm "abce" fails mismatch. Only a full pass saves the new
     * password and dismisses, so a failed attempt leaves the dialog open for another try.
     */
    private void applyNewPassword(EditText et_pass, EditText et_new_pass, EditText et_confirm_pass, AlertDialog alertDialog, View v) {
        Boolean match = true;

        // A length under 3 already covers the empty case.
        if ((et_pass.getText()).length() == 0 || et_pass.getText().length() < 3) {
            et_pass.setError(requireActivity().getResources().getString(R.string.write_password));
            match = false;
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
        } else if (!preferences.getPassLock().equals(et_pass.getText().toString())) {
            et_pass.setError(requireActivity().getResources().getString(R.string.wrong_password));
            match = false;
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
        } else {
            if (et_new_pass.getText().length() < 3) {
                et_new_pass.setError(requireActivity().getResources().getString(R.string.pass_validation));
                match = false;
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG).show();
            } else {
                if (!et_new_pass.getText().toString().equals(et_confirm_pass.getText().toString())) {
                    et_confirm_pass.setError(requireActivity().getResources().getString(R.string.pass_mismatch));
                    match = false;
                    Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG).show();
                }
            }
        }

        if (match) {
            preferences.setPassLock(et_new_pass.getText().toString());
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
        }
    }

    /**
     * The layout is shared with the lock dialog, so the header, the hint and the visibility of the
     * new and confirm fields are set here to turn it into a change form. Each field gets the
     * keyboard helper, and only the old-password field requests focus at first. On phones the
     * window keeps the builder's default width, while TV widens it to 450 dp.
     */
    private void setupChangePasswordDialog(View view, AlertDialog alertDialog, DialogInterface dialog) {
        TextView header = view.findViewById(R.id.text_header);
        EditText old_password = view.findViewById(R.id.et_pass);
        EditText new_password = view.findViewById(R.id.et_new_pass);
        EditText confirm_password = view.findViewById(R.id.et_confirm_pass);
        TextView close = view.findViewById(R.id.tv_close);
        TextView ok = view.findViewById(R.id.tv_ok);

        header.setText(requireActivity().getResources().getString(R.string.change_pass));
        old_password.setHint(requireActivity().getResources().getString(R.string.old_password));
        new_password.setVisibility(View.VISIBLE);
        confirm_password.setVisibility(View.VISIBLE);
        ZalApp.showKeyboardOnFocus(old_password);
        old_password.requestFocus();
        ZalApp.showKeyboardOnFocus(new_password);
        ZalApp.showKeyboardOnFocus(confirm_password);
        if (deviceType.equals("mobile")) {
        } else {
            alertDialog.getWindow().setLayout(dpToPx(450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The dialog closes only inside applyNewPassword on success; OK otherwise leaves it open.
        ok.setOnClickListener(v -> applyNewPassword(old_password, new_password, confirm_password, alertDialog, v));
        // Cancel closes it without saving anything.
        close.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Player type 1 is the "vlc" row and 2 is the "exo" row; any stored value other than 1 marks
     * and focuses the "exo" row. The current value is read through the static
     * PrefManager.getPlayerType, while choices are saved through the preferences instance.
     */
    private void setupPlayerDialog(View view, AlertDialog alertDialog, DialogInterface dialog) {
        LinearLayout tv_vlc = view.findViewById(R.id.tv_vlc);
        ImageView img_vlc = view.findViewById(R.id.img_vlc);

        LinearLayout tv_exo = view.findViewById(R.id.tv_exo);
        ImageView img_exo = view.findViewById(R.id.img_exo);

        if (deviceType.equals("mobile")) {
            alertDialog.getWindow().setLayout(dpToPx(350),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            alertDialog.getWindow().setLayout(dpToPx(450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_vlc.setFocusable(true);
            tv_vlc.setFocusableInTouchMode(true);
            tv_exo.setFocusable(true);
            tv_exo.setFocusableInTouchMode(true);
        }


        if (PrefManager.getPlayerType() == 1) {
            img_vlc.setVisibility(View.VISIBLE);
            img_exo.setVisibility(View.GONE);
            tv_vlc.requestFocus();
        } else {
            img_vlc.setVisibility(View.GONE);
            img_exo.setVisibility(View.VISIBLE);
            tv_exo.requestFocus();
        }

        tv_vlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setPlayerType(1);
                alertDialog.dismiss();
            }
        });
        tv_exo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setPlayerType(2);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * View type 1 is grid and 2 is list; any stored value other than 1 marks and focuses the list
     * row. A tap saves the choice and closes the dialog.
     */
    private void setupViewTypeDialog(View view, AlertDialog alertDialog, DialogInterface dialog) {
        LinearLayout tv_list = view.findViewById(R.id.tv_list);
        ImageView img_list = view.findViewById(R.id.img_list);

        LinearLayout tv_grid = view.findViewById(R.id.tv_grid);
        ImageView img_grid = view.findViewById(R.id.img_grid);

        if (deviceType.equals("mobile")) {
            alertDialog.getWindow().setLayout(dpToPx(350),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            alertDialog.getWindow().setLayout(dpToPx(450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_list.setFocusable(true);
            tv_list.setFocusableInTouchMode(true);
            tv_grid.setFocusable(true);
            tv_grid.setFocusableInTouchMode(true);
        }

        if (preferences.getLiveViewType() == 1) {
            img_list.setVisibility(View.GONE);
            img_grid.setVisibility(View.VISIBLE);
            tv_grid.requestFocus();
        } else {
            img_list.setVisibility(View.VISIBLE);
            img_grid.setVisibility(View.GONE);
            tv_list.requestFocus();
        }

        tv_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setLiveViewType(1);
                alertDialog.dismiss();
            }
        });

        tv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setLiveViewType(2);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Applies the same length and match checks as the first two steps of applyNewPassword; on
     * success it opens the category lock screen and then dismisses.
     */
    private void verifyPasswordAndLock(EditText et_pass, AlertDialog alertDialog, View v) {
        Boolean match = true;
        if ((et_pass.getText()).length() == 0 || et_pass.getText().length() < 3) {
            et_pass.setError(requireActivity().getResources().getString(R.string.write_password));
            match = false;
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
        } else if (!preferences.getPassLock().equals(et_pass.getText().toString())) {
            et_pass.setError(requireActivity().getResources().getString(R.string.wrong_password));
            match = false;
            Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
        }
        if (match) {
            openLockCategories();
            alertDialog.dismiss();
        }
    }

    /**
     * Only the old-password field of the shared layout is used; the new and confirm fields keep
     * whatever visibility the layout gives them. On TV the window is widened and both buttons made
     * focusable.
     */
    private void setupLockPasswordDialog(View view, AlertDialog alertDialog, DialogInterface dialog) {
        EditText old_password = view.findViewById(R.id.et_pass);
        TextView close = view.findViewById(R.id.tv_close);
        TextView ok = view.findViewById(R.id.tv_ok);
        ZalApp.showKeyboardOnFocus(old_password);
        old_password.requestFocus();

        if (deviceType.equals("mobile")) {
        } else {
            alertDialog.getWindow().setLayout(dpToPx(450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            close.setFocusable(true);
            close.setFocusableInTouchMode(true);
            ok.setFocusable(true);
            ok.setFocusableInTouchMode(true);
        }

        ok.setOnClickListener(v -> verifyPasswordAndLock(old_password, alertDialog, v));
        close.setOnClickListener(v -> dialog.cancel());
    }

    private void focusRecordedVideos() {
        recordedVideos.requestFocus();
    }

    /**
     * Takes no arguments; all state comes from preferences and the device type at view creation.
     */
    public static SettingsDialog newInstance() {
        return new SettingsDialog();
    }

    /**
     * One layout serves both device types; the width is set per device in setupLanguageDialog.
     */
    private void showLanguageDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_language, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> setupLanguageDialog(view, alertDialog, dialog));

        alertDialog.show();
    }

    /**
     * Picks the phone or TV layout from deviceType, so onCreateView must have run first.
     */
    private void showChangePasswordDialog() {
        View view = LayoutInflater.from(requireActivity()).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog -> setupChangePasswordDialog(view, alertDialog, dialog));

        alertDialog.show();
    }


    private void showPlayerDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_player, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog -> setupPlayerDialog(view, alertDialog, dialog));
        alertDialog.show();
    }

    private void showViewTypeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_view_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(dialog -> setupViewTypeDialog(view, alertDialog, dialog));
        alertDialog.show();
    }

    @OnClick
    void ChangeLanguage() {
        showLanguageDialog();
    }

    @OnClick
    void ChangePassword() {
        showChangePasswordDialog();
    }

    @OnClick
    void ChangeViewType() {
        showViewTypeDialog();
    }

    /**
     * Runs after onCreateView has bound the views, which loadPreferences needs for the switch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPreferences();
        focusRecordedVideosOnTv();
    }

    /**
     * Registers a keyboard visibility listener on the host activity and returns a plain
     * AppCompatDialog. Its transparent window background leaves the fragment's own layout as the
     * visible content.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean b) {
                        keyboardVisible = b;
                    }
                });

        Dialog dialog = new AppCompatDialog(getActivity());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Clears all stored preferences and the database through the view model before leaving. The
     * flags open Login as a new task and clear the existing one, so Back cannot return to this
     * screen. The extra tells Login it was opened from here.
     */
    @OnClick
    void SignOut() {
        preferences.clearAll();
        viewModel.clearDatabase();

        Intent intent = new Intent(ZalApp.getContext(), Login.class);
        intent.putExtra("fromActivity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * Opens the payment page in an external app, with the stored activation code appended as a
     * query parameter.
     */
    @OnClick
    void buy() {
        String URL = "http://payments.example/paydone.php?activecode=" + preferences.getActivationCode();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(URL));
        startActivity(browserIntent);
    }

    /**
     * Focus changes in the records list are ignored.
     */
    @Override
    public void onRecordFocusChanged(RecordedVideos recordedVideo, Boolean hasFocus, int position) {

    }

    @OnClick
    void categoryLock() {
        showLockCategoryPasswordDialog();
    }

    @OnClick
    void changePlayer() {
        showPlayerDialog();
    }

    /**
     * Getting the view model from the activity scope shares one instance with other fragments of
     * the same activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
    }

    /**
     * Opens the recording's URI in the player screen under a "Recorder" label.
     */
    @Override
    public void onRecordClicked(RecordedVideos recordedVideo) {
        ExoPlayerActivity.start(getActivity(), "Recorder", 0, recordedVideo.getUri());
    }

    /**
     * Reads the switch after the click has toggled it, so the saved value matches what is shown.
     */
    @OnClick
    void openDirect() {
        preferences.setOpenDirect(openDirectSwitch.isChecked());
    }

    @OnClick
    void openRecordedVideos() {
        loadRecordedVideos();
    }

    /**
     * Shows the VPN dialog on the activity's fragment manager with no tag, so it is independent of
     * this fragment.
     */
    @OnClick
    void openVPSDialog() {
        VPNDialog dialog = VPNDialog.newInstance();
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }

    @OnClick
    void showHelp() {
        showHelpDialog();
    }

    /**
     * A device type of 0 selects the phone layout; any other value selects the TV layout.
     * deviceType is set here, before the view is returned, and ButterKnife binds the fields and
     * click handlers that the rest of the class relies on.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutID;
        if (ZalApp.getDeviceType(Objects.requireNonNull(getActivity())) == 0) {
            deviceType = "mobile";
            layoutID = R.layout.settings_fragment_phone;
        } else {
            deviceType = "tv";
            layoutID = R.layout.settings_fragment;
        }

        View view = inflater.inflate(layoutID, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Tries the store app's market scheme first; if no app handles it, the
     * ActivityNotFoundException falls back to the store's web page in a browser.
     */
    @OnClick
    void updateApp() {
        String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


}
