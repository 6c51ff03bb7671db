/*
 * Shows live TV channels grouped by category, either as a channel list beside an inline ExoPlayer
 * preview or as a grid, and maps remote-control keys to zapping, number entry and shortcut
 * screens. Categories, channels, EPG and recording results arrive as LiveData from
 * FilterViewModel. Their observers refill the one channels list that both channel adapters
 * display, and they keep or choose currentChannel. startPlayback builds a fresh local player for
 * currentChannel, or hands the stream to a connected Cast session. openPlayer finds the channel's
 * index in allChannels and launches LiveZalPlayer, whose result brings back the channel to resume.
 * viewMode decides which views, adapters and key handlers apply, and recording runs from storage
 * and USB permission checks to a server request whose answer either starts the timer UI or offers
 * a download.
 */
package app.spider.com.ui.live.newLive;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.liveChannels.RecordResponse;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.exo.TrackSelectionDialog;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.guide.GuideActivity;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thespidertv.app.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.images.WebImage;
import com.shashank.sony.fancytoastlib.FancyToast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;
import com.google.android.exoplayer2.C;

/**
 * The activity is the listener for both channel adapters, the search adapter and the player's
 * playback and video events, so all those callbacks land here and share the same fields, above all
 * viewMode, channels and currentChannel.
 */
public class NewLiveActivity extends AppCompatActivity implements AdapterChannels.ChannelListener, AdapterChannelsNewView.ChannelNewViewListener, Player.EventListener, VideoListener, AdapterSearch.SearchResultListener {


