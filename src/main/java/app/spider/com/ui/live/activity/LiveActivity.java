/*
 * Runs the live TV screen: a category list beside a channel grid, plus settings, help, search and
 * a password-guarded category lock sub-menu, all in one activity and switched by view visibility.
 * Categories arrive from FilterViewModel live data into setCategories, which puts settings and
 * search entries in front. Clicking a category, or resting focus on it, loads its channels on a
 * worker thread and hands them back on the UI thread. The currentScreen string records which panel
 * is showing, and the key handlers and focus callbacks branch on it. Playing a channel passes its
 * index in allChannels to LiveZalPlayer, so that list is loaded first when it is still empty.
 */
package app.spider.com.ui.live.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.live.activity.search.AdapterLiveSearch;
import app.spider.com.ui.live.subMenu.AdapterCategories;
import app.spider.com.ui.login.Login;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the listener for the category, channel, search and sub-menu adapters, so their clicks
 * and focus changes come back into the methods below. Several callbacks are left empty because the
 * interfaces require them.
 */
public class LiveActivity extends AppCompatActivity implements AdapterLiveCategories.CategoryActionListener, AdapterChannels.ChannelActionListener, AdapterLiveSearch.LiveChannelListener, AdapterCategories.CategoryActionListener {

    /**
     * Holds the category list, not movies; it is backed by the categories field through
     * categoriesAdapter.
     */
    @BindView(R.id.rv_MoviesCategories)
    RecyclerView rv_MoviesCategories;
    /**
     * Channel grid for the selected category, backed by the channels field; its column count is
     * set in onCreate.
     */
    @BindView(R.id.rv_Movies)
    RecyclerView rv_Movies;
    PrefManager preferences;
    /**
     * Set in onCreate to "mobile" when ZalApp.getDeviceType returns 0, and to "tv" when it returns
     * 1 or 2; dialogs use it to pick layouts and widths.
     */
    public String deviceType;
    @BindView(R.id.tv_change_player)
    TextView tv_change_player;
    @BindView(R.id.customizeSettingsView)
    ConstraintLayout customizeSettingsView;
    /**
     * List for the lock sub-menu, given a new AdapterCategories each time openSubMenu runs.
     */
    @BindView(R.id.rv_categorySubMenu)
    RecyclerView rv_categoryS;
    @BindView(R.id.first_layout_help)
    LinearLayout first_layout_help;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    /**
     * userName, password and macAddress are read from preferences once in onCreate and only shown
     * in the help panel.
     */
    String userName;
    String password;
    String macAddress;
    @BindView(R.id.tv_activationCode)
    TextView tv_activationCode;
    @BindView(R.id.tv_macAddress)
    TextView tv_macAddress;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.ed_search_movies)
    EditText ed_search_movies;
    @BindView(R.id.rv_search_movies)
    RecyclerView rv_search_movies;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_open_record_file)
    TextView tv_open_record_file;
    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.help_View)
    ConstraintLayout help_View;
    @BindView(R.id.rv_categoryLayout)
    LinearLayout rv_categoryLayout;
    @BindView(R.id.linearMoviesSearch)
    LinearLayout linearMoviesSearch;
    @BindView(R.id.categoryLayoutMenu)
    LinearLayout categoryLayoutMenu;

    FilterViewModel viewModel;
    /**
     * Shared by reference with categoriesAdapter, so it is changed in place and followed by
     * notifyDataSetChanged. After setCategories, index 0 is settings and index 1 is search.
     */
    private List<LiveCategoryModel> categories = new ArrayList<>();
    /**
     * Full channel list, filled from worker threads. The index of a channel in this list is what
     * the player receives.
     */
    private List<ChannelModel> allChannels = new ArrayList<>();
    /**
     * Channels of the selected category and backing list of channelsAdapter. It is cleared and
     * refilled in place, never replaced, so the adapter keeps seeing it.
     */
    private List<ChannelModel> channels = new ArrayList<>();
    private AdapterLiveCategories categoriesAdapter;
    private AdapterChannels channelsAdapter;
    private AdapterLiveSearch searchAdapter;
    RecyclerView.LayoutManager moviesLayoutManager;
    /**
     * Debounce timer for category focus; each new focus cancels the one before.
     */
    CountDownTimer categoryTimer;
    RecyclerView.LayoutManager categoriesLayoutManager;
    /**
     * Last real category whose channels were requested. Back from search reselects it, and the
     * focus debounce compares against it.
     */
    LiveCategoryModel selectedCategory;
    private AdapterCategories subMenuAdapter;
    private ChannelModel selectedChannel;
    /**
     * One of "categories", "channels", "search", "help", "customize_settings" or "sub_menu_cat".
     * onCreate sets it to "categories", so later equals calls see a value.
     */
    private String currentScreen;
    /**
     * True while the lock sub-menu is in use. setCategories then skips reselecting and redrawing
     * the main list, and showCategoryList clears it.
     */
    private Boolean subMenuShown = false;
    /**
     * Short timer that reactivates the category list once focus has left the channel grid.
     */
    CountDownTimer channelTimer;

    /*
     * ----------------------------
     * Data & backend related helpers
     * ----------------------------
     */

    private void selectDefaultCategory(Integer count) {
        // Only a positive count opens anything. The click is posted to the main looper 300 ms
        // later and opens index 4, the entry setCategories marked as selected.
        if (count > 0) {
            new Handler().postDelayed(() -> onCategoryClicked(categories.get(4)), 300);
        }
    }
    /*
     * ----------------------------
     * Dialog setups
     * ----------------------------
     */

    private void confirmPasswordChange(EditText oldPass,
                                       EditText newPass,
                                       EditText confPass,
                                       AlertDialog dialog,
                                       View view) {

        // Checks run in order and the first failure wins. The old password must have at least 3
        // characters and match the stored lock password, then the new one must have at least 3
        // characters and match the confirmation. For example, a correct old password with new "ab"
        // shows pass_validation and saves nothing. On any failure the dialog stays open and the
        // error is set on the offending field.
        boolean valid = true;

        // Validate old password
        if (oldPass.getText().length() == 0 || oldPass.getText().length() < 3) {
            oldPass.setError(getResources().getString(R.string.write_password));
            Toast.makeText(this, getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (!preferences.getPassLock().equals(oldPass.getText().toString())) {
            oldPass.setError(getResources().getString(R.string.wrong_password));
            Toast.makeText(this, getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            // Validate new password
            if (newPass.getText().length() < 3) {
                newPass.setError(getResources().getString(R.string.pass_validation));
                Toast.makeText(this, getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG).show();
                valid = false;
            } else if (!newPass.getText().toString().equals(confPass.getText().toString())) {
                confPass.setError(getResources().getString(R.string.pass_mismatch));
                Toast.makeText(this, getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG).show();
                valid = false;
            }
        }

        if (valid) {
            // Only now is the new lock password saved, after every check above has passed.
            preferences.setPassLock(newPass.getText().toString());
            Toast.makeText(this, "Password successfully changed", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    /**
     * Runs from the dialog's OnShowListener, so the window already exists when its size is set. It
     * reuses the layout of the unlock dialog and unhides the new and confirm fields that change
     * password needs.
     */
    private void setupPasswordChangeDialog(View inputPassDialog,
                                           AlertDialog dialog,
                                           DialogInterface dialogInterface) {

        TextView titlePass = inputPassDialog.findViewById(R.id.text_header);
        EditText oldPass = inputPassDialog.findViewById(R.id.et_pass);
        EditText newPass = inputPassDialog.findViewById(R.id.et_new_pass);
        EditText confPass = inputPassDialog.findViewById(R.id.et_confirm_pass);
        TextView tvClose = inputPassDialog.findViewById(R.id.tv_close);
        TextView tvOk = inputPassDialog.findViewById(R.id.tv_ok);

        // Setup UI
        titlePass.setText(getResources().getString(R.string.change_password));
        oldPass.setHint(getResources().getString(R.string.old_password));
        newPass.setVisibility(View.VISIBLE);
        confPass.setVisibility(View.VISIBLE);
        oldPass.requestFocus();

        // TV devices get a fixed 450 dp width; on mobile the dialog keeps its default width.
        if (!deviceType.equals("mobile")) {
            int width = dpToPixels(450);
            dialog.getWindow()
                    .setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }

        tvOk.setOnClickListener(v -> confirmPasswordChange(oldPass, newPass, confPass, dialog, v));
        // Close cancels without any validation or saving.
        tvClose.setOnClickListener(v -> dialogInterface.cancel());
    }

    /**
     * Stores the player choice as 1 for the tv_vlc row or 2 for the tv_exo row. The current choice
     * is read through the static PrefManager.getPlayerType, ticked and given focus, so remote
     * navigation starts on it.
     */
    private void setupPlayerDialog(View selectPlayerDialog, AlertDialog dialog, DialogInterface dialogInterface) {
        LinearLayout llVlc = selectPlayerDialog.findViewById(R.id.tv_vlc);
        ImageView tick_v = selectPlayerDialog.findViewById(R.id.img_vlc);
        LinearLayout llExo = selectPlayerDialog.findViewById(R.id.tv_exo);
        ImageView tick_exo = selectPlayerDialog.findViewById(R.id.img_exo);
        if (deviceType.equals("mobile")) {
            int width = dpToPixels(350);
            dialog.getWindow().setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        } else {
            int width = dpToPixels(450);
            dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            // On TV the rows are made focusable so a D-pad can reach and click them.
            llVlc.setFocusable(true);
            llVlc.setFocusableInTouchMode(true);
            llExo.setFocusable(true);
            llExo.setFocusableInTouchMode(true);
        }
        if (PrefManager.getPlayerType() == 1) {
            tick_v.setVisibility(View.VISIBLE);
            tick_exo.setVisibility(View.GONE);
            llVlc.requestFocus();
        } else {
            tick_v.setVisibility(View.GONE);
            tick_exo.setVisibility(View.VISIBLE);
            llExo.requestFocus();
        }
        llVlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved as soon as a row is clicked and the dialog closes; nothing
                // else confirms it.
                preferences.setPlayerType(1);
                dialog.dismiss();
            }
        });

        llExo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setPlayerType(2);
                dialog.dismiss();
            }
        });
    }


    /**
     * Applies the same two checks as the old-password step of a change: at least 3 characters, and
     * equal to the stored lock password. Only a match opens the sub-menu, and the dialog is
     * dismissed after that call.
     */
    private void confirmUnlockCategory(EditText passEditText,
                                       AlertDialog dialog,
                                       View view) {

        boolean canShowCategory = true;

        if (passEditText.getText().length() == 0 || passEditText.getText().length() < 3) {
            passEditText.setError(getResources().getString(R.string.write_password));
            Toast.makeText(this, getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            canShowCategory = false;
        } else if (!preferences.getPassLock().equals(passEditText.getText().toString())) {
            passEditText.setError(getResources().getString(R.string.wrong_password));
            Toast.makeText(this, getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            canShowCategory = false;
        }

        if (canShowCategory) {
            openSubMenu();
            dialog.dismiss();
        }
    }


    /**
     * Reuses the change-password layout but only wires et_pass, leaving the new and confirm fields
     * at the visibility the layout gives them.
     */
    private void setupUnlockDialog(View inputPassDialog,
                                   AlertDialog dialog,
                                   DialogInterface dialogInterface) {

        EditText passEditText = inputPassDialog.findViewById(R.id.et_pass);
        TextView tvClose = inputPassDialog.findViewById(R.id.tv_close);
        TextView tvOk = inputPassDialog.findViewById(R.id.tv_ok);

        passEditText.requestFocus();
        if (!deviceType.equals("mobile")) {
            int width = dpToPixels(450);
            dialog.getWindow()
                    .setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }

        tvOk.setOnClickListener(v -> confirmUnlockCategory(passEditText, dialog, v));
        tvClose.setOnClickListener(v -> dialogInterface.cancel());
    }

    /*
     * ----------------------------
     * UI sections (settings, help, lists, search...)
     * ----------------------------
     */

    private void setCategories(List<LiveCategoryModel> serverCategories) {
        // Live-data callback. A null list is ignored, so the previous categories stay on screen.
        if (serverCategories != null) {
            categories.clear();
            categories.addAll(serverCategories);
            // The synthetic "-3" settings entry goes at 0 and "-4" search at 1, pushing every
            // server entry down by two. For example, 5 server categories give a list of 7 with the
            // first server entry at index 2. onCategoryClicked routes these two ids to their
            // panels.
            categories.add(0, new LiveCategoryModel("-3", getResources().getString(R.string.settings), 0, 0, 0));
            categories.add(1, new LiveCategoryModel("-4", getResources().getString(R.string.search), 0, 0, 0));
            if (!subMenuShown) {
                // With more than 4 entries, position 4 is highlighted and, once the channel count
                // is positive, selectDefaultCategory opens it.
                if (categories.size() > 4) {
                    categoriesAdapter.setSelectedPosition(4);
                    viewModel.getChannelCount().observe(this, (Integer count) -> selectDefaultCategory(count));
                }
                categoriesAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showChangePasswordDialog() {
        // The phone or TV layout is picked by deviceType; all wiring waits for the show callback.
        View inputPassDialog = LayoutInflater.from(LiveActivity.this).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        builder.setView(inputPassDialog);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> setupPasswordChangeDialog(inputPassDialog, dialog, dialogInterface));
        dialog.show();
    }


    private void showPlayerDialog() {
        View selectPlayerDialog = LayoutInflater.from(LiveActivity.this).inflate(R.layout.dialog_change_player, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        builder.setView(selectPlayerDialog);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> setupPlayerDialog(selectPlayerDialog, dialog, dialogInterface));
        dialog.show();
    }


    private void showUnlockDialog() {
        View unlockDialog = LayoutInflater.from(LiveActivity.this).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder unlockBuilder = new AlertDialog.Builder(LiveActivity.this);
        unlockBuilder.setView(unlockDialog);
        final AlertDialog unlockPassDialog = unlockBuilder.create();
        unlockPassDialog.setOnShowListener(dialogInterface -> setupUnlockDialog(unlockDialog, unlockPassDialog, dialogInterface));
        unlockPassDialog.show();
    }

    /**
     * Fills the help panel each time it opens, from fields read in onCreate and from preferences.
     */
    private void showHelpPanel() {
        help_View.setVisibility(View.VISIBLE);
        currentScreen = "help";
        tv_activationCode.setText(preferences.getActivationCode());
        tv_App_Version.setText("5.6.3");
        tv_userName.setText(userName);
        tv_password.setText(password);
        tv_macAddress.setText(macAddress);
        String serverDate = preferences.getExpirationDate();
        // The expiration date is stored as a string of seconds since the epoch. When it is null,
        // the date text keeps whatever it showed before.
        if (serverDate != null) {
            long millisecond = Long.parseLong(serverDate);
            tv_Date.setText(formatDate(millisecond));
        }
        // Shows the device model with the Android release, for example "Pixel 7 - 14", and the
        // manufacturer on its own line.
        String version = Build.MODEL + " - " + Build.VERSION.RELEASE;
        tv_OS_Version.setText(version);
        String manu = Build.MANUFACTURER;
        tv_device.setText(manu);
    }

    private void showCategoriesPanel() {
        // Also marks the screen as "categories", which lets Back leave the activity.
        currentScreen = "categories";
        rv_MoviesCategories.setVisibility(View.VISIBLE);
        linearMoviesSearch.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.VISIBLE);
    }


    /**
     * The player receives only a position in the "channelP" extra, taken with lastIndexOf from
     * allChannels. A channel not found there gives -1, which is passed on unchanged.
     */
    private void playChannel(ChannelModel channel) {
        if (allChannels.size() != 0) {
            int channelPosition = allChannels.lastIndexOf(channel);
            Intent intent = new Intent(this, LiveZalPlayer.class);
            intent.putExtra("channelP", channelPosition);
            startActivity(intent);
        } else {
            // With allChannels still empty, the list is loaded on a worker thread and the player
            // is started back on the UI thread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    allChannels = viewModel.getAllChannels();
                    runOnUiThread(() -> openPlayer(channel));
                }
                private void openPlayer(ChannelModel channel) {
                    int channelPosition = allChannels.lastIndexOf(channel);
                    Intent intent = new Intent(LiveActivity.this, LiveZalPlayer.class);
                    intent.putExtra("channelP", channelPosition);
                    startActivity(intent);
                }
            };
            thread.start();
        }
    }

    /**
     * Fetches the category list from the view model off the UI thread and builds the sub-menu
     * adapter there. The cast needs getCategoryList to return an ArrayList. The view is attached
     * later on the UI thread.
     */
    private void openSubMenu() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                List<LiveCategoryModel> liveCategories = viewModel.getCategoryList();
                // drop the settings and search entries
                liveCategories.remove(0);
                liveCategories.remove(0);
                subMenuAdapter = new AdapterCategories(LiveActivity.this, (ArrayList<LiveCategoryModel>) liveCategories, 0, LiveActivity.this);
                runOnUiThread(() -> showSubMenu());
            }

            // Swaps the settings panel for the sub-menu and sets "sub_menu_cat", which onKeyDown
            // uses to return to settings. The focus tag given to the adapter is that same screen
            // name.
            void showSubMenu() {
                // Make sure both containers are properly set
                customizeSettingsView.setVisibility(View.GONE);
                categoryLayoutMenu.setVisibility(View.VISIBLE);

                currentScreen = "sub_menu_cat";

                LinearLayoutManager layoutManager = new LinearLayoutManager(LiveActivity.this);
                rv_categoryS.setLayoutManager(layoutManager);
                rv_categoryS.setHasFixedSize(true);
                rv_categoryS.setAdapter(subMenuAdapter);
                subMenuAdapter.setFocusTag(currentScreen);

                // Set before the refresh so that a category update arriving now leaves the main
                // list alone.
                subMenuShown = true;
                subMenuAdapter.setShowLock(true);
                subMenuAdapter.notifyDataSetChanged();

                // Force visibility of category menu
                categoryLayoutMenu.setVisibility(View.VISIBLE);

                rv_categoryS.requestFocus();
            }

        };
        thread.start();
    }

    private void showCategoryList() {
        // With more than 3 categories, index 3 is opened and highlighted, and allChannels is
        // reloaded in the background so playing a channel finds a current list. subMenuShown is
        // cleared in every case.
        if (categories.size() > 3) {
            onCategoryClicked(categories.get(3));
            categoriesAdapter.setSelectedPosition(3);
            new Thread() {
                @Override
                public void run() {
                    allChannels = viewModel.getAllChannels();
                }
            }.start();
        }
        subMenuShown = false;
        categoriesAdapter.notifyDataSetChanged();
    }

    /*
     * ----------------------------
     * Callbacks & interactions
     * ----------------------------
     */

    @OnClick
    void ChangePassword() {
        showChangePasswordDialog();
    }

    @OnClick
    void SignOut() {
        // Preferences and view-model data are cleared before the login screen opens. finish takes
        // this activity off the back stack, so Back does not return here.
        preferences.clearAll();
        viewModel.clearData();
        Intent i = new Intent(this, Login.class);
        i.putExtra("fromActivity", true);
        startActivity(i);
        finish();
    }

    void showSettingsMenu() {
        // Hides the lists, shows settings with focus on the help item, and sets the reboot
        // checkbox from the stored value, checked only when it is 1.
        hideMoviesPanels();
        customizeSettingsView.setVisibility(View.VISIBLE);
        tv_change_player.setVisibility(View.VISIBLE);
        tv_help.requestFocus();
        if (preferences.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
        currentScreen = "customize_settings";
        tv_open_record_file.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategoryClicked(LiveCategoryModel category) {
        // The ids "-3" and "-4" are the synthetic entries from setCategories and open settings and
        // search; every other id loads channels.
        switch (category.getCategoryId()) {
            case "-3": {
                showSettingsMenu();
                break;
            }
            case "-4": {
                showSearch();
                break;
            }
            default: {
                // Set before the load starts, so the focus debounce sees the new category even
                // while its channels are still loading.
                selectedCategory = category;
                new Thread() {
                    @Override
                    public void run() {
                        List<ChannelModel> newChannels = viewModel.getChannelsByCategory(category.getCategoryId());
                        runOnUiThread(() -> onChannelsLoaded(newChannels, category));
                    }

                    private void onChannelsLoaded(List<ChannelModel> newChannels, LiveCategoryModel category) {
                        channels.clear();
                        channels.addAll(newChannels);
                        // An empty result calls onCategoryFocused for this category. When its
                        // timer fires, the list is empty and the category matches, so the same
                        // load runs again every 500 ms until channels arrive or focus moves on.
                        if (newChannels.size() > 0) {
                            channelsAdapter.notifyDataSetChanged();
                            moviesLayoutManager.scrollToPosition(0);
                            showCategoriesPanel();
                        } else {
                            onCategoryFocused(categories.indexOf(category));
                        }
                    }
                }.start();
                break;
            }
        }
    }

    @OnClick
    void buy() {
        // Opens the payment page in a browser, with the activation code from preferences added as
        // the activecode query value.
        String replaceName = preferences.getActivationCode();
        String url = "http://payments.example/paydone.php?activecode=" + replaceName;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick
    void categoryLock() {
        showUnlockDialog();
    }


    /**
     * Required by the listener interface; nothing happens on reorder here.
     */
    @Override
    public void onCategoryReorder(LiveCategoryModel category, int newPosition) {

    }

    @Override
    public void onCategorySelected(LiveCategoryModel category, int position) {

    }

    @Override
    public void onChannelFocusChanged(ChannelModel channel, Boolean isNowFocused, int position) {
        // Remembered for the 0 key in onKeyUp, which toggles this channel's favorite flag.
        selectedChannel = channel;

        if (currentScreen.equals("channels")) {
            if (!isNowFocused) {
                if (channelTimer != null) {
                    channelTimer.cancel();
                }
                channelTimer = new CountDownTimer(200, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        categoriesAdapter.setCategoriesActive(true);
                        categoriesAdapter.notifyDataSetChanged();
                    }
                }.start();
            } else {
                if (channelTimer != null) {
                    channelTimer.cancel();
                }
            }
        } else {
            currentScreen = "channels";
            categoriesAdapter.setCategoriesActive(false);
            categoriesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCategoryFocused(int position) {
        if (categoryTimer != null) {
            categoryTimer.cancel();
        }
        categoryTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Positions 0 and 1 (settings and search) never open by focus. A load also needs a
                // prior selection, and runs only for a different category or when the current one
                // has no channels.
                if (position > 1 && selectedCategory != null && (!selectedCategory.getCategoryId().equals(categories.get(position).getCategoryId()) || channels.size() == 0)) {
                    onCategoryClicked(categories.get(position));
                }
            }
        }.start();
    }

    @Override
    public void onCategoryFocused(LiveCategoryModel category, int newPosition) {

    }

    @Override
    public void onLockedCategoryClick(LiveCategoryModel category, int position) {
        // A lock flag of 1 means locked, so the click toggles it. The adapter row is then updated
        // by position.
        if (category.getIsLocked() == 1) {
            viewModel.unlockCategory(category);
        } else {
            viewModel.lockCategory(category);
        }
        subMenuAdapter.updateLockState(position);
        subMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelFavoriteToggled(ChannelModel channel, int newPosition) {
        // A favorite value of 1 means favorite, so the click toggles it; only the changed grid row
        // is redrawn.
        if (channel.getFavorite() == 1) {
            viewModel.removeFromFavorites(channel);
        } else {
            viewModel.addToFavorites(channel);
        }
        channelsAdapter.notifyItemChanged(newPosition);
    }

    @Override
    public void onFavoriteLongClick(ChannelModel channel, int newPosition) {
        // Same toggle as in the channel grid, but the row is redrawn in the search adapter.
        if (channel.getFavorite() == 1) {
            viewModel.removeFromFavorites(channel);
        } else {
            viewModel.addToFavorites(channel);
        }
        searchAdapter.notifyItemChanged(newPosition);
    }

    @Override
    public void onChannelOpened(ChannelModel channel) {
        playChannel(channel);
    }

    @Override
    public void onChannelClick(ChannelModel channel) {
        playChannel(channel);
    }


    @OnClick
    void showHelp() {
        showHelpPanel();
    }

    /**
     * The search panel and keyboard appear at once, while allChannels loads on a worker thread.
     * The grid is then set up on the UI thread with 4 columns on mobile or 5 on TV, and a new
     * adapter over allChannels.
     */
    void showSearch() {
        currentScreen = "search";
        rv_MoviesCategories.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.GONE);
        linearMoviesSearch.setVisibility(View.VISIBLE);
        ed_search_movies.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed_search_movies, InputMethodManager.SHOW_IMPLICIT);
        Thread thread = new Thread() {
            @Override
            public void run() {
                allChannels = viewModel.getAllChannels();
                Log.i("ZalApp", "All Movies count " + allChannels.size());
                runOnUiThread(() -> setupSearch());
            }

            private void setupSearch() {
                currentScreen = "search";
                rv_search_movies.setHasFixedSize(true);
                int dTy = ZalApp.getDeviceType(LiveActivity.this);
                switch (dTy) {
                    case 0: {
                        WrapContentGridLayoutManager moviesLayoutManager = new WrapContentGridLayoutManager(LiveActivity.this, 4);
                        rv_search_movies.setLayoutManager(moviesLayoutManager);
                        break;
                    }
                    case 1:
                    case 2: {
                        WrapContentGridLayoutManager moviesLayoutManager = new WrapContentGridLayoutManager(LiveActivity.this, 5);
                        rv_search_movies.setLayoutManager(moviesLayoutManager);
                        break;
                    }
                }
                currentScreen = "search";
                searchAdapter = new AdapterLiveSearch(allChannels, LiveActivity.this, LiveActivity.this);
                rv_search_movies.setAdapter(searchAdapter);
                // The filter runs only when the text is not empty; the text is first passed
                // through ZalApp.normalizeArabic.
                ed_search_movies.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        TextUtils.isEmpty(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            String word = ZalApp.normalizeArabic(s.toString());
                            searchAdapter.getFilter().filter(word);
                        }
                    }
                });
            }
        };
        thread.start();
        currentScreen = "search";
    }

    private void clearSearch() {
        // Setting the text to "" fires the search watcher, but empty text does not reach the
        // filter.
        linearMoviesSearch.setVisibility(View.GONE);
        ed_search_movies.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 0 loads the phone layout and types 1 and 2 the TV layout. ButterKnife.bind must
        // follow setContentView, or the bound views would not exist.
        int dTy = ZalApp.getDeviceType(LiveActivity.this);
        switch (dTy) {
            case 0: {
                deviceType = "mobile";
                setContentView(R.layout.activity_live_phone);
                break;
            }
            case 1:
            case 2: {
                deviceType = "tv";
                setContentView(R.layout.activity_live_tv);
                break;
            }
        }
        ButterKnife.bind(this);
        preferences = ZalApp.getPreferences();
        userName = preferences.getUserName();
        password = preferences.getPassword();
        macAddress = preferences.getMac();

        viewModel = ViewModelProviders.of(LiveActivity.this).get(FilterViewModel.class);
        // Live data only delivers once the activity is started, so the adapters created below
        // already exist when setCategories first runs.
        viewModel.getCategoriesLiveData().observe(this, this::setCategories);

        categoriesLayoutManager = new LinearLayoutManager(this);

        switch (dTy) {
            case 0: {
                moviesLayoutManager = new WrapContentGridLayoutManager(LiveActivity.this, 4);
                break;
            }
            case 1:
            case 2: {
                moviesLayoutManager = new WrapContentGridLayoutManager(LiveActivity.this, 5);
                break;
            }
        }

        rv_MoviesCategories.setLayoutManager(categoriesLayoutManager);
        rv_MoviesCategories.setHasFixedSize(true);
        categoriesAdapter = new AdapterLiveCategories(this, categories, this);
        rv_MoviesCategories.setAdapter(categoriesAdapter);
        rv_Movies.setHasFixedSize(true);
        rv_Movies.setLayoutManager(moviesLayoutManager);
        channelsAdapter = new AdapterChannels(channels, this, this);
        rv_Movies.setAdapter(channelsAdapter);
        // Sets currentScreen to "categories" before any key or focus callback can read it.
        showCategoriesPanel();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("LiveKeys", currentScreen);
        // Back depends on the screen. In categories or channels the system handles it and the
        // activity closes. Search returns to the lists and reselects selectedCategory. Help goes
        // back to settings, settings goes back to the lists, and the sub-menu goes back to
        // settings with focus on the lock item. Any other value swallows Back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (currentScreen) {
                case "search": {
                    clearSearch();
                    showCategoriesPanel();
                    // indexOf gives -1 when no category was selected yet, and that -1 is passed to
                    // the adapter.
                    categoriesAdapter.setSelectedPosition(categories.indexOf(selectedCategory));
                    categoriesAdapter.notifyDataSetChanged();
                    return true;
                }
                case "categories": {
                    return super.onKeyDown(keyCode, event);
                }
                case "channels": {
                    return super.onKeyDown(keyCode, event);
                }
                case "help": {
                    showCustomizeSettings();
                    return true;
                }
                case "customize_settings": {
                    showCategoriesFromSettings();
                    return true;
                }
                case "sub_menu_cat": {
                    categoryLayoutMenu.setVisibility(View.GONE);
                    customizeSettingsView.setVisibility(View.VISIBLE);
                    currentScreen = "customize_settings";
                    customizeSettingsView.requestFocus();
                    tv_lock_category.requestFocus();
                    return true;
                }
                default: {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e("LiveKeys", "keyUp");
        // The 0 key toggles the favorite flag of the last focused channel, but only while the
        // channel grid is the current screen.
        if (keyCode == KeyEvent.KEYCODE_0) {
            if (currentScreen.equals("channels")) {
                if (selectedChannel != null) {
                    onChannelFavoriteToggled(selectedChannel, channels.indexOf(selectedChannel));
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStart() {
        // Hides the system bars each time the activity becomes visible again.
        super.onStart();
        hideSystemUi();
    }


    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Activating sticky immersive mode.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @OnClick
    public void openFolder() {

        File fileP = ZalApp.findDirWithSpace(0L);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri selectedUri = Uri.parse(Environment.getExternalStorageDirectory().getPath()
                + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator);

        // open the recordings folder with any app that can handle it
        intent.setDataAndType(Uri.parse(fileP.getPath()), "*/*");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.open_record)));
    }

    @OnClick
    void ChangePlayer() {
        showPlayerDialog();
    }

    @OnClick
    void updateApp() {
        final String appPackageName = getPackageName();

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 450 dp gives
     * 675.5 and then 675; at 2.0 it gives 900.
     */
    private int dpToPixels(int i) {
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (i * scale + 0.5f);
        return dpAsPixels;
    }

    /**
     * The input is in seconds and becomes milliseconds first. The default zone's offset is added,
     * and the result is formatted as yyyy-MM-dd with an English locale so the digits are Western.
     * In a UTC zone, 86400 gives 1970-01-02.
     */
    private String formatDate(long serverDate) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.setTimeInMillis(serverDate * 1000L);
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        return sdf.format(cal.getTime());
    }

    /**
     * Leaving settings shows the lists again and reopens category 3 through showCategoryList.
     */
    private void showCategoriesFromSettings() {
        currentScreen = "categories";
        customizeSettingsView.setVisibility(View.GONE);
        showCategoriesPanel();
        showCategoryList();
    }

    /**
     * Back from help: the help overlay is hidden and focus returns to the help item in settings.
     */
    private void showCustomizeSettings() {
        help_View.setVisibility(View.GONE);
        currentScreen = "customize_settings";
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Hides the category list, channel grid and search panel together so the settings panel can
     * take their place.
     */
    private void hideMoviesPanels() {
        rv_MoviesCategories.setVisibility(View.GONE);
        linearMoviesSearch.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.GONE);
    }
}
