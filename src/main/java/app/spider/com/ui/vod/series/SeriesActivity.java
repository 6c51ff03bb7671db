/*
 * Shows the series catalogue in one activity: a category list beside a grid of the chosen
 * category's series, plus a search panel, a settings panel, a help panel and a category-lock
 * editor. Category and series data come from LastUpdateViewModel. Lookups that may block run on
 * plain threads, and their results reach lists and adapters through runOnUiThread. The string
 * field currentState records which panel is showing, and the back key reads it to decide what to
 * close. The adapters report clicks, focus and favorite changes through the three listener
 * interfaces, and the activity answers by opening the player, the favorites screen or a dialog;
 * two password dialogs guard changing the lock password and editing which categories are locked.
 */
package app.spider.com.ui.vod.series;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thespidertv.app.R;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.search.AdapterSeriesSearch;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each of the three adapters receives this activity as its callback in its constructor, so every
 * adapter event lands in one of the listener methods below.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeriesCategories.CategoryActionListener, AdapterSeries.SeriesActionListener, AdapterSeriesSearch.SearchActionListener {

    // views
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.ed_search_series)
    EditText ed_search_series;
    @BindView(R.id.rv_search_series)
    RecyclerView rv_search_series;
    @BindView(R.id.rv_categoryS)
    RecyclerView rv_categoryS;
    @BindView(R.id.rv_SeriesCategories)
    RecyclerView rv_SeriesCategories;
    @BindView(R.id.rv_Series)
    RecyclerView rv_Series;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_activationCode)
    TextView tv_activationCode;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_macAddress)
    TextView tv_macAddress;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;
    @BindView(R.id.tv_change_pass)
    TextView tv_change_pass;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.first_layout_help)
    LinearLayout first_layout_help;
    @BindView(R.id.categoryLayoutMenu)
    LinearLayout categoryLayoutMenu;
    @BindView(R.id.linearSeriesSearch)
    LinearLayout linearSeriesSearch;
    @BindView(R.id.help_View)
    ConstraintLayout help_View;
    @BindView(R.id.customizeSettingsView)
    ConstraintLayout customizeSettingsView;

    // adapters
    private AdapterSeriesCategories categoriesAdapter;
    private AdapterSeries seriesAdapter;
    private AdapterSeriesSearch searchAdapter;

    // data list
    private List<SeriesCategoriesModel> categoryList = new ArrayList<>();
    /**
     * Reassigned on each showSearch from a background thread, then handed to a freshly built
     * AdapterSeriesSearch.
     */
    private List<SeriesModel> searchResults = new ArrayList<>();
    /**
     * Shared by reference with seriesAdapter, so it is refilled in place with clear and addAll
     * rather than reassigned; a new list object would leave the adapter drawing the old one.
     * categoryList is shared the same way with the adapter built in onCreate.
     */
    private List<SeriesModel> seriesList = new ArrayList<>();


    // layout manager
    RecyclerView.LayoutManager categoriesLayoutManager, seriesLayoutManager;


    /**
     * Holds "mobile" for device code 0 and "tv" for codes 1 and 2; the dialogs pick their layout
     * and width from it.
     */
    public String deviceType;
    /**
     * True while the lock editor is open; during that time onCategoriesLoaded still refills
     * categoryList but skips the auto-select and the adapter refresh.
     */
    private Boolean categoryLocked = false;
    PrefManager prefs;
    /**
     * Holds one of "categories", "series", "search", "customize_settings", "help" or "LOCK_CAT".
     * onKeyDown switches on it for the back key, and onKeyUp only toggles favorites in "series".
     */
    private String currentState;

    // user data
    String userName, password, macAddress;


    // search
    SeriesCategoriesModel selectedCategory;

    /**
     * Non-null only while the tutorial overlay is up; onKeyDown and the overlay click both finish
     * it and set it back to null.
     */
    Spotlight showcase;

    // viewModel
    private FilterViewModel seriesViewModel;
    private LastUpdateViewModel viewModel;

    // focus
    CountDownTimer focusTimer, categoryFocusTimer;
    /**
     * Last series reported by onFocusChanged; the 0 key in onKeyUp acts on it.
     */
    private SeriesModel selectedSeries;
    /**
     * Kept so the next showSearch can remove it before adding a new one; without that, each visit
     * would stack another watcher and every keystroke would run the filter once per watcher.
     */
    private TextWatcher searchWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Codes 0, 1 and 2 are handled: 0 gets the phone layout, while 1 and 2 share the TV
        // layout. The same code picks 3 or 4 grid columns further down.
        int deviceCode = ZalApp.getDeviceType(this);
        switch (deviceCode) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_series_phone);
                break;
            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_series_tv);
                break;
        }
        // Must come after setContentView, because binding looks up the @BindView ids in the layout
        // that was just set.
        ButterKnife.bind(this);

        prefs = ZalApp.getPreferences();
        // user data
        userName = prefs.getUserName();
        password = prefs.getPassword();
        macAddress = prefs.getMac();

        // database
        ZalApp.getDatabase();

        // The observer receives the stored category list and receives it again whenever it
        // changes; see onCategoriesLoaded.
        viewModel = ViewModelProviders.of(this).get(LastUpdateViewModel.class);
        viewModel.getCategories().observe(this, this::onCategoriesLoaded);

        // seriesLayoutManager
        categoriesLayoutManager = new LinearLayoutManager(this);
        switch (deviceCode) {
            case 0:
                seriesLayoutManager = new WrapContentGridLayoutManager(this, 3);
                break;
            case 1:
            case 2:
                seriesLayoutManager = new WrapContentGridLayoutManager(this, 4);
                break;
        }

        // categories
        rv_SeriesCategories.setLayoutManager(categoriesLayoutManager);
        rv_SeriesCategories.setHasFixedSize(true);
        categoriesAdapter = new AdapterSeriesCategories(this, categoryList, this);
        rv_SeriesCategories.setAdapter(categoriesAdapter);
        // rv_series adapter & seriesLayoutManager
        rv_Series.setHasFixedSize(true);
        rv_Series.setLayoutManager(seriesLayoutManager);
        // Both adapters get the field lists themselves, which is why later loads change those
        // lists in place.
        seriesAdapter = new AdapterSeries(seriesList, this, this);
        rv_Series.setAdapter(seriesAdapter);

        showCategoriesView();
        currentState = "categories";

        // Stops the screen from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The tutorial is posted to run 1500 ms later on the main thread, and only while the
        // filter-opened pref is still false; dismissing it sets that pref.
        if (!prefs.getFilterOpened()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showTutorial();
                }
            }, 1500);
        }

        // viewModel init
        seriesViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        seriesViewModel.type = "series";
        seriesViewModel.getFilter().observe(this, this::onFilterLoaded);
        seriesViewModel.getFilter();

    }

    /**
     * Runs from the favorite-category dialog callback once a category is picked: it stores the
     * picked id on the model, saves it through the view model and redraws that grid cell.
     */
    private void addToFavoriteSeries(SeriesModel series, int position, int favoriteId) {
        FancyToast.makeText(this, getResources().getString(R.string.added_to_fav), 1, 3).show();
        series.setFav_cat_id(favoriteId);
        viewModel.addFavorite(series);
        seriesAdapter.notifyItemChanged(position);
    }

    /**
     * Same steps as addToFavoriteSeries, but redraws the cell in the search grid.
     */
    private void addToFavoriteSearch(SeriesModel series, int position, int favoriteId) {
        FancyToast.makeText(this, getResources().getString(R.string.added_to_fav), 1, 3).show();
        series.setFav_cat_id(favoriteId);
        viewModel.addFavorite(series);
        searchAdapter.notifyItemChanged(position);
    }

    /**
     * Replaces categoryList with the loaded categories and inserts an entry with id "-4" at index
     * 0, which onCategoryClick routes to showSearch. When there are more than three entries, the
     * one at index 3 is opened and focused. For example, 5 loaded categories give 6 entries, and
     * index 3 is the third loaded category. Null input is ignored.
     */
    private void onCategoriesLoaded(List<SeriesCategoriesModel> categories) {
        if (categories != null) {
            categoryList.clear();
            categoryList.addAll(categories);
            categoryList.add(0, new SeriesCategoriesModel("-4", getResources().getString(R.string.settings), 0));
            // In lock mode the lock adapter owns the category screen, so selection and redraw are
            // skipped here.
            if (categoryLocked) {
                return;
            }
            if (categoryList.size() > 3) {
                onCategoryClick(categoryList.get(3));
                categoriesAdapter.setFocusedPosition(3);

            }
            categoriesAdapter.notifyDataSetChanged();
        }
    }

    private void onFilterLoaded(Resource<FilterModel> resource) {
        if (resource.data != null) {
            FilterModel selected_CountryModel = resource.data;
        }
    }

    /**
     * Both password dialogs reuse one layout; this one shows the two extra fields and relabels the
     * first field as the old password. Setup runs in the show listener, after the dialog and its
     * window exist.
     */
    private void showChangePasswordDialog() {
        View v = LayoutInflater.from(this).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {
            setupChangePasswordDialog(v, dialog, dialogInterface);
        });
        dialog.show();
    }

    private void setupChangePasswordDialog(View view, AlertDialog dialog, DialogInterface dialogInterface) {
        TextView text_header = view.findViewById(R.id.text_header);
        EditText et_pass = view.findViewById(R.id.et_pass);
        EditText et_new_pass = view.findViewById(R.id.et_new_pass);
        EditText et_confirm_pass = view.findViewById(R.id.et_confirm_pass);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        text_header.setText(getResources().getString(R.string.change_password));
        et_pass.setHint(getResources().getString(R.string.old_password));
        et_new_pass.setVisibility(View.VISIBLE);
        et_confirm_pass.setVisibility(View.VISIBLE);

        et_pass.requestFocus();

        if (!deviceType.equals("mobile")) {
            // On TV the dialog is fixed at 450 dp wide; at density 2.0, dpToPx turns that into 900
            // px.
            final int width450Px = dpToPx(450);
            dialog.getWindow().setLayout(width450Px, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        tv_ok.setOnClickListener(v -> verifyAndChangePassword(et_pass, et_new_pass, et_confirm_pass, dialog, v));
        tv_close.setOnClickListener(v -> dialogInterface.cancel());
    }

    /**
     * Runs the checks in order and reports only the first failure: old entry under 3 characters,
     * old entry not equal to the stored lock password, new password under 3 characters, then
     * confirmation not equal. For example, a correct old password with new "ab" gives
     * pass_validation, and new "abcd" with confirm "abce" gives pass_mismatch. Only when every
     * check passes is the new password stored and the dialog closed; otherwise it stays open.
     */
    private void verifyAndChangePassword(EditText et_pass, EditText et_new_pass, EditText et_confirm_pass, AlertDialog dialog, View v) {
        Boolean valid = true;
        String pass = et_pass.getText().toString();

        if (pass.length() == 0 || pass.length() < 3) {
            et_pass.setError(getResources().getString(R.string.write_password));
            Toast.makeText(this, getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (!prefs.getPassLock().equals(et_pass.getText().toString())) {
            et_pass.setError(getResources().getString(R.string.wrong_password));
            Toast.makeText(this, getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            if (et_new_pass.getText().length() < 3) {
                et_new_pass.setError(getResources().getString(R.string.pass_validation));
                Toast.makeText(this, getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG).show();
                valid = false;
            } else if (!et_new_pass.getText().toString().equals(et_confirm_pass.getText().toString())) {
                et_confirm_pass.setError(getResources().getString(R.string.pass_mismatch));
                Toast.makeText(this, getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG).show();
                valid = false;
            }
        }

        if (valid) {
            prefs.setPassLock(et_new_pass.getText().toString());
            Toast.makeText(this, getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    /**
     * Uses the same layout as the change dialog, but only the first field; a correct lock password
     * opens the lock editor.
     */
    private void showCategoryLockDialog() {
        View v = LayoutInflater.from(this).inflate(deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {
            setupCategoryLockDialog(v, dialog, dialogInterface);
        });
        dialog.show();
    }

    private void setupCategoryLockDialog(View view, AlertDialog dialog, DialogInterface dialogInterface) {
        EditText et_pass = view.findViewById(R.id.et_pass);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        et_pass.requestFocus();

        if (!deviceType.equals("mobile")) {
            final int width450Px = dpToPx(450);
            dialog.getWindow().setLayout(width450Px, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        tv_ok.setOnClickListener(v -> verifyOldPassword(et_pass, dialog, v));
        tv_close.setOnClickListener(v -> dialogInterface.cancel());
    }

    /**
     * Applies the same first two checks as verifyAndChangePassword; on success the lock editor
     * opens before this dialog closes.
     */
    private void verifyOldPassword(EditText et_pass, AlertDialog dialog, View v) {
        Boolean valid = true;
        String pass = et_pass.getText().toString();
        if (pass.length() == 0 || pass.length() < 3) {
            et_pass.setError(getResources().getString(R.string.write_password));
            Toast.makeText(this, getResources().getString(R.string.write_password), Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (!prefs.getPassLock().equals(et_pass.getText().toString())) {
            et_pass.setError(getResources().getString(R.string.wrong_password));
            Toast.makeText(this, getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (valid) {
            showLockedCategories();
            dialog.dismiss();
        }
    }

    @OnClick()
    void buy() {

        // The activation code is appended as a query parameter, and the page opens in whatever app
        // handles ACTION_VIEW.
        String url = "http://payments.example/paydone.php?activecode=" + prefs.getActivationCode();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick()
    void ChangePassword() {
        showChangePasswordDialog();
    }

    @OnClick()
    void categoryLock() {
        showCategoryLockDialog();

    }

    @OnClick()
    void SignOut() {
        // Clears the stored preferences and the view model's data, opens Login with fromActivity
        // set, and finishes this activity so back cannot return to it.
        prefs.clearAll();
        viewModel.clearData();
        Intent i = new Intent(this, Login.class);
        i.putExtra("fromActivity", true);
        startActivity(i);
        finish();
    }

    @OnClick()
    void showHelp() {
        showHelpView();
    }

    /**
     * Reads every category on a background thread, drops the first element and wraps the rest in a
     * new adapter in selection mode, shown in rv_categoryS. The view changes are posted to the UI
     * thread because views may only be touched there. closeCategoryLock undoes this.
     */
    private void showLockedCategories() {
        new Thread() {
            @Override
            public void run() {
                List<SeriesCategoriesModel> lists = viewModel.getAllCategories();
                lists.remove(0);
                // The field is reassigned here. Until closeCategoryLock restores it,
                // categoriesAdapter refers to the lock-mode adapter in rv_categoryS, while
                // rv_SeriesCategories keeps the adapter set in onCreate.
                categoriesAdapter = new AdapterSeriesCategories(SeriesActivity.this, (ArrayList<SeriesCategoriesModel>) lists, SeriesActivity.this);
                runOnUiThread(this::showView);
            }

            private void showView() {
                customizeSettingsView.setVisibility(View.GONE);
                currentState = "LOCK_CAT";
                LinearLayoutManager VerticalLayout = new LinearLayoutManager(SeriesActivity.this);
                rv_categoryS.setLayoutManager(VerticalLayout);
                rv_categoryS.setHasFixedSize(true);
                rv_categoryS.setAdapter(categoriesAdapter);
                // Set on the UI thread together with the adapter swap, so onCategoriesLoaded sees
                // lock mode from the moment the lock list is showing.
                categoryLocked = true;
                categoriesAdapter.setSelectionMode(true);
                categoriesAdapter.notifyDataSetChanged();
                categoryLayoutMenu.setVisibility(View.VISIBLE);
                rv_categoryS.requestFocus();
            }
        }.start();
    }

    /**
     * Puts back the adapter still attached to rv_SeriesCategories, returns to the settings panel
     * and moves focus to the lock entry.
     */
    private void closeCategoryLock() {
        categoryLayoutMenu.setVisibility(View.GONE);
        categoryLocked = false;
        categoriesAdapter = (AdapterSeriesCategories) rv_SeriesCategories.getAdapter();
        categoriesAdapter.notifyDataSetChanged();
        showCustomizeSettings();
        tv_lock_category.requestFocus();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 450 dp at density 1.5 is 675.0
     * + 0.5 = 675.5, which the cast makes 675.
     */
    private int dpToPx(final int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Takes seconds since the epoch, hence the multiply by 1000; for example, 1000 becomes
     * 1,000,000 ms. The default zone's offset at that instant is added before formatting, and the
     * English locale keeps the digits ASCII.
     */
    private String formatDate(long not_format_expireTime) {

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();

        calendar.setTimeInMillis(not_format_expireTime * 1000L);
        calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.getTimeInMillis()));

        return new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(calendar.getTime());
    }

    /**
     * Leaves the settings panel; showCategoriesView brings back the category and series lists that
     * hideAllSeriesViews hid.
     */
    private void hideCustomizeSettings() {
        currentState = "categories";
        customizeSettingsView.setVisibility(View.GONE);
        showCategoriesView();
    }

    @OnClick()

    void updateApp() {

        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        // The market scheme opens the store app; if no app handles it, ActivityNotFoundException
        // is thrown and the store's web page is opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Returns to the settings panel with focus on the help entry, where the panel was opened from.
     */
    private void hideHelpView() {
        help_View.setVisibility(View.GONE);
        currentState = "customize_settings";
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Refills the panel from prefs and Build each time it opens. The expiration pref must be a
     * numeric string of epoch seconds; when it is null, tv_Date keeps its previous text.
     */
    private void showHelpView() {
        help_View.setVisibility(View.VISIBLE);
        currentState = "help";
        // data
        tv_activationCode.setText(prefs.getActivationCode());
        tv_App_Version.setText("5.6.3");
        // user data
        tv_userName.setText(userName);
        tv_password.setText(password);
        tv_macAddress.setText(macAddress);

        // date
        String expire_date = prefs.getExpirationDate();
        if (expire_date != null) {
            long exp = Long.parseLong(expire_date);
            tv_Date.setText(formatDate(exp));
        }

        // OS_version
        tv_OS_Version.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
        //device
        tv_device.setText(Build.MANUFACTURER);

    }

    /**
     * Hides the category and series lists, then shows the search panel with the keyboard. The full
     * series list is loaded on a background thread and filtered locally as the user types.
     */
    void showSearch() {
        rv_SeriesCategories.setVisibility(View.GONE);
        rv_Series.setVisibility(View.GONE);

        currentState = "search";
        linearSeriesSearch.setVisibility(View.VISIBLE);

        // focus
        ed_search_series.requestFocus();

        // show keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(ed_search_series, InputMethodManager.SHOW_IMPLICIT);

        // show search results
        new Thread() {
            @Override
            public void run() {
                searchResults = viewModel.getAllSeries();
                runOnUiThread(this::populateSearchResults);
            }

            private void populateSearchResults() {
                rv_search_series.setHasFixedSize(true);
                switch (ZalApp.getDeviceType(SeriesActivity.this)) {
                    case 0:
                        rv_search_series.setLayoutManager(new WrapContentGridLayoutManager(SeriesActivity.this, 3));
                        break;
                    case 1:
                    case 2:
                        rv_search_series.setLayoutManager(new WrapContentGridLayoutManager(SeriesActivity.this, 4));
                        break;

                }
                searchAdapter = new AdapterSeriesSearch(searchResults, SeriesActivity.this, SeriesActivity.this);
                rv_search_series.setAdapter(searchAdapter);
                if (searchWatcher != null) ed_search_series.removeTextChangedListener(searchWatcher);
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text is skipped, so clearing the box, as hideSearch does, leaves
                        // the adapter's last filter in place until the next showSearch builds a
                        // new adapter.
                        if (!TextUtils.isEmpty(s)) {
                            // The query passes through ZalApp.normalizeArabic before it reaches
                            // the adapter's filter.
                            String query = ZalApp.normalizeArabic(s.toString());
                            searchAdapter.getFilter().filter(query);
                        }
                    }
                };
                ed_search_series.addTextChangedListener(searchWatcher);
            }
        }.start();
    }

    /**
     * showSearch hid rv_SeriesCategories and rv_Series; showCategoriesView makes them visible
     * again and sets the state to "categories".
     */
    private void hideSearch() {
        linearSeriesSearch.setVisibility(View.GONE);
        showCategoriesView();
        ed_search_series.setText("");
    }

    void showCustomizeSettings() {
        hideAllSeriesViews();
        customizeSettingsView.setVisibility(View.VISIBLE);
        tv_help.requestFocus();

        // checkBox settings
        if (prefs.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }

        currentState = "customize_settings";
    }

    private void hideAllSeriesViews() {
        rv_SeriesCategories.setVisibility(View.GONE);
        linearSeriesSearch.setVisibility(View.GONE);
        rv_Series.setVisibility(View.GONE);
    }

    /**
     * Also hides the search panel, so callers coming back from search need nothing more.
     */
    private void showCategoriesView() {
        currentState = "categories";
        linearSeriesSearch.setVisibility(View.GONE);
        rv_Series.setVisibility(View.VISIBLE);
        rv_SeriesCategories.setVisibility(View.VISIBLE);
    }

    private void hideSystemUi() {
        // Sticky immersive mode keeps the bars hidden; a swipe shows them only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
    }

    @Override
    public void onCategoryClick(SeriesCategoriesModel categoriesModel) {

        Log.e("TaroC", "clicked");
        // Ids "-4", "-1" and "-3" open search, the favorites screen and the settings panel. Any
        // other id is a real category, whose series are read on a background thread and copied
        // into seriesList on the UI thread.
        switch (categoriesModel.getCategoryId()) {
            case "-4":
                showSearch();
                break;
            case "-1":
                FavoriteActivity.launch(SeriesActivity.this, "series");

                break;
            case "-3":
                showCustomizeSettings();
                break;
            default:
                new Thread() {
                    @Override
                    public void run() {
                        List<SeriesModel> series = viewModel.getSeriesByCategory(categoriesModel.getCategoryId());
                        runOnUiThread(() -> {
                            seriesList.clear();
                            seriesList.addAll(series);
                            showCategorySeries(categoriesModel);
                        });
                    }

                    private void showCategorySeries(SeriesCategoriesModel categoriesModel) {
                        seriesAdapter.notifyDataSetChanged();
                        // Scrolls the grid back to the top, so a new category does not open at the
                        // previous category's scroll position.
                        seriesLayoutManager.scrollToPosition(0);
                        // This is the only place selectedCategory is set, so onCategoryFocused
                        // does nothing until one category has loaded this way, for example through
                        // the auto-select in onCategoriesLoaded.
                        selectedCategory = categoriesModel;
                        showCategoriesView();
                    }

                }.start();
                break;

        }
    }

    @Override
    public void onCategoryClickAt(SeriesCategoriesModel categoriesModel, int position) {
        // Used only by the lock editor: each click flips the lock through the view model (1 means
        // locked) and keeps focus on the clicked row.
        if (categoriesModel.getIsLocked() == 1)
            viewModel.unlockCategory(categoriesModel);
        else
            viewModel.lockCategory(categoriesModel);

        categoriesAdapter.setFocusedPosition(position);
        categoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOpenPlayer(SeriesModel seriesModel) {
        // Passes the series id, category, cover, name and favorite flag as extras;
        // onSearchSeriesPlay sends the same set.
        Intent i = new Intent(this, VodZalPlayer.class);
        i.putExtra("type", "series");
        i.putExtra("seriesId", seriesModel.getSeriesId());
        i.putExtra("categoryId", seriesModel.getCategoryId());

        i.putExtra("seriesImg", seriesModel.getCover());
        i.putExtra("seriesName", seriesModel.getName());
        i.putExtra("seriesFavorite", seriesModel.getFavorite());

        startActivity(i);
    }

    @Override
    public void onFocusChanged(SeriesModel seriesModel, Boolean focused, int index) {
        // The first call after focus leaves the category list switches the state to "series" and
        // turns off focus highlighting in the category adapter. Later calls manage focusTimer: a
        // loss of focus starts a 200 ms timer that logs the id of the view focused at the end, and
        // a gain within that time cancels it.
        this.selectedSeries = seriesModel;
        Log.e("Tesst", currentState);
        if (!currentState.equals("series")) {
            currentState = "series";
            categoriesAdapter.setFocusEnabled(false);
            categoriesAdapter.notifyDataSetChanged();
        } else {
            if (!focused) {
                if (focusTimer != null) focusTimer.cancel();
                focusTimer = new CountDownTimer(200, 100) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        View currentOnFocus = getCurrentFocus();
                        Log.e("taroFocus", String.valueOf((currentOnFocus != null) ? currentOnFocus.getId() : 0));
                    }
                }.start();
            } else {
                if (focusTimer != null) focusTimer.cancel();
            }
        }
    }

    @Override
    public void onFavoriteToggled(SeriesModel seriesModel, int index) {
        // A favorite flag of 1 removes the series at once. Otherwise the favorite-category dialog
        // opens, and the add happens in addToFavoriteSeries after a pick. The cell is redrawn now
        // and again after the pick.
        if (seriesModel.getFavorite() == 1) {
            viewModel.removeFavorite(seriesModel);
        } else {
            FavoriteCategoryDialog.newInstance("series", categoryId -> addToFavoriteSeries(seriesModel, index, categoryId)).show(getSupportFragmentManager(), null);
        }
        seriesAdapter.notifyItemChanged(index);
    }

    @Override
    public void onSearchSeriesPlay(SeriesModel seriesModel) {
        Intent i = new Intent(this, VodZalPlayer.class);
        i.putExtra("type", "series");
        i.putExtra("seriesId", seriesModel.getSeriesId());
        i.putExtra("categoryId", seriesModel.getCategoryId());

        i.putExtra("seriesImg", seriesModel.getCover());
        i.putExtra("seriesName", seriesModel.getName());
        i.putExtra("seriesFavorite", seriesModel.getFavorite());

        startActivity(i);
    }

    @Override
    public void onSearchFavoriteToggled(SeriesModel seriesModel, int index) {
        // Search-grid counterpart of onFavoriteToggled; the pick goes to addToFavoriteSearch.
        if (seriesModel.getFavorite() == 1) {
            viewModel.removeFavorite(seriesModel);
        } else {
            FavoriteCategoryDialog.newInstance("series", categoryId -> addToFavoriteSearch(seriesModel, index, categoryId)).show(getSupportFragmentManager(), null);
        }
        searchAdapter.notifyItemChanged(index);
    }

    @Override
    public void onCategoryFocused(final int index) {
        // Debounces focus: each focus change cancels the previous timer, so only a row that keeps
        // focus for 1000 ms is opened. For example, moving from index 4 to 5 to 6 within a second
        // loads only index 6. Indexes 0 and 1 never auto-open, and a row matching selectedCategory
        // is not reloaded.
        currentState = "categories";
        if (categoryFocusTimer != null) categoryFocusTimer.cancel();
        categoryFocusTimer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (index > 1)
                    if ((selectedCategory != null)) {
                        if (!selectedCategory.getCategoryId().equals(categoryList.get(index).getCategoryId())) {
                            onCategoryClick(categoryList.get(index));
                        }
                    }
            }
        }.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the full-screen and immersive flags whenever the window regains focus, for
        // example after a dialog closes.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the tutorial is up, any key closes it, marks it seen and is consumed. Otherwise
        // only back is handled here: in "categories" or "series" the default handling runs, and
        // the other states close their panel and consume the key. Other keys go to the default
        // handling.
        if (showcase != null) {
            showcase.finish();
            showcase = null;
            prefs.setFilterOpened(true);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                switch (currentState) {
                    case "categories":
                    case "series":
                        return super.onKeyDown(keyCode,event);
                    case "search":
                        hideSearch();
                        showCategoriesView();
                        break;
                    case "customize_settings":
                        hideCustomizeSettings();
                        break;
                    case "help":
                        hideHelpView();
                        break;
                    case "LOCK_CAT":
                        closeCategoryLock();
                        break;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e("taro", "keyUp");
        // the 0 key toggles the favorite state of the focused series
        if (keyCode == KeyEvent.KEYCODE_0 && currentState.equals("series") && selectedSeries != null) {
            onFavoriteToggled(selectedSeries, seriesList.indexOf(selectedSeries));
        }
        // The key event is passed on to the default handling even after a favorite toggle.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        new Thread() {
            @Override
            public void run() {
                super.run();
            }

        }.start();
    }

    /**
     * Builds a one-target overlay from layout_target_cagegories and starts it. The Spotlight is
     * kept in showcase so onKeyDown or a tap on the overlay can finish it. Both paths store
     * setFilterOpened(true), which stops onCreate from scheduling the tutorial again.
     */
    private void showTutorial() {

        final ArrayList<Target> targets = new ArrayList<>();

        FrameLayout v = new FrameLayout(SeriesActivity.this);
        View categoryTargetLayout = getLayoutInflater().inflate(R.layout.layout_target_cagegories, v);

        Target.Builder builder = new Target.Builder();
        builder.setOverlay(categoryTargetLayout);
        Target target = builder.build();
        targets.add(target);

        Spotlight.Builder scBuilder = new Spotlight.Builder(this);
        scBuilder.setTargets(target);
        scBuilder.setBackgroundColorRes(R.color.spotlightBackground);
        scBuilder.setDuration(1000L);
        scBuilder.setAnimation(new DecelerateInterpolator(2f));
        scBuilder.setOnSpotlightListener(new OnSpotlightListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onEnded() {
            }
        });
        Spotlight showcaseStart = scBuilder.build();
        showcase = showcaseStart;
        categoryTargetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcase.finish();
                showcase = null;
                prefs.setFilterOpened(true);
            }
        });
        showcase.start();
    }

}