    private final static String TAG = "NewLiveActivity";
    /**
     * Gates digit entry. While false, selectChannelByNumber returns at once and keys 1 to 4 open
     * their shortcut screens instead of adding a digit. A tap on the picture while it is true
     * returns the player to the main layout, and restorePlayerToMain sets it back to false.
     */
    private boolean numberEntryMode = false;
    @BindView(R.id.full_screen)
    FrameLayout full_screen;
    @BindView(R.id.main_media_frame)
    FrameLayout main_media_frame;
    /**
     * The account credentials are read once in onCreate and then used to build every stream URL,
     * cast URL and recorder request for the current channel.
     */
    private String activationCode;
    private PrefManager preferences;
    private String password;
    /**
     * Created on the first non-null overlay emission and added to the player frame only once;
     * later emissions reuse it.
     */
    ImageView overlayImageView;
    @BindView(R.id.now_text)
    TextView now_text;
    @BindView(R.id.info_next_time)
    TextView info_next_time;
    @BindView(R.id.info_now_title)
    TextView info_now_title;
    @BindView(R.id.info_next_title)
    TextView info_next_title;
    @BindView(R.id.now_egp)
    TextView now_egp;
    @BindView(R.id.next_egp)
    TextView next_egp;
    @BindView(R.id.next_text)
    TextView next_text;
    @BindView(R.id.channel_info)
    CardView channel_info;
    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    /**
     * Hides the channel info card 8 seconds after showChannelInfo. Each call cancels the previous
     * timer, so only the latest one fires.
     */
    CountDownTimer channelInfoTimer;
    /**
     * Restarted on every digit. When it finishes, the number on the label is looked up and tuned.
     */
    CountDownTimer numberEntryTimer;
    private AdapterChannels liveChannelsAdapter;
    @BindView(R.id.liveChannels_rv)
    RecyclerView liveChannelsRV;
    @BindView(R.id.categories_rv)
    RecyclerView categoriesRV;
    @BindView(R.id.channelNewView_rv)
    RecyclerView channelNewViewRV;
    @BindView(R.id.play_view)
    PlayerView playerView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.item_count)
    TextView item_count;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.epglayout)
    LinearLayout epglayout;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_num)
    TextView tv_channel_num;
    @BindView(R.id.recordRateRootView)
    ConstraintLayout recordRateRootView;
    @BindView(R.id.recordStateText)
    TextView recordStateText;
    @BindView(R.id.recordStateIcon)
    ImageView recordStateIcon;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    ConstraintLayout view2;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.favorite_btn2_tv)
    TextView favorite_btn2_tv;
    @BindView(R.id.guid_btn2_tv)
    TextView guid_btn2_tv;
    @BindView(R.id.switchView_btn2_tv)
    TextView switchView_btn2_tv;
    @BindView(R.id.search_btn2_tv)
    TextView search_btn2_tv;
    @BindView(R.id.mediaRouteButton)
    MediaRouteButton mediaRouteButton;
    /**
     * Blocks a second LiveZalPlayer launch while one is under way, including while allChannels is
     * still being fetched. onStart resets it when this activity becomes visible again.
     */
    private boolean launchingPlayer = false;

    /**
     * Cast state. startPlayback sends media to castSession when it is connected. The listener is
     * added in onResume and removed in onPause, and only when castContext is non-null.
     */
    private CastContext castContext;
    private CastSession castSession;
    private SessionManagerListener<CastSession> sessionListener;

    public NewLiveActivity() {
        new Handler();
    }

    /**
     * ButterKnife routes focus changes of the four toolbar icons here. The cast requires each of
     * those bound views to be an ImageView.
     */
    @OnFocusChange({R.id.search_btn2, R.id.guid_btn2, R.id.switchView_btn2, R.id.favorite_btn2})
    void onFocusChanged(final View view, boolean hasFocus) {
        applyFocusTint((ImageView) view, hasFocus);
    }

    /**
     * Tints the icon with the accent colour when it gains focus and white when it loses focus, and
     * shows only the text label that belongs to the focused icon.
     */
    private void applyFocusTint(ImageView imageView,Boolean focus) {
        ColorStateList colorStateList;

        if (focus) {
            colorStateList = ColorStateList
                    .valueOf(ContextCompat.getColor(imageView.getContext(), R.color.colorAccent));
        } else {
            colorStateList = ColorStateList
                    .valueOf(ContextCompat.getColor(imageView.getContext(), R.color.colorWhite));


        }
        // All four labels are hidden before the focused one is shown. Losing focus therefore
        // leaves no label visible, and moving focus between icons never leaves two labels showing.
        favorite_btn2_tv.setVisibility(View.GONE);
        search_btn2_tv.setVisibility(View.GONE);
        guid_btn2_tv.setVisibility(View.GONE);
        switchView_btn2_tv.setVisibility(View.GONE);

        if (focus) {
            switch (imageView.getId()) {
                case R.id.search_btn2:
                    search_btn2_tv.setVisibility(View.VISIBLE);
                    break;
                case R.id.guid_btn2:
                    guid_btn2_tv.setVisibility(View.VISIBLE);
                    break;
                case R.id.switchView_btn2:
                    switchView_btn2_tv.setVisibility(View.VISIBLE);
                    break;
                case R.id.favorite_btn2:
                    favorite_btn2_tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
        imageView.setImageTintList(colorStateList);
    }

    /**
     * Clock and date are written once in onCreate. The fixed English locale keeps month names in
     * English whatever app language is set, and HH:mm gives a 24-hour clock such as 21:07.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en"));
    /**
     * The adapters hold this same list by reference. onChannelsLoaded clears and refills it in
     * place, so a notify is enough for the adapters to show new content; assigning a new list here
     * would leave them on the old one.
     */
    private ArrayList<ChannelModel> channels = new ArrayList();
    /**
     * A long click sets this so that the next onChannelsLoaded keeps the list where it is instead
     * of reselecting and scrolling to currentChannel. Category changes clear it, and
     * onChannelsLoaded clears it whenever it skips the reselect.
     */
    Boolean suppressScroll = false;
    /**
     * One dialog is reused for every recording request and every download, so a single dismiss
     * closes whichever is showing.
     */
    ProgressDialog progressDialog;

    private FilterViewModel liveViewModel;
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;

    LiveCategoryModel currentCategory;
    /**
     * The channel shown in the preview or handed to the full-screen player. Most flows replace it
     * first and then call startPlayback, which reads it.
     */
    ChannelModel currentChannel;

    /**
     * Matched in onActivityResult to recognise the return from LiveZalPlayer.
     */
    int playerRequestCode = 15114;
    /**
     * True while the server is recording. checkStorageAndRecord uses it to choose between
     * stopping, sent as 0, and starting, sent as 1. stopRecordingUi clears it.
     */
    private boolean recording = false;

    /**
     * Delays the channel load for a focused category. It is cancelled and replaced each time focus
     * moves.
     */
    private CountDownTimer categoryDebounceTimer;

    /**
     * Looks the category up on a worker thread, then makes it current and highlights it in the
     * category list on the UI thread. A null result leaves the selection unchanged. The position
     * comes from indexOf against the adapter's list, so a model the list does not contain gives
     * -1, which setSelectedPosition receives as is.
     */
    private void selectCategoryById(String categoryId) {
        new Thread() {
            @Override
            public void run() {
                LiveCategoryModel category = liveViewModel.findCategory(categoryId);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (category != null) {
                            currentCategory = category;
                            categoryName.setText(category.getCategoryName());
                            int position = categoriesAdapter.getCategories().indexOf(category);
                            categoriesAdapter.setSelectedPosition(position);
                            categoriesAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Applies viewMode to the screen. Player mode shows the list with the preview and starts
     * playback, while the new view shows the grid and releases the player. The mode is also saved,
     * as 1 for the new view and 2 otherwise; inside each case the ternary always yields that
     * case's value. Any other mode matches no case and changes nothing.
     */
    public void applyViewMode() {
        switch (viewMode) {
            case "player":
                preferences.setLiveViewType(viewMode.equals(NEW_VIEW) ? 1 : 2);

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                startPlayback();
                // Posted rather than called directly, because onCreate runs this method before it
                // creates the adapters; the posted refresh runs later on the UI thread, once they
                // exist.
                liveChannelsRV.post((Runnable) this::notifyPlayerListChanged);
                break;

            case "new view":
                preferences.setLiveViewType(viewMode.equals(NEW_VIEW) ? 1 : 2);

                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                liveChannelsRV.post((Runnable) this::notifyNewViewChanged);
                releasePlayer();
                break;
        }

    }

    private void notifyPlayerListChanged() {
        liveChannelsAdapter.notifyDataSetChanged();
    }

    private void notifyNewViewChanged() {
        newViewAdapter.notifyDataSetChanged();
    }

    AdapterSearch searchAdapter;

    /**
     * Refreshes the search list after onChannelClicked switches the preview to a result.
     */
    private void refreshSearchResults() {
        searchAdapter.notifyDataSetChanged();
    }

    private void notifyChannelListChanged() {
        liveChannelsAdapter.notifyDataSetChanged();
    }

    /**
     * The category list's callbacks: focus loads a category after a debounce, and a click loads it
     * at once.
     */
    private AdapterLiveCategories categoriesAdapter = new AdapterLiveCategories(this, new AdapterLiveCategories.CategoryListener() {

        @Override
        public void onCategoryFocused(final int position) {
            // Each focus change restarts a one-second timer, so only a category that keeps focus
            // for a full second loads its channels. For example, passing three categories in half
            // a second and stopping on a fourth loads only the fourth, one second after it was
            // reached.
            if (categoryDebounceTimer != null) {
                categoryDebounceTimer.cancel();
            }
            categoryDebounceTimer = new CountDownTimer(1000, 100) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // position is the one captured when focus arrived. A category equal to
                    // currentCategory is ignored, so refocusing the current one does not reload
                    // it.
                    LiveCategoryModel category = categoriesAdapter.getCategories().get(position);

                    if (!category.equals(currentCategory)) {
                        currentCategory = category;
                        suppressScroll = false;
                        liveViewModel.loadChannels(currentCategory.getCategoryId());

                        if (viewMode.equals("player")) {
                            // -1 selects no channel in the active adapter while the new category's
                            // channels load.
                            liveChannelsAdapter.selectWithoutPlay(-1);
                        } else if (viewMode.equals(NEW_VIEW)) {
                            newViewAdapter.reselectItem(-1);
                        }
                        categoriesAdapter.setSelectedPosition(position);
                        categoriesAdapter.notifyDataSetChanged();
                    }
                }
            }.start();

        }

        // A click loads at once, without the debounce and even when the category is already
        // current. It preselects the first channel, position 0, in the active adapter without
        // starting playback.
        @Override
        public void onCategoryClicked(LiveCategoryModel category) {
            currentCategory = category;
            suppressScroll = false;
            liveViewModel.loadChannels(currentCategory.getCategoryId());
            if (viewMode.equals("player")) {
                liveChannelsAdapter.selectWithoutPlay(0);
            } else if (viewMode.equals(NEW_VIEW)) {
                newViewAdapter.reselectItem(0);
            }
            categoriesAdapter.notifyDataSetChanged();
        }
    });

    /**
     * Debounce flag for arrow keys in the grid modes. onKeyDown drops arrow presses while it is
     * false, and startKeyDebounce clears it and sets it again when its timer ends.
     */
    Boolean keyReady = true;
    CountDownTimer keyReadyTimer = null;

    private AdapterChannelsNewView newViewAdapter;
    /**
     * Digits typed so far. selectChannelByNumber clears it at five digits, and so does the lookup
     * when the timer fires.
     */
    private String channelNumberInput = "";

    /**
     * Holds one of the string constants below. onKeyDown, onChannelPlay, closeSearch and the
     * lifecycle methods branch on it, while applyViewMode handles only PLAYER and NEW_VIEW.
     */
    private String viewMode = PLAYER;

    /**
     * NEW_VIEW and PLAYER must keep the same values as the string literals in applyViewMode's
     * switch and in the category focus and click callbacks, which compare against those literals
     * directly.
     */
    static final String NEW_VIEW = "new view";
    static final String NEW_SEARCH = "new search";
    static final String SEARCH = "search";
    static final String PLAYER = "player";
    static final String FULL_SCREEN = "full_screen";
    /**
     * The PendingIntent sent with each USB permission request and the receiver's filter both use
     * this action, so usbReceiver gets the answer only while the two match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    UsbManager usbManager;


    /**
     * Playback route, computed in onResume from whether castSession is connected and passed to
     * onCastRouteChanged.
     */
    public enum RouteState {

        LOCAL, REMOTE
    }


    /**
     * The full channel list across all categories, fetched once on a worker thread. openPlayer
     * uses it to turn a channel into the index that LiveZalPlayer receives. It stays empty until
     * that fetch completes, which is why openPlayer fetches it itself when it is empty.
     */
    private List<ChannelModel> allChannels = new ArrayList<>();

    /**
     * Toggles favourite state. A channel whose favorite value is 1 is removed at once; otherwise a
     * dialog picks a favourite category, and addFavoriteChannel runs with the chosen id.
     * suppressScroll is set first so the list does not jump back to currentChannel when channels
     * reload.
     */
    @Override
    public void onChannelLongClick(ChannelModel channel, int position) {
        suppressScroll = true;
        if (channel.getFavorite() == 1) {
            FancyToast.makeText(this, "Channel remove from favorite", 1, 3).show();
            liveViewModel.removeFavorite(channel);
        } else {
            FavoriteCategoryDialog.newInstance("live", categoryId -> addFavoriteChannel(channel, position, categoryId)).show(getSupportFragmentManager(), null);
        }
        // Redraws the row straight away. In the add case the dialog answers later, and
        // addFavoriteChannel redraws the row again then.
        liveChannelsAdapter.notifyItemChanged(position);
    }

    /**
     * Stores the chosen favourite category on the channel before the view model adds it, then
     * redraws the row at the position captured at the long click.
     */
    private void addFavoriteChannel(ChannelModel channel, int position, int categoryId) {
        channel.setFav_cat_id(categoryId);
        FancyToast.makeText(this, "Channel added to favorite", 1, 3).show();
        liveViewModel.addFavorite(channel);
        liveChannelsAdapter.notifyItemChanged(position);
    }


    /**
     * Order matters here. The layout must be set before ButterKnife binds views, and preferences
     * must be read before applyViewMode, which saves the mode through them. The observers
     * registered below deliver only once the activity has started, after the adapters further down
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalApp.setAppLocale(this,ZalApp.getPreferences().getLanguage());

        // Device type 0 gets the phone layout, and types 1 and 2 share the TV layout.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setContentView(R.layout.activity_new_live_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_new_live_tv);
                break;
        }

        ButterKnife.bind(this);

        preferences = ZalApp.getPreferences();

        activationCode = preferences.getUserName();
        password = preferences.getPassword();

        // A stored type of 1 means the grid view. Any other value, including the 2 written for
        // player mode, starts in player mode.
        int viewType = preferences.getLiveViewType();
        viewMode = ((viewType == 1)) ? NEW_VIEW : PLAYER;


        applyViewMode();

        categoriesRV.setAdapter(categoriesAdapter);

        liveViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);

        liveViewModel.getCategories().observe(this, this::onCategoriesLoaded);
        liveViewModel.getChannels().observe(this, this::onChannelsLoaded);
        liveViewModel.getEpg().observe(this, this::onEpgResource);
        liveViewModel.getRecordResult().observe(this, this::onRecordResource);
        liveViewModel.getRecordedStream().observe(this, this::onRecordSaved);
        // Both channel adapters get the same channels list, so one refill in onChannelsLoaded
        // serves the list and the grid.
        liveChannelsAdapter = new AdapterChannels(this, channels, this);
        liveChannelsRV.setAdapter(liveChannelsAdapter);


        newViewAdapter = new AdapterChannelsNewView(this, channels, this);

        channelNewViewRV.setAdapter(newViewAdapter);

        time.setText(timeFormat.format(new Date()));
        date.setText(dateFormat.format(new Date()));
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        progressDialog = new ProgressDialog(this);

        // Keeps the screen on while watching and hides the status bar. onWindowFocusChanged
        // applies the fullscreen and immersive flags again whenever focus returns.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ZalApp.isCastSupported(NewLiveActivity.this).booleanValue();
        ZalApp.showKeyboardOnFocus(ed_search);


        // When the open-directly preference is set, LiveZalPlayer starts at once on top of this
        // activity. It gets no channel index and no request code, so its result does not come back
        // through onActivityResult.
        openPlayerIfNeeded();


        // The overlay image can change or disappear while watching, and each emission moves,
        // reloads or hides it.
        liveViewModel.getPlayerImage().observe(this, overlayImageData -> {
            showOverlayImage(overlayImageData);

        });
    }
    /**
     * Shows a 100 by 63 dp overlay inside the player frame, anchored right when the position is
     * "right" and left otherwise, and hides it on null. Only the size is converted from dp. x and
     * y are used directly as pixel margins, so position right with x 20 and y 10 places the image
     * 20 px from the right edge and 10 px from the top.
     */
    private void showOverlayImage(PlayerImage overlayImageData){

        if (overlayImageData != null) {

            if (overlayImageView == null) {
                overlayImageView = new ImageView(this);
                main_media_frame.addView(overlayImageView);
            }
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ZalApp.dpToPx(this,100),ZalApp.dpToPx(this,63));
            overlayImageView.setVisibility(View.VISIBLE);
            if (overlayImageData.getPosition().equals("right")){
                lp.gravity= Gravity.RIGHT;
                lp.rightMargin=overlayImageData.getX();
            }
            else {
                lp.gravity= Gravity.LEFT;
                lp.leftMargin=overlayImageData.getX();

            }

            lp.topMargin=overlayImageData.getY();
            overlayImageView.setLayoutParams(lp);
            Glide.with(this)
                    .load(overlayImageData.getUrl())
                    .into(overlayImageView);

        } else {
            if (overlayImageView != null) {
                overlayImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * LOADING shows the spinner and hides the EPG panel. SUCCESS passes non-null data to showEpg,
     * which hides the spinner again. ERROR only hides the spinner and leaves the panel hidden, as
     * LOADING left it.
     */
    public void onEpgResource(Resource<Epg> epg) {
        if (epg != null) {
            switch (epg.status) {

                case SUCCESS:
                    if (epg.data != null) {
                        showEpg(epg.data);
                    }
                    break;

                case ERROR:
                    epgLoading.setVisibility(View.GONE);
                    break;

                case LOADING:
                    epgLoading.setVisibility(View.VISIBLE);
                    epglayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Fills the now and next fields from the listings, which are filtered in place. Stop
     * timestamps are in seconds, so a stop value of 1000 becomes 1,000,000 ms, and that entry is
     * dropped once System.currentTimeMillis reaches it.
     */
    public void showEpg(Epg epg) {
        // The panel lists ended programmes too: now and next are the first two that have not ended.
        if (epg.getEpgListings() != null)
            epg.getEpgListings().removeIf(l -> Long.parseLong(l.getStopTimestamp()) * 1000L <= System.currentTimeMillis());
        // The first listing left fills both "now" views, and the second fills both "next" views
        // plus its start time.
        if (epg.getEpgListings() != null && epg.getEpgListings().size() > 0) {

            epgLoading.setVisibility(View.GONE);
            epglayout.setVisibility(View.VISIBLE);
            info_now_title.setText(epg.getEpgListings().get(0).getTitle());
            now_egp.setText(epg.getEpgListings().get(0).getTitle());
            // With a single listing left, the next fields are not written and keep the text they
            // last held.
            if (epg.getEpgListings().size() > 1) {
                info_next_title.setText(epg.getEpgListings().get(1).getTitle());
                info_next_time.setText(epg.getEpgListings().get(1).getStart());
                next_egp.setText(epg.getEpgListings().get(1).getTitle());
            }

        } else {
            // No listing is left, so the now and next labels are hidden, and the panel stays as
            // LOADING left it.
            now_text.setVisibility(View.GONE);
            next_text.setVisibility(View.GONE);
            epgLoading.setVisibility(View.GONE);

        }

    }

    /**
     * In the grid and in grid search, any pick opens the full-screen player. In player mode a pick
     * of a different channel only switches the preview, while a pick of the channel already
     * playing opens the full-screen player. A second press on the same channel therefore acts as
     * "open".
     */
    @Override
    public void onChannelPlay(ChannelModel channel, int position) {
        if (viewMode.equals(NEW_VIEW) || viewMode.equals(NEW_SEARCH)) {
            currentChannel = channel;
            openFullscreenPlayer();
        } else {
            if (!channel.equals(currentChannel)) {
                currentChannel = channel;
                startPlayback();
                liveChannelsRV.post(this::notifyChannelListChanged);
            } else {
                openFullscreenPlayer();
            }
        }
    }

    /**
     * Position of currentChannel in channels, set by the last match in onChannelsLoaded. It starts
     * at 0, so when no channel is current the first loaded channel is chosen.
     */
    private int channelIndex;

    /**
     * Refills channels. If a channel is current and scrolling is not suppressed, it finds that
     * channel by stream id, swaps in the fresh object, selects it in both adapters and scrolls the
     * list to it. Only the adapter of the active mode is notified.
     */
    private void onChannelsLoaded(List<ChannelModel> channels) {
        Log.e("onChannelSuccess", "done, Count : " + channels.size());
        this.channels.clear();
        this.channels.addAll(channels);

        if (currentChannel != null && !suppressScroll) {

            for (ChannelModel ch : this.channels) {

                // Matching by stream id finds the channel in the new list even when currentChannel
                // is a separate object, such as the one rebuilt from JSON in onActivityResult.
                if (ch.getStreamId().equals(currentChannel.getStreamId())) {
                    channelIndex = this.channels.indexOf(ch);
                    currentChannel = ch;
                    liveChannelsAdapter.selectAndPlay(channelIndex);
                    newViewAdapter.selectItem(channelIndex);
                    Log.e("onChannelSuccess", "done, Count : " + channels.size() + " position: " + channelIndex);
                    ((RecyclerView.LayoutManager) Objects.requireNonNull(liveChannelsRV.getLayoutManager())).scrollToPosition(channelIndex);
                    break;
                }
            }
        } else {
            // Skipping the reselect uses up the suppression, so the next load reselects and
            // scrolls normally again.
            suppressScroll = false;
        }

        if (viewMode.equals(PLAYER)) {
            liveChannelsAdapter.notifyDataSetChanged();
        } else {
            newViewAdapter.notifyDataSetChanged();
        }
        // With no current channel, the one at channelIndex becomes current and, in player mode,
        // starts playing. If a channel was already current the method returns here, so the fetch
        // below runs only when none was current or the list came back empty.
        if (this.channels.size() > 0) {
            if (currentChannel == null) {
                currentChannel = this.channels.get(channelIndex);
                if (viewMode.equals(PLAYER)) {
                    startPlayback();
                }
            } else {
                return;
            }
        }

        // The full list is fetched once, on a worker thread because getAllChannels hands its
        // result back directly. A size of 0 means it has not been fetched yet.
        if (allChannels.size() == 0) {
            new Thread() {
                @Override
                public void run() {
                    allChannels = liveViewModel.getAllChannels();
                }
            }.start();
        }
    }

    /**
     * Every status first dismisses the progress dialog, so LOADING dismisses it and then shows it
     * again. SUCCESS passes the response on, and ERROR leaves the screen as it was.
     */
    private void onRecordResource(Resource<RecordResponse> resource) {
        if (resource != null) {
            dismissLoadingDialog();

            switch (resource.status) {

                case SUCCESS:
                    if (resource.data != null) {
                        onRecordResponse(resource.data);
                    }
                    break;

                case ERROR:
                    break;
                case LOADING:
                    showRecordingLoading();
                    break;
            }
        }
    }

    public void dismissLoadingDialog() {
        progressDialog.dismiss();
    }

    private void showRecordingLoading() {

        showLoadingDialog();
    }

    /**
     * Resets the recording UI first. A response without a URL is treated as a started recording,
     * so the toast appears and the timer starts. A response with a URL goes to handleRecordUrl,
     * which checks it and offers the file for download.
     */
    private void onRecordResponse(RecordResponse response) {
        stopRecordingUi();
        if (response.getUrl() == null) {
            Toast.makeText(NewLiveActivity.this, getResources().getString(R.string.recording_started), Toast.LENGTH_SHORT).show();
            recording = true;
            recordRateRootView.setVisibility(View.VISIBLE);
            startRecordingUi();

        } else {

            handleRecordUrl(response);
        }
    }

    /**
     * Saves the downloaded body to storage under the current channel's name, then hides the
     * recording bar and the dialog that showSaveRecordDialog opened when the download began.
     */
    private void onRecordSaved(ResponseBody responseBodyResource) {
        ZalApp.saveStream(responseBodyResource, currentChannel.getName(), this);
        Toast.makeText(this, getResources().getString(R.string.video_saved), Toast.LENGTH_SHORT).show();
        recordRateRootView.setVisibility(View.GONE);
        dismissLoadingDialog();

    }

    /**
     * An empty list is ignored. Otherwise the first category becomes current and its channels are
     * requested, so each emission resets the selection to the first category.
     */
    private void onCategoriesLoaded(List<LiveCategoryModel> categories) {

        if (categories.size() == 0)
            return;

        categoriesAdapter.setCategories(categories);

        currentCategory = categories.get(0);
        liveViewModel.loadChannels(currentCategory.getCategoryId());

        categoriesAdapter.setSelectedPosition(0);
        categoriesAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new player for currentChannel on each call, and does nothing when no channel is
     * set. With a connected cast session the channel is loaded on the receiver from position 0,
     * and no local player is built and no EPG is requested. onStart and onResume call this, so
     * each return to the screen rebuilds the player.
     */
    private void startPlayback() {

        if (currentChannel == null)
            return;
        if (castSession != null && castSession.isConnected()) {
            loadCastMedia(0, true);
            return;
        }
        String channelStreamUrl = currentChannel.getChannelStreamUrl(activationCode, password);
        // The EPG for the new channel is requested before the old player is released. The panel
        // therefore shows its loading state while the new stream starts.
        liveViewModel.loadEpg(String.valueOf(currentChannel.getStreamId()));
        releasePlayer();
        playerView.setVisibility(View.VISIBLE);

        // The string passed here is only the application name that Util.getUserAgent puts into the
        // HTTP user agent sent with every stream request.
        String userAgent = Util.getUserAgent(this, "Splayer-tv-1-5");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(channelStreamUrl));

        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(this);
        DefaultTrackSelector.Parameters trackSelectionParameters = parametersBuilder.build();

        // Kept in a field so openTrackSelector and the READY callback work on the selector of the
        // player that is currently playing. It is replaced on every call.
        trackSelector = new DefaultTrackSelector(this, adaptiveTrackSelectionFactory);
        trackSelector.setParameters(trackSelectionParameters);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Extension decoders, when bundled, are preferred over the platform decoders.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);



        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);

        player = playerBuilder.build();
        playerView.setPlayer(player);
        // The source is prepared with playWhenReady set right after it, so playback starts as soon
        // as enough data has buffered.
        player.prepare(videoSource);

        player.setPlayWhenReady(true);
        player.addAnalyticsListener(new EventLogger(trackSelector));
        // The built-in controller is turned off, and taps are handled by the click listener on the
        // video surface below.
        playerView.setUseController(false);


        player.addListener(this);

        player.addVideoListener(this);

        // FILL stretches the picture across the whole view, whatever the stream's aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);


        // Returning false leaves the long press unconsumed, so normal long-press handling still
        // runs.
        playerView.getVideoSurfaceView().setOnLongClickListener(v -> {


            return false;
        });

        // A tap on the picture returns the player to the main layout while number entry is active,
        // and otherwise opens the full-screen player activity.
        playerView.getVideoSurfaceView().setOnClickListener(v -> {


            if (numberEntryMode) {
                restorePlayerToMain();

            } else {
                openFullscreenPlayer();
            }

        });
    }

    private void openFullscreenPlayer() {
        openPlayer(currentChannel);
    }

    /**
     * Passes LiveZalPlayer the channel's index in allChannels as the channelP extra. lastIndexOf
     * compares with equals, so a channel missing from the list gives -1. If allChannels is still
     * empty, it is fetched on a worker thread first and the launch continues on the UI thread.
     * launchingPlayer is set before either path, so repeated picks during the fetch or the launch
     * start only one player.
     */
    private void openPlayer(ChannelModel channelModel) {
        if (launchingPlayer)
            return;
        launchingPlayer = true;
        if (allChannels.size() != 0 ) {
            int channelPP = allChannels.lastIndexOf(channelModel);
            Intent i = new Intent(this, LiveZalPlayer.class);
            i.putExtra("channelP", channelPP);
            startActivityForResult(i, playerRequestCode);
        }else {

            new Thread() {
                @Override
                public void run() {
                    allChannels = liveViewModel.getAllChannels();
                    runOnUiThread(()->launchPlayer(channelModel));
                }
            }.start();
        }


    }
    /**
     * Same launch as openPlayer's direct path, run on the UI thread once the worker has filled
     * allChannels.
     */
    private void launchPlayer(ChannelModel channel) {
        int channelPP = allChannels.lastIndexOf(channel);
        Intent i = new Intent(NewLiveActivity.this, LiveZalPlayer.class);
        i.putExtra("channelP", channelPP);
        startActivityForResult(i, playerRequestCode);

    }
    /**
     * Wraps the base context with the saved language before any resource loads. A new PrefManager
     * is built because the preferences field is not yet set at this point in the lifecycle.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, new PrefManager(newBase).getLanguage()));
    }

    /**
     * Shows the info card with number, name, current category and logo, with the app icon as a
     * placeholder until the logo loads.
     */
    private void showChannelInfo(ChannelModel ch) {

        channel_info.setVisibility(View.VISIBLE);
        tv_channel_num.setText("" + ch.getNum());
        tv_channel_name.setText(ch.getName());
        tv_group_name.setText(currentCategory.getCategoryName());
        final RequestOptions options = new RequestOptions()

                .fitCenter()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);

        Glide.with(this)
                .load(ch.getStreamIcon())
                .apply(options)
                .into(channel_info_logo);

        // The previous timer is cancelled before a new one starts, so fast zapping keeps the card
        // up until 8 seconds after the last change.
        if (channelInfoTimer != null) channelInfoTimer.cancel();
        channelInfoTimer = new CountDownTimer(8 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                channel_info.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Sends the recorder request built from the activation code and the current stream URL. from
     * is 1 to start a recording and 0 to stop one. The progress dialog is shown first, and the
     * answer arrives in onRecordResource, which dismisses it.
     */
    private void startRecording(int from) {

        showLoadingDialog();
        String channelStreamUrl = currentChannel.getChannelStreamUrl(activationCode, password);
        String ss = "http://recording.stream-host.example:8081/recorder/process.php?activecode=" + activationCode + "&url=" + channelStreamUrl;
        // action=1 asks the server to start a new recording; without it the running one is stopped
        if (from == 1)
            ss = ss + "&action=1";
        liveViewModel.requestRecord(ss);

    }


    /**
     * While a recording runs, the request stops it without any storage check. Starting needs
     * mounted external storage with free space; without them only a toast is shown and no request
     * is sent.
     */
    private void checkStorageAndRecord() {
        if (recording) {
            startRecording(0);
        } else {
            if (ZalApp.isExternalMounted() && ZalApp.hasFreeSpace()) {
                startRecording(1);
            } else {
                Toast.makeText(NewLiveActivity.this, getResources().getString(R.string.no_available_storage), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks before downloading a finished recording. OK starts the download, whose body arrives in
     * onRecordSaved, and shows the progress dialog. No only hides the recording bar.
     */
    private void showSaveRecordDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(getResources().getString(R.string.save_record));
        builder.setMessage(getResources().getString(R.string.record_message));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                liveViewModel.downloadRecord(url);
                showLoadingDialog();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                recordRateRootView.setVisibility(View.GONE);
            }
        });
        builder.show();
    }

    // Ignores further D-pad presses for 250 ms
    private void startKeyDebounce() {
        // A new timer is created on every accepted press. The previous timer has already finished
        // by then, because presses are dropped while keyReady is false.
        keyReady = false;
        keyReadyTimer = new CountDownTimer(250, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                keyReady = true;
            }
        };
        keyReadyTimer.start();
    }

    /**
     * Offers the download only when the status is "success", both the URL and the size are
     * present, and ZalApp reports room for that size. Each other case ends in a single toast: no
     * room gives the no-storage message, and a missing field or any other status gives the general
     * error.
     */
    private void handleRecordUrl(RecordResponse recordResponse) {
        String msg;
        if (recordResponse.getStatus().equals("success")) {
            String fileUrl = recordResponse.getUrl();
            Long fileSize = recordResponse.getFilesize();

            if (fileUrl != null && fileSize != null) {
                Log.i("Info", "available size: " + String.valueOf(ZalApp.getFreeSpace().longValue()));
                if (ZalApp.hasSpaceFor(fileSize)) {
                    showSaveRecordDialog(fileUrl);
                    Log.i("fileUrl", fileUrl);
                    return;
                }
                msg = getResources().getString(R.string.no_available_storage);
            } else {
                msg = getResources().getString(R.string.general_error);
            }
        } else {
            msg = getResources().getString(R.string.general_error);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void onCastRouteChanged(RouteState state) {
    }

    /**
     * Switches the button to a stop icon and starts the chronometer from the current elapsed time,
     * so it counts from the moment the server's start response arrived.
     */
    public void startRecordingUi() {

        recordStateIcon.setImageResource(R.drawable.ic_stop_white_24dp);
        chronometer.setVisibility(View.VISIBLE);
        recordStateText.setVisibility(View.GONE);


        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Restores the record icon and label, stops the chronometer, clears recording and hides the
     * bar. onRecordResponse calls it before acting on every response, and a start response then
     * shows the bar again.
     */
    public void stopRecordingUi() {
        recordStateIcon.setImageResource(R.drawable.ic_fiber_manual_record);
        chronometer.setVisibility(View.GONE);
        recordStateText.setVisibility(View.VISIBLE);
        chronometer.stop();
        recording = false;
        recordRateRootView.setVisibility(View.GONE);

        Log.d("adfasf", "asdfsadfsdfs dfsd fsad fsad ");

    }

    /**
     * Handles the answer to each USB permission request. A grant that names a device continues
     * into checkStorageAndRecord, which starts or stops recording; a denial only logs and shows a
     * toast.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usb = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usb != null) {

                            checkStorageAndRecord();
                        }
                    } else {
                        Log.d(TAG, "permission denied for device " + usb);
                        Toast.makeText(NewLiveActivity.this, "permission denied for USB device ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    /**
     * Requests permission for each attached USB device, and recording continues from usbReceiver
     * once a grant arrives. With no device attached, it goes straight to the storage check.
     */
    private void requestUsbPermissions() {

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice usbDevice : deviceList.values()) {

            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // The receiver is registered before each request so that it is listening when the
            // permission answer is broadcast.
            registerReceiver(usbReceiver, filter);
            usbManager.requestPermission(usbDevice, mPermissionIntent);
            Log.e("usb", "found");

        }
        if (deviceList.size() == 0) {
            Log.e("usb", "notfound");
            checkStorageAndRecord();
        }
    }

    /**
     * Opens the guide for the current channel and does nothing before a channel is chosen. Key 1,
     * outside number entry, and the red key reach it too.
     */
    @OnClick
    public void openTvGuide() {
        if (currentChannel == null) {
            return;
        }
        GuideActivity.start(this, currentChannel);
    }

    /**
     * Flips between grid and player mode, saves the choice and restarts the activity. viewMode
     * itself is not carried across; the new instance reads the saved type back in onCreate. From
     * either search mode, anything other than NEW_VIEW flips to NEW_VIEW.
     */
    @OnClick
    public void switchView() {

        viewMode = viewMode.equals(NEW_VIEW) ? PLAYER : NEW_VIEW;
        preferences.setLiveViewType(viewMode.equals(NEW_VIEW) ? 1 : 2);
        Intent intent = new Intent(NewLiveActivity.this, NewLiveActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Enters search over the list column. It loads every channel on a worker thread, then on the
     * UI thread swaps liveChannelsRV to a new search adapter and filters it as text is typed.
     * Emptying the field does not refilter, so the last results stay. Each call adds another text
     * watcher to ed_search.
     */
    @OnClick
    public void showSearch() {

        viewMode = SEARCH;
        ed_search.setVisibility(View.VISIBLE);
        ed_search.requestFocus();


        new Thread() {
            @Override
            public void run() {
                ArrayList<ChannelModel> allChannels = (ArrayList<ChannelModel>) liveViewModel.getAllChannels();
                runOnUiThread(() -> showResults(allChannels));
            }

            private void showResults(ArrayList<ChannelModel> allChannels) {
                searchAdapter = new AdapterSearch(allChannels, NewLiveActivity.this, NewLiveActivity.this);
                liveChannelsRV.setAdapter(searchAdapter);
                ed_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A search closed and opened again keeps this listener while its
                        // channels load, with no adapter yet.
                        if (!TextUtils.isEmpty(s) && searchAdapter != null) {
                            searchAdapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                ed_search.requestFocus();
            }
        }.start();

    }

    /**
     * Leaves search only when a channel is current; otherwise Back is consumed and search stays
     * open. It clears the field, puts back the mode's normal adapter, then reloads and reselects
     * the current channel's category so the list shows where that channel is. Outside the search
     * modes, as when called from onActivityResult, it only clears the field and reloads the
     * category.
     */
    private void closeSearch() {

        if (currentChannel==null)
            return;
        ed_search.setText("");
        ed_search.setVisibility(View.GONE);
        if (viewMode.equals(SEARCH) ) {
            viewMode = PLAYER;
            liveChannelsRV.setAdapter(liveChannelsAdapter);
            searchAdapter = null;
        } else if(viewMode.equals(NEW_SEARCH)) {
            viewMode = NEW_VIEW;
            channelNewViewRV.setAdapter(newViewAdapter);
            // showSearch2 gave the grid adapter the full channel list, so it is pointed back at
            // the shared channels list here.
            newViewAdapter.setChannels(channels);
        }
        liveViewModel.loadChannels(currentChannel.getCategoryId());
        selectCategoryById(currentChannel.getCategoryId());

    }

    /**
     * Grid version of showSearch. Instead of a separate adapter, the grid adapter itself is
     * switched to the full channel list and filtered, and the soft keyboard is forced open.
     */
    @OnClick
    public void showSearch2() {

        viewMode = NEW_SEARCH;
        ed_search.setVisibility(View.VISIBLE);
        ed_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        new Thread() {
            @Override
            public void run() {
                ArrayList<ChannelModel> allChannels = (ArrayList<ChannelModel>) liveViewModel.getAllChannels();
                runOnUiThread(()->showResults(allChannels));
            }

            private void showResults(ArrayList<ChannelModel> allChannels) {
                newViewAdapter.setChannels(allChannels);
                ed_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s)) {
                            newViewAdapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                ed_search.requestFocus();
            }
        }.start();

    }
    /**
     * A search result different from the current channel plays in the preview and refreshes the
     * results. Choosing the channel that is already current closes the search.
     */
    @Override
    public void onChannelClicked(ChannelModel channel) {


        if (!channel.equals(currentChannel)) {
            currentChannel = channel;
            startPlayback();
            liveChannelsRV.post(this::refreshSearchResults);
        } else {
            closeSearch();
        }
    }

    /**
     * Key 3, outside number entry, and the yellow key also open the favourites list for the live
     * section.
     */
    @OnClick
    public void shoFavoriteList() {
        FavoriteActivity.launch(NewLiveActivity.this, "live");

    }


    /**
     * Opens the track dialog on the selector created by the latest startPlayback. Its dismiss
     * callback does nothing.
     */
    @OnClick
    public void openTrackSelector() {
        TrackSelectionDialog.newInstance(trackSelector, trackSelectionDialog -> {
        }).show(getSupportFragmentManager(), null);
    }

    /**
     * Entry point for recording. It asks for storage read and write first, then USB permission,
     * then checks storage before the server request. A rationale prompt always lets the request
     * continue, and a denial or error shows a toast.
     */
    @OnClick
    public void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    requestUsbPermissions();
                } else {
                    Toast.makeText(NewLiveActivity.this, getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();

                }
                report.isAnyPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.general_error), Toast.LENGTH_SHORT).show();

            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Shows a progress dialog that cannot be cancelled by the user. onRecordResource and
     * onRecordSaved dismiss it.
     */
    public void showLoadingDialog() {
        currentChannel.getName();
        progressDialog.setIcon(R.drawable.icon);
        progressDialog.setMessage("loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The SDK split pairs with onStart, onResume and onStop. Up to API 23 the player lives from
     * onResume to onPause, and above it from onStart to onStop, so exactly one pair builds and
     * releases it. The cast listener is removed here on every version.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {

            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }


    /**
     * In player mode, registers the cast listener and reports the route. The player is built here
     * on API 23 or lower, or on any version when none exists yet; when onStart found no current
     * channel, that second call returns at once as well.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (viewMode.equals(PLAYER)) {

            if (castContext != null) {
                castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
            }

            onCastRouteChanged(
                    castSession != null && castSession.isConnected() ? RouteState.REMOTE : RouteState.LOCAL);

            if (Util.SDK_INT <= 23 || player == null) {
                startPlayback();
                if (playerView != null) {
                    playerView.onResume();
                }
            }

        }
    }

    /**
     * Clears launchingPlayer so that a pick after returning from LiveZalPlayer can launch it
     * again. On API 24 and above, playback in player mode starts here.
     */
    @Override
    public void onStart() {
        super.onStart();
        launchingPlayer = false;
        if ((viewMode.equals(PLAYER))) {

            if (Util.SDK_INT > 23) {
                startPlayback();
                if (playerView != null) {
                    playerView.onResume();
                }
            }
        }

    }


    /**
     * On API 24 and above the player is released only when the activity stops, not when it pauses.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();

        }
    }

    /**
     * Reapplies fullscreen and sticky immersive mode whenever the window regains focus, since a
     * dialog, the keyboard or a system panel can bring the bars back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Maps remote keys. Back leaves full-screen or search and otherwise falls to the default. Up
     * and down zap in full-screen mode. Digits feed number entry or act as shortcuts, and the
     * coloured keys open the guide, search, favourites and tracks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // An arrow key in the grid modes is consumed and dropped within the window after an
        // accepted press. An accepted press starts a new window and still falls through to the
        // handling below.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (viewMode.equals(NEW_VIEW) || viewMode.equals(NEW_SEARCH))) {
            if (!keyReady) {
                return true;
            }
            startKeyDebounce();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (viewMode) {

                case FULL_SCREEN:
                    restorePlayerToMain();
                    return true;
                case SEARCH:
                case NEW_SEARCH:
                    closeSearch();

                    return true;

                default:
                    return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (viewMode.equals(FULL_SCREEN)) {
                // Up moves to the next position and stops at the last channel. With 10 channels,
                // pressing up at position 9 does nothing, but the key is still consumed.
                if (liveChannelsAdapter.getSelectedPosition() < channels.size() - 1) {
                    liveChannelsAdapter.selectAndPlay(liveChannelsAdapter.getSelectedPosition() + 1);
                    currentChannel = channels.get(liveChannelsAdapter.getSelectedPosition());
                    showChannelInfo(currentChannel);

                    startPlayback();
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (viewMode.equals(FULL_SCREEN)) {

                // Down moves to the previous position and stops at 0, where the key is consumed
                // without any change.
                if (liveChannelsAdapter.getSelectedPosition() > 0) {
                    liveChannelsAdapter.selectAndPlay(liveChannelsAdapter.getSelectedPosition() - 1);
                    currentChannel = channels.get(liveChannelsAdapter.getSelectedPosition());
                    showChannelInfo(currentChannel);
                    startPlayback();
                }

                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_0) {

            // With no digits typed, 0 calls startTracking so that a long press of the key can be
            // reported, and hints how to record when nothing is being recorded. 0 is appended only
            // after other digits, so a channel number never starts with 0.
            if (channelNumberInput.equals("")) {
                event.startTracking();
                if (!recording) {
                    Toast.makeText(NewLiveActivity.this, getResources().getString(R.string.press_to_record), Toast.LENGTH_SHORT).show();
                }

            } else if (numberEntryMode) {
                channelNumberInput = channelNumberInput + "0";
                selectChannelByNumber(channelNumberInput);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_1) {
            // Keys 1 to 4 add a digit in number-entry mode and otherwise act as shortcuts,
            // matching the red, green, yellow and blue keys.
            if (numberEntryMode) {
                channelNumberInput = channelNumberInput + "1";
                selectChannelByNumber(channelNumberInput);
                return true;
            }
            openTvGuide();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_2) {

            if (numberEntryMode) {
                channelNumberInput = channelNumberInput + "2";
                selectChannelByNumber(channelNumberInput);
                return true;
            }


            showSearch();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_3) {
            if (numberEntryMode) {
                channelNumberInput = channelNumberInput + "3";
                selectChannelByNumber(channelNumberInput);
                return true;
            }

            shoFavoriteList();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_4) {
            if (numberEntryMode) {
                channelNumberInput = channelNumberInput + "4";
                selectChannelByNumber(channelNumberInput);
                return true;
            }
            openTrackSelector();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_5) {
            // Keys 5 to 9 always append their digit, but display and lookup still happen only in
            // number-entry mode.
            channelNumberInput = channelNumberInput + "5";
            selectChannelByNumber(channelNumberInput);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_6) {
            channelNumberInput = channelNumberInput + "6";
            selectChannelByNumber(channelNumberInput);

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_7) {
            channelNumberInput = channelNumberInput + "7";
            selectChannelByNumber(channelNumberInput);

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_8) {
            channelNumberInput = channelNumberInput + "8";
            selectChannelByNumber(channelNumberInput);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_9) {
            channelNumberInput = channelNumberInput + "9";
            selectChannelByNumber(channelNumberInput);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
            openTvGuide();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
            showSearch();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            shoFavoriteList();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
            openTrackSelector();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Moves playerView out of the full-screen container and back into the main frame, shows the
     * content list again, and returns to player mode with number entry off.
     */
    private void restorePlayerToMain() {
        channel_info.setVisibility(View.GONE);
        viewMode = PLAYER;
        contentLayout.setVisibility(View.VISIBLE);
        // The view is removed from full_screen before it is added to main_media_frame, because a
        // view can have only one parent.
        full_screen.removeView(playerView);
        full_screen.setVisibility(View.GONE);
        main_media_frame.addView(playerView);
        numberEntryMode = false;
        // The current channel is reselected and scrolled to. indexOf gives -1 when it is not in
        // the loaded list.
        liveChannelsAdapter.selectAndPlay(channels.indexOf(currentChannel));
        liveChannelsRV.scrollToPosition(channels.indexOf(currentChannel));
        liveChannelsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the digits typed so far and, 3 seconds after the last one, tunes the channel with that
     * number. Up to four digits stay visible, while a fifth hides the display and clears the
     * input. Each digit cancels and restarts the timer, so typing 1, 2 and 3 quickly leads to a
     * single lookup of 123.
     */
    private void selectChannelByNumber(String channelNumber) {

        if (!numberEntryMode) {
            return;
        }

        if (channelNumber.length() < 5) {
            tv_channel_number.setVisibility(View.VISIBLE);
            tv_channel_number.setText(channelNumber);
        } else {
            tv_channel_number.setVisibility(View.GONE);
            tv_channel_number.setText(channelNumber);

            channelNumberInput = "";
        }
        if (numberEntryTimer != null) {
            numberEntryTimer.cancel();
        }
        numberEntryTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                new Thread() {
                    @Override
                    public void run() {
                        // The number is read back from the label rather than from
                        // channelNumberInput, because a fifth digit clears the input but still
                        // writes all five digits to the label.
                        final int channelNumber = Integer.parseInt(tv_channel_number.getText().toString());
                        ChannelModel channelModel = liveViewModel.findChannelByNumber(channelNumber);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                tv_channel_number.setVisibility(View.GONE);
                                channelNumberInput = "";
                                // A number of 0 is ignored. A channel that is found plays only
                                // when its stream id differs from the current one, and in either
                                // case its category is reloaded and reselected. An unknown number
                                // shows a toast.
                                if (channelNumber > 0) {
                                    if (channelModel != null) {
                                        if (!currentChannel.getStreamId().equals(channelModel.getStreamId())) {
                                            currentChannel = channelModel;
                                            startPlayback();
                                        }
                                        liveViewModel.loadChannels(currentChannel.getCategoryId());
                                        selectCategoryById(currentChannel.getCategoryId());
                                    } else
                                        FancyToast.makeText(NewLiveActivity.this, "Channel Not Found", 0, 3).show();

                                }

                            }
                        });
                    }
                }.start();

            }
        }.start();

    }

    /**
     * Sends the current channel to the cast receiver, and does nothing without a session or a
     * remote media client. position is the start time in the load request; startPlayback passes 0.
     */
    private void loadCastMedia(int position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        MediaLoadRequestData.Builder loadRequest = new MediaLoadRequestData.Builder();
        loadRequest.setMediaInfo(buildCastMediaInfo());
        loadRequest.setAutoplay(autoPlay);
        loadRequest.setCurrentTime(position);
        remoteMediaClient.load(loadRequest.build());
    }

    /**
     * Describes the current channel for the receiver: its name as title, its stream icon as image,
     * and its stream URL with ".ts" replaced by ".m3u8", so ".../123.ts" becomes ".../123.m3u8".
     * String.replace changes every ".ts" in the URL, not only the one at the end.
     */
    private MediaInfo buildCastMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString("com.google.android.gms.cast.metadata.TITLE", currentChannel.getName());

        movieMetadata.addImage(new WebImage(Uri.parse(currentChannel.getStreamIcon())));
        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(currentChannel.getChannelStreamUrl(activationCode, password).replace(".ts",".m3u8"));
        mediaInfoBuilder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
        mediaInfoBuilder.setContentType("videos/mkv");
        mediaInfoBuilder.setMetadata(movieMetadata);
        return mediaInfoBuilder.build();
    }


    private void openPlayerIfNeeded() {
        if (preferences.getOpenDirect()) {
            Intent i = new Intent(this, LiveZalPlayer.class);
            startActivity(i);
        }
    }


    /**
     * LiveZalPlayer returns the channel it ended on as JSON under "currentChannel". That channel
     * becomes current and any search is closed. Outside the grid view it plays in the preview; in
     * the grid view its category is reloaded and highlighted. Other request codes, and results
     * that are not OK, only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == playerRequestCode && resultCode == Activity.RESULT_OK) {
            String channelString = data.getStringExtra("currentChannel");
            currentChannel = new Gson().fromJson(channelString, ChannelModel.class);
            closeSearch();
            if (!viewMode.equals(NEW_VIEW)) {
                startPlayback();
            } else {
                liveViewModel.loadChannels(currentChannel.getCategoryId());
                selectCategoryById(currentChannel.getCategoryId());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters error) {
    }


    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    public void i(int state) {
    }


    public void S(boolean isPlaying) {
    }

    public void m(boolean isPlaying) {
    }

    /**
     * The cases log 1 to 3 as idle, buffering and ready, which are the values of
     * Player.STATE_IDLE, STATE_BUFFERING and STATE_READY. STATE_ENDED, 4, falls to the default and
     * is not logged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case 1:

                Log.i(TAG, "playbackState:STATE_IDLE");

                break;
            case 2:

                Log.i(TAG, "playbackState:STATE_BUFFERING");

                break;
            case 3:

                Log.i(TAG, "playbackState:STATE_READY");
                playerView.getSubtitleView();
                TrackSelectionDialog.hasTracks(trackSelector);
                break;
            default:
                break;

        }
    }

    public void A0(boolean playWhenReady) {

    }

    public void p(int reason) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException playbackParameters) {
    }

    public void v(int repeatMode) {
    }

    public void F() {
    }


    public void e(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public void v0(int width, int height) {
    }

    public void m0() {
    }


    /**
     * Frees the player and clears the field, so startPlayback and onResume see null and build a
     * new one. Calling it again with no player does nothing.
     */
    public void releasePlayer() {

        if (player != null) {
            player.release();
            player.removeListener(this);
            player.removeVideoListener(this);

            player = null;


        }

    }

}
