/*
 * Runs a full-screen live TV player: it loads categories and channels from a FilterViewModel,
 * picks a starting channel, and plays its stream URL through libVLC or ExoPlayer (by the stored
 * player type), or hands it to a Cast receiver when a Cast session is connected. Remote-control
 * key events drive most interaction, and the string field currentScreen records which overlay is
 * open so onKeyDown and onKeyUp can dispatch on it. Channel lists are read on plain background
 * threads and applied on the UI thread through runOnUiThread, sharing fields such as channels,
 * currentChannel, channelIndex, currentCategory and categoryIndex. Recording requests go to a
 * remote service through the view model, and its LiveData results drive the record indicator and
 * save dialog. A bandwidth sampler feeds a network-quality badge that an Rx timer hides again
 * after a delay.
 */
package app.spider.com.ui.live;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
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
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.liveChannels.RecordResponse;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.guide.GuideActivity;
import app.spider.com.ui.live.search.AdapterSearch;
import app.spider.com.ui.live.subMenu.AdapterChannels;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.newGuide.NewGuideActivity;
import app.spider.com.utils.LocaleHelper;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thespidertv.app.R;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.player.ScaleMode;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.C;

/**
 * Implements the channel-list and search callbacks, the bandwidth listener, the ExoPlayer player
 * and video listeners, and the libVLC event and video-layout listeners, so this one activity
 * receives every list, network and playback event it reacts to.
 */
public class LiveZalPlayer extends AppCompatActivity implements AdapterChannels.ChannelActionListener, AdapterSearch.ChannelClickListener, ConnectionClassManager.ConnectionClassStateChangeListener, Player.EventListener, VideoListener, MediaPlayer.EventListener, IVLCVout.OnNewVideoLayoutListener {

    /**
     * Read by applyAspectRatio and updateVideoLayout to choose how video is scaled; it is private
     * and nothing in this class assigns it after this initializer, so the SURFACE_FILL branches
     * are the ones that run.
     */
    private static ScaleMode surfaceMode = ScaleMode.SURFACE_FILL;

    /**
     * Created lazily by showPlayerImage and added to livePlayerLayout a single time; later images
     * reuse the same view and only change its layout parameters and source.
     */
    ImageView overlayImage;
    /**
     * Set in onCreate to "mobile" for device type 0 or "tv" for types 1 and 2; it picks the
     * layout, enables Cast only on mobile, and sets the menu dialog width.
     */
    public String deviceType;
    @BindView(R.id.left)
    ImageView left;
    /**
     * Created in onCreate and reused; shown while a recording request or record download is in
     * flight and dismissed by dismissProgress.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rv_channels)
    RecyclerView rv_channels;
    @BindView(R.id.tv_channel_num)
    TextView tv_channel_num;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.channel_info_root)
    CardView channel_info_root;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.settingView)
    RelativeLayout settingView;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.category_layout)
    LinearLayout category_layout;
    @BindView(R.id.customizeSettingsView)
    ConstraintLayout customizeSettingsView;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.playerActivity)
    CoordinatorLayout playerActivity;
    @BindView(R.id.playerView)
    SimpleExoPlayerView playerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.subMenu)
    FrameLayout subMenu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.tv_CategoryName)
    TextView tv_CategoryName;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.help_View)
    ConstraintLayout help_View;
    @BindView(R.id.livePlayerLayout)
    FrameLayout livePlayerLayout;
    @BindView(R.id.smallDialog)
    FrameLayout smallDialog;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.linearRestApp)
    LinearLayout linearRestApp;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.searchImage)
    ImageView searchImage;
    @BindView(R.id.settingImage)
    ImageView settingImage;
    @BindView(R.id.exitImage)
    ImageView exitImage;
    @BindView(R.id.tvImage)
    ImageView tvImage;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.settingText)
    TextView settingText;
    @BindView(R.id.exitText)
    TextView exitText;
    @BindView(R.id.channelNumView)
    FrameLayout channelNumView;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.recordRateRootView)
    ConstraintLayout recordRateRootView;
    @BindView(R.id.recordStateIcon)
    ImageView recordStateIcon;
    @BindView(R.id.recordStateText)
    TextView recordStateText;
    @BindView(R.id.downloadRateRootView)
    LinearLayout downloadRateRootView;
    @BindView(R.id.linear_smallDialog_Info)
    LinearLayout linear_smallDialog_Info;
    @BindView(R.id.linear_smallDialog_ViewMode)
    LinearLayout linear_smallDialog_ViewMode;
    @BindView(R.id.linear_smallDialog_Favorite)
    LinearLayout linear_smallDialog_Favorite;
    @BindView(R.id.img_smallDialog_favorite)
    ImageView img_smallDialog_favorite;
    @BindView(R.id.img_smallDialog_ViewMode)
    ImageView img_smallDialog_ViewMode;
    @BindView(R.id.tv_smallDialog_ChannelName)
    TextView tv_smallDialog_ChannelName;
    @BindView(R.id.tv_smallDialog_Channel_AddToFavorites)
    TextView tv_smallDialog_Channel_AddToFavorites;
    @BindView(R.id.tv_smallDialog_Channel_ViewMode)
    TextView tv_smallDialog_Channel_ViewMode;
    @BindView(R.id.tv_smallDialog_Channel_Info)
    TextView tv_smallDialog_Channel_Info;
    @BindView(R.id.networkState_icon)
    ImageView networkStateIcon;
    @BindView(R.id.networkState_text)
    TextView networkStateText;
    @BindView(R.id.message_setting)
    TextView tv_message_setting;
    @BindView(R.id.zalPlayerLoadingView)
    FrameLayout zalPlayerLoadingView;
    /////////////////////////////
    private AdapterChannels channelAdapter;
    /**
     * Supplies categories, channels, favorites and recording calls; its synchronous getters such
     * as getAllChannels and getChannelsByCategory are called from background threads in this
     * class.
     */
    private FilterViewModel channelViewModel;
    /**
     * Replaced by setupGridLayout and setupListLayout; the scroll helpers and DPAD handling read
     * its visible item positions, so it must match the adapter currently attached to rv_channels.
     */
    private WrapContentGridLayoutManager layoutManager;
    /**
     * Non-null only between playWithExo building a player and releasePlayers clearing it; other
     * methods test it for null before using it.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Account credentials read from preferences in onCreate; passed into every getChannelStreamUrl
     * call and into the recording request.
     */
    private String activeCode, password;
    private PrefManager settingsStore;
    /**
     * Holds the 300 ms timer that clears dpadBusy; the previous timer is cancelled before a new
     * one starts so only the latest key press counts.
     */
    CountDownTimer dpadDebounceTimerHolder;
    /**
     * Set by the adapter's edge callbacks; in grid mode DPAD right or left on the category header
     * changes category only when the matching flag is true.
     */
    private boolean listSwitchEnabled, categoryNavEnabled;
    /**
     * 1 plays through libVLC and 2 through ExoPlayer; playUrl starts neither for any other value.
     * The initializer is replaced by PrefManager.getPlayerType in onCreate.
     */
    private int playerType = 1;
    /**
     * categoryIndex points into categories, where index 0 is the Favorite placeholder;
     * focusedChannelIndex is the last adapter position reported by onChannelFocused and is the
     * base for page scrolling.
     */
    private int categoryIndex, focusedChannelIndex;
    /**
     * The category whose channels are shown; id "-1" is the Favorite placeholder and "-2" the All
     * Channels model built in applyCategories.
     */
    private LiveCategoryModel currentCategory;
    /**
     * Holds the Favorite placeholder at index 0 followed by the loaded categories, as built by
     * applyCategories.
     */
    private ArrayList<LiveCategoryModel> categories = new ArrayList<>();
    /**
     * The list DPAD up and down step through on the player screen; several loaders clear and
     * refill it or replace it with a category list, and channelIndex must index into it.
     */
    private ArrayList<ChannelModel> channels = new ArrayList<>();
    /**
     * currentChannel is the one playing or being cast; selectedChannel is the target of
     * updateFavoriteState and is cleared by hideSmallDialog.
     */
    private ChannelModel currentChannel, selectedChannel;
    /**
     * One of "player", "sub_menu", "category_layout", "search", "help5", "setting",
     * "customize_settings" or "small_dialog"; the key handlers branch on it, so each show and hide
     * method updates it.
     */
    private String currentScreen = "player";
    private AdapterSearch searchAdapter;
    private PlaybackSource playbackSource;
    private CastContext castContext;
    /**
     * Taken from the session manager in onCreate on mobile and replaced by the Cast listener;
     * playUrl sends playback to the receiver whenever it is connected.
     */
    private CastSession castSession;
    private SessionManagerListener<CastSession> castSessionListener;
    /**
     * Set after the first non-empty delivery to onChannelsLoaded, so later deliveries do not
     * restart playback or move to another channel.
     */
    private boolean channelsLoaded = false;
    private PlayerExo.PlaybackState playbackState;
    /**
     * Position of currentChannel inside channels; DPAD up and down increment or decrement it to
     * pick the next channel to play.
     */
    private int channelIndex;
    /**
     * Index into the full channel list from getAllChannels, persisted with
     * settingsStore.setChannelId; -1 means not known yet. Sources in priority order: the
     * "channelP" extra, the stream-id lookup, then the stored preference.
     */
    private int lastPlayedChannel = -1;
    /**
     * Digits typed on the remote so far; reset after five digits or when the entry timer fires.
     */
    private String typedChannelNumber = "";
    /**
     * "list" or "grid", from preferences; chooses the layout manager and how DPAD right and left
     * behave on the category header.
     */
    private String viewType;
    /**
     * Restarted on each digit; when it finishes three seconds after the last digit, the typed
     * number is looked up and played.
     */
    CountDownTimer channelNumberTimer;
    /**
     * Hides the channel info card three seconds after the last showChannelInfo2 call.
     */
    CountDownTimer channelInfoTimer;
    /**
     * The aspect-ratio dialog, kept so onAspectChosen can dismiss it after a choice.
     */
    private AlertDialog optionsDialog;
    private DefaultTrackSelector trackSelector;
    /**
     * Output views for libVLC: the frame and surfaces come from view stubs in onCreate and are
     * resized by updateVideoLayout; the texture view is used by onResume only when no surface
     * exists.
     */
    private FrameLayout videoFrame = null;
    private SurfaceView videoSurface = null;
    private SurfaceView subtitlesSurface = null;
    private TextureView videoTextureView = null;
    private View videoView = null;
    /**
     * Runs updateVideoLayout after the video frame's bounds change; removing pending callbacks
     * before posting collapses a burst of layout changes into one pass.
     */
    private final Handler layoutHandler = new Handler();
    private View.OnLayoutChangeListener layoutChangeListener = null;
    /**
     * Created in onCreate and released in onDestroy; vlcPlayer keeps its media and attached views
     * across channel switches.
     */
    private LibVLC libVlc = null;
    private MediaPlayer vlcPlayer = null;
    /**
     * Shown as the size line on the info card; onNewVideoLayout resets it to an empty string.
     */
    private String videoSizeText;
    /**
     * Decoded and visible video sizes from onNewVideoLayout; a zero width or height product makes
     * updateVideoLayout fall back to a full-frame surface.
     */
    private int videoHeight = 0, videoWidth = 0, visibleHeight = 0, visibleWidth = 0;
    /**
     * Sample aspect ratio from libVLC; equal numerator and denominator are treated as square
     * pixels.
     */
    private int sarNumerator = 0, sarDenominator = 0;
    /**
     * networkMonitor reports bandwidth quality and rate; streamMonitor collects samples and is
     * started by playUrl and stopped in onStop.
     */
    private ConnectionClassManager networkMonitor;
    private DeviceBandwidthSampler streamMonitor;
    /**
     * Holds the main-thread subscriptions created by onBandwidthStateChange; disposed in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    MediaRouteButton mediaRouteButton;
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * The pending timer that hides the download-rate badge; disposed before each reschedule so
     * only the latest hide runs.
     */
    private Disposable rateHideDisposable;
    /**
     * Set when the server confirms a recording has started and cleared by stopRecordingIndicator;
     * while set, the submenu and channel-number entry are blocked and the center key goes to the
     * recording flow.
     */
    private boolean recording = false;
    /**
     * True for 300 ms after a DPAD up in the channel list; while true, an up press on the top
     * visible row does not jump to the category header.
     */
    Boolean dpadBusy = Boolean.FALSE;
    /**
     * Set for three seconds after a center or enter long press so the following key-up does not
     * also open the submenu.
     */
    private boolean longPressHandled = false;
    /**
     * Full channel list cached by loadChannelsDelayed and showSearch; the search adapter is built
     * from it.
     */
    List<ChannelModel> allChannels = new ArrayList<>();

    /**
     * Builds a receiver for the USB permission broadcast: a grant with a device present toggles
     * recording, and a refusal logs and shows a toast.
     */
    public LiveZalPlayer() {
        // USB permission receiver; it is created but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.android.example.USB_PERMISSION".equals(action)) {
                    synchronized (this) {
                        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");

                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                toggleRecording();
                            }
                        } else {
                            Log.d("ZalApp", "permission denied for device " + usbDevice);
                            Toast.makeText(LiveZalPlayer.this, "permission denied for USB device ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        };
    }

    /**
     * Clears stored preferences and view model data, then opens the login screen; finish() removes
     * this activity so going back from login does not reopen the player.
     */
    @OnClick
    void SignOut() {
        settingsStore.clearAll();
        channelViewModel.clearData();
        startActivity(new Intent(LiveZalPlayer.this, Login.class));
        finish();
    }

    /**
     * Shows or hides an overlay image on the player: null hides the existing view, otherwise a 150
     * by 95 dp view is anchored right or left with the image's x as side margin and y as top
     * margin, and Glide loads its URL.
     */
    private void showPlayerImage(PlayerImage image) {
        if (image != null) {
            if (overlayImage == null) {
                overlayImage = new ImageView(LiveZalPlayer.this);
                livePlayerLayout.addView(overlayImage);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(150), dpToPx(95));
            overlayImage.setVisibility(View.VISIBLE);
            // Any position value other than "right" anchors to the left edge, and the x offset
            // becomes a left margin instead.
            if (image.getPosition().equals("right")) {
                params.gravity = Gravity.RIGHT;
                params.rightMargin = (image.getX());
            } else {
                params.gravity = Gravity.LEFT;
                params.leftMargin = (image.getX());
            }
            params.topMargin = (image.getY());
            overlayImage.setLayoutParams(params);
            Glide.with(this).load(image.getUrl()).into(overlayImage);
        } else {
            if (overlayImage != null)
                overlayImage.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes depth first: every child is removed before its parent directory, and the walk stops
     * with false at the first child that cannot be deleted. A null or nonexistent path returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is now empty so delete it
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Builds the Cast session listener that onResume registers and onPause removes. Start, resume
     * and resuming events attach the session and move playback to the receiver; start failure, end
     * and resume failure return playback to the device.
     */
    private void initCastListener() {
        castSessionListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                playerCastFallback();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                setOrSwitchCastSession(session);
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                playerCastFallback();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                playerCastFallback();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                setOrSwitchCastSession(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                setOrSwitchCastSession(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {

            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            // Keeps the session, pauses any local ExoPlayer, and loads the current channel on the
            // receiver at the local position; with no ExoPlayer it loads from 0 when a channel is
            // set and refreshes the options menu.
            private void setOrSwitchCastSession(CastSession session) {
                castSession = session;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                    long position = exoPlayer.getCurrentPosition();
                    castLoadMedia((int) position, true);
                } else {
                    if (currentChannel != null) castLoadMedia(0, true);
                    supportInvalidateOptionsMenu();
                }
            }
        };
    }

    /**
     * Switches back to local playback of currentChannel; it needs currentChannel to be set because
     * the stream URL is built from it.
     */
    private void playerCastFallback() {
        setPlaybackSource(PlaybackSource.LOCAL);
        playbackState = PlayerExo.PlaybackState.IDLE;
        playbackSource = PlaybackSource.LOCAL;
        playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
    }

    /**
     * Does nothing without a session or remote media client; otherwise sends one load request
     * built from buildCastMediaInfo with the given start time and autoplay flag.
     */
    private void castLoadMedia(final int startPositionMs, boolean autoplay) {
        if (castSession == null) {
            return;
        }

        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

        if (remoteMediaClient == null) {
            return;
        }
        MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
        builder.setMediaInfo(buildCastMediaInfo());
        builder.setAutoplay(autoplay);
        builder.setCurrentTime(startPositionMs);
        remoteMediaClient.load(builder.build());

    }

    private void showLoading() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * A null category list leaves the loading view visible; a non-null list goes to
     * applyCategories.
     */
    private void onCategoriesLoaded(List<LiveCategoryModel> categories) {
        if (categories != null) {
            applyCategories(categories);
        } else showLoading();
    }

    /**
     * Rebuilds categories with the Favorite placeholder first, then starts on an All Channels
     * model with id "-2" that is not in the list while categoryIndex points at the first real
     * category (index 1). Channel results return through the observers set up in onCreate.
     */
    private void applyCategories(List<LiveCategoryModel> cats) {
        categories.clear();
        categories.add(0, new LiveCategoryModel("-1", "Favorite", 0, 0, 0));
        categories.addAll(cats);
        if (categories.size() > 0) {
            categoryIndex = 1;
            currentCategory = new LiveCategoryModel("-2", "All Channels", 0, 0, 0);
            channelViewModel.loadChannels(currentCategory.getCategoryId());
            zalPlayerLoadingView.setVisibility(View.GONE);
        } else {
            showPlayerLoading();
        }
    }

    /**
     * Observer for the view model's channel count: only a positive value starts loading, and the
     * wait is a fixed 300 ms regardless of the value. After the wait all channels are read on a
     * new thread and handed to onChannelsLoaded on the UI thread.
     */
    private void loadChannelsDelayed(final Integer delay) {
        if (delay > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("tag", "This'll run 300 milliseconds later");

                    new Thread() {
                        public void run() {
                            allChannels = channelViewModel.getAllChannels();
                            runOnUiThread(() -> onChannelsLoaded(allChannels));
                        }
                    }.start();
                }
            }, 300);

        }
    }

    private void showPlayerLoading() {
        zalPlayerLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on the first non-empty list only: copies it into channels, picks the start index, plays
     * it, persists it and shows the info card. Example: saved index 12 with 50 channels starts on
     * channel 12; saved index 60 falls back to index 0.
     */
    private void onChannelsLoaded(List<ChannelModel> channels) {
        zalPlayerLoadingView.setVisibility(View.GONE);
        if (channels.size() > 0) {
            if (!channelsLoaded) {
                this.channels.clear();
                this.channels.addAll(channels);
                // The saved preference is read only when neither the "channelP" extra nor the
                // stream-id lookup has set an index.
                if (lastPlayedChannel == -1)
                    lastPlayedChannel = settingsStore.getChannelId();
                if (lastPlayedChannel != -1 && lastPlayedChannel < this.channels.size()) {
                    Log.i("ZalHdApp", "Last Played Channel " + lastPlayedChannel);
                    currentChannel = this.channels.get(lastPlayedChannel);
                    channelIndex = lastPlayedChannel;
                } else {
                    Log.i("ZalHdApp", "First Channel ");
                    currentChannel = this.channels.get(0);
                    channelIndex = 0;
                }
                playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                saveLastPlayed(currentChannel);
                channelsLoaded = true;
                if (currentChannel != null && currentCategory != null)
                    showChannelInfo2(currentChannel, videoSizeText);
            }
        } else {
            // With an empty list the recycled row views are dropped and the adapter is redrawn so
            // no stale rows remain.
            rv_channels.getRecycledViewPool().clear();
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on a new thread because getAllChannels is synchronous; stores the channel's index in
     * the full list, not in the category list, so onChannelsLoaded can reuse it. A channel not
     * found gives indexOf -1, which is what gets stored.
     */
    private void saveLastPlayed(ChannelModel channel) {
        new Thread() {
            public void run() {
                List<ChannelModel> channels = channelViewModel.getAllChannels();
                lastPlayedChannel = channels.indexOf(channel);
                settingsStore.setChannelId(lastPlayedChannel);
            }
        }.start();
    }

    /**
     * Scans the full channel list on a background thread for a stream id equal to the numeric
     * value of id; the last match's index becomes lastPlayedChannel and is persisted, so
     * onChannelsLoaded starts on it.
     */
    private void findChannelByStreamId(String id) {
        new Thread() {
            public void run() {
                List<ChannelModel> channels = channelViewModel.getAllChannels();
                for (ChannelModel chan : channels) {
                    if (chan.getStreamId().equals(Integer.valueOf(id))) {
                        lastPlayedChannel = channels.indexOf(chan);
                        settingsStore.setChannelId(lastPlayedChannel);
                    }
                }
            }
        }.start();
    }

    /**
     * Describes currentChannel for the Cast receiver with its name as title and its icon; the
     * stream URL has ".ts" replaced by ".m3u8", so ".../123.ts" is sent as ".../123.m3u8", and it
     * is marked as a buffered stream.
     */
    private MediaInfo buildCastMediaInfo() {
        final MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, currentChannel.getName());
        metadata.addImage(new WebImage(Uri.parse(currentChannel.getStreamIcon())));
        MediaInfo.Builder builder = new MediaInfo.Builder(currentChannel.getChannelStreamUrl(activeCode, password).replace(".ts", ".m3u8"));
        builder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
        builder.setContentType("videos/mkv");
        builder.setMetadata(metadata);
        return builder.build();
    }

    /**
     * Starts the player with the stream id as the "id" extra; onCreate passes it to
     * findChannelByStreamId to choose the starting channel.
     */
    public static void launch(Context context, String channelStreamId) {
        Intent intent = new Intent(context, LiveZalPlayer.class);
        intent.putExtra("id", channelStreamId);
        context.startActivity(intent);
    }

    /**
     * Adapter callback for a chosen channel. Outside Favorites it first moves currentCategory to
     * the channel's own category; then it reloads that category on a thread, finds the channel by
     * number, updates selection and plays. The submenu is hidden at once, before the reload
     * finishes.
     */
    @Override
    public void onChannelPlay(ChannelModel channel, int p) {
        if (!currentCategory.getCategoryId().equals("-1")) {
            for (LiveCategoryModel cat : categories) {
                if (cat.getCategoryId().equals(channel.getCategoryId())) {
                    currentCategory = cat;
                    categoryIndex = categories.indexOf(cat);
                }
            }
        }
        new Thread() {
            public void run() {
                List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                runOnUiThread(() -> {
                    if (channels.size() > 0) {
                        LiveZalPlayer.this.channels.clear();
                        LiveZalPlayer.this.channels.addAll(channels);
                        for (ChannelModel item : LiveZalPlayer.this.channels) {
                            // Matching uses the channel number rather than object identity, so
                            // with duplicate numbers the last match in the list wins.
                            if (item.getNum() != null && item.getNum().equals(channel.getNum())) {
                                currentChannel = item;
                                channelIndex = LiveZalPlayer.this.channels.indexOf(currentChannel);
                            }
                        }
                    }
                    // Playback, saving and the info card all depend on channelAdapter being
                    // non-null; otherwise the list is updated but nothing plays.
                    if (channelAdapter != null) {
                        layoutManager.scrollToPosition(channelIndex);
                        channelAdapter.setSelectedPosition(channelIndex);
                        channelAdapter.notifyDataSetChanged();
                        playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                        saveLastPlayed(currentChannel);
                        if (currentChannel != null && currentCategory != null)
                            showChannelInfo2(currentChannel, videoSizeText);
                    }
                });
            }
        }.start();
        hideSubMenu();
    }

    /**
     * Reuses the one libVLC player; setMedia takes its own reference to the media, so the local
     * reference is released before play starts.
     */
    public void playWithVlc(String url) {
        final Media media = new Media(libVlc, Uri.parse(url));
        vlcPlayer.setMedia(media);
        media.release();
        vlcPlayer.play();
    }

    /**
     * Builds a fresh ExoPlayer for every URL after releasing the old one: a progressive source
     * with a user agent string, an adaptive track selector, and renderers that prefer extension
     * decoders. The built-in controller is hidden and this activity receives player and video
     * events.
     */
    private void playWithExo(String url) {
        releasePlayers();
        playerView.setVisibility(View.VISIBLE);
        String userAgent = Util.getUserAgent(this, "Splayer-tv-1-5");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
        builder.setTrackSelector(trackSelector);
        exoPlayer = builder.build();
        playerView.setPlayer(exoPlayer);
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
        playerView.setUseController(false);
        exoPlayer.addListener(this);
        exoPlayer.addVideoListener(this);
        // Only the "stretch" setting changes scaling (fill the view and crop); any other stored
        // value keeps the view's default resize mode.
        if (settingsStore.getScaleMode().equals("stretch")) {
            // fill resize mode and cropping video scaling
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
    }

    /**
     * Nulls the field after release so the exoPlayer null checks elsewhere mean a live player
     * exists.
     */
    public void releasePlayers() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer.removeListener(this);
            exoPlayer.removeVideoListener(this);
            exoPlayer = null;
        }
    }

    /**
     * Handles each typed digit string: up to four digits stay on screen; the fifth hides the
     * overlay and resets the buffer. Every digit restarts a three-second timer; when it ends, the
     * shown number is looked up and played. Example: typing 1, 2, 3 shows "123", then channel 123
     * is searched.
     */
    private void onChannelNumberEntered(final String maxChanNumStr) {
        if (recording) {
            return;
        }
        // Checked before the timer is restarted, so the lookup still runs after a five-digit
        // entry.
        if (maxChanNumStr.length() < 5) {
            channelNumView.setVisibility(View.VISIBLE);
            tv_channel_number.setText(maxChanNumStr);
        } else {
            channelNumView.setVisibility(View.GONE);
            tv_channel_number.setText(maxChanNumStr);
            typedChannelNumber = "";
        }

        // look up the typed number once typing stops for a few seconds
        if (channelNumberTimer != null)
            channelNumberTimer.cancel();
        channelNumberTimer = new CountDownTimer(3 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                new Thread() {
                    public void run() {
                        // Parses the text shown in the overlay rather than typedChannelNumber, so
                        // a five-digit entry that already cleared the buffer is still looked up.
                        int maxChanNum = Integer.parseInt(tv_channel_number.getText().toString());
                        ChannelModel newCurrentChannel = channelViewModel.getChannelByNumber(maxChanNum);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                channelNumView.setVisibility(View.GONE);
                                typedChannelNumber = "";
                                // A parsed value of 0 does nothing; a positive number with no
                                // matching channel shows a "Channel Not Found" toast.
                                if (maxChanNum > 0) {
                                    if (newCurrentChannel != null) {
                                        new Thread() {
                                            public void run() {
                                                // Loads the found channel's whole category, then
                                                // locates the channel in it by number and moves
                                                // currentCategory and categoryIndex to that category
                                                // before playing on the UI thread.
                                                List<ChannelModel> channels = channelViewModel.getChannelsByCategory(newCurrentChannel.getCategoryId());
                                                if (channels.size() > 0) {
                                                    LiveZalPlayer.this.channels.clear();
                                                    LiveZalPlayer.this.channels.addAll(channels);
                                                    for (ChannelModel item : LiveZalPlayer.this.channels) {
                                                        if (item.getNum() != null && item.getNum().equals(newCurrentChannel.getNum())) {
                                                            currentChannel = item;
                                                            channelIndex = LiveZalPlayer.this.channels.indexOf(currentChannel);
                                                        }
                                                    }
                                                    for (LiveCategoryModel cat : categories) {
                                                        if (cat.getCategoryId().equals(newCurrentChannel.getCategoryId())) {
                                                            currentCategory = cat;
                                                            categoryIndex = categories.indexOf(cat);
                                                        }
                                                    }
                                                }
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (channelAdapter != null) {
                                                            layoutManager.scrollToPosition(channelIndex);
                                                            channelAdapter.setSelectedPosition(channelIndex);
                                                            channelAdapter.notifyDataSetChanged();
                                                            hideSearch();
                                                            playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                                                            saveLastPlayed(currentChannel);
                                                            if (currentChannel != null && currentCategory != null)
                                                                showChannelInfo2(currentChannel, videoSizeText);
                                                        }
                                                    }
                                                });
                                            }
                                        }.start();
                                    } else {
                                        FancyToast.makeText(LiveZalPlayer.this, "Channel Not Found", Toast.LENGTH_SHORT, 3).show();
                                    }
                                }
                            }
                        });

                    }
                }.start();
            }
        }.start();
    }

    /**
     * Fills the channel info card with number, name, logo, category name and size text, shows it
     * for three seconds (restarting the hide timer), and refreshes the network badge.
     * currentCategory must be non-null because its name is read.
     */
    private void showChannelInfo2(ChannelModel channel, String videoSize) {
        tv_channel_num.setText(channel.getNum() + "");
        tv_channel_name.setText(channel.getName());
        // Logos are cached on disk at high priority with the app icon as placeholder, so repeat
        // channel switches draw the logo quickly.
        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Glide.with(this).load(channel.getStreamIcon()).apply(options).into(channel_info_logo);
        tv_group_name.setText(currentCategory.getCategoryName());
        tv_VideoSize.setText(videoSize);
        channel_info_root.setVisibility(View.VISIBLE);
        if (channelInfoTimer != null)
            channelInfoTimer.cancel();
        channelInfoTimer = new CountDownTimer(3 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                channel_info_root.setVisibility(View.GONE);
                tv_VideoSize.setVisibility(View.GONE);
            }
        }.start();
        // Calling onNetworkStatus here also restarts the eight-second hide timer for the rate
        // badge.
        onNetworkStatus(networkMonitor.getCurrentBandwidthQuality());
    }

    /**
     * Device type 0 gets two columns and types 1 and 2 get four; any other value keeps the
     * previous layout manager. The adapter is reattached and the submenu is sized to match its
     * parent.
     */
    private void setupGridLayout() {
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                layoutManager = new WrapContentGridLayoutManager(this, 2);
                break;
            case 1:
            case 2:
                layoutManager = new WrapContentGridLayoutManager(this, 4);
                break;
        }
        rv_channels.setLayoutManager(layoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(channelAdapter);
        // -1 by -1 is MATCH_PARENT in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // sets the height and width of the subMenu
        subMenu.setLayoutParams(params);
    }

    private void hideCustomizeSettings() {
        currentScreen = "player";
        customizeSettingsView.setVisibility(View.GONE);
    }

    /**
     * Makes the dialog non-cancelable so back cannot close it; dismissProgress closes it when a
     * recording result or file arrives.
     */
    public void showProgressDialog() {
        currentChannel.getName();
        progressDialog.setIcon(R.drawable.icon);
        progressDialog.setMessage("loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Blocked while recording. Unless Favorites is open, the list is realigned to the playing
     * channel's category before loadCategoryChannels fetches it and makes the submenu visible.
     */
    private void showSubMenu() {
        if (recording) {
            return;
        }
        currentScreen = "sub_menu";
        if (currentChannel != null) {
            String catId = currentChannel.getCategoryId();
            if (!currentCategory.getCategoryId().equals("-1"))
                for (LiveCategoryModel cat : categories) {
                    if (cat.getCategoryId().equals(catId)) {
                        currentCategory = cat;
                        categoryIndex = categories.indexOf(cat);
                    }
                }
            tv_CategoryName.setText(currentCategory.getCategoryName());
            if (currentChannel != null)
                loadCategoryChannels(currentCategory, 0);
        }
    }

    /**
     * The record bar stays visible while recording so the running chronometer remains on screen.
     */
    private void hideSubMenu() {
        subMenu.setVisibility(View.GONE);
        if (!recording) {
            recordRateRootView.setVisibility(View.GONE);
        }
        currentScreen = "player";
    }

    /**
     * Single-column list; every listed device type gets the same full-size submenu parameters.
     */
    private void setupListLayout() {
        layoutManager = new WrapContentGridLayoutManager(this, 1);
        rv_channels.setLayoutManager(layoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(channelAdapter);
        switch (ZalApp.getDeviceType(this)) {
            case 0: case 1: case 2:
                // sets the height and width of the subMenu
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -1);
                subMenu.setLayoutParams(params2);
                break;
        }
    }

    /**
     * Reads the category's channels on a thread and finds the playing channel's position in them,
     * which is -1 when it belongs elsewhere. On the UI thread a new adapter highlights that
     * position, the list scrolls to it, channelIndex follows it, and the submenu and record bar
     * appear.
     */
    public void loadCategoryChannels(LiveCategoryModel category, int position) {
        Log.e("devyTest", category.getCategoryName());
        currentCategory = category;
        new Thread() {
            public void run() {
                channels = (ArrayList<ChannelModel>) channelViewModel.getChannelsByCategory(category.getCategoryId());
                int currentIndex = channels.indexOf(currentChannel);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        channelAdapter = new AdapterChannels(LiveZalPlayer.this, channels, currentIndex, LiveZalPlayer.this);
                        rv_channels.setAdapter(channelAdapter);
                        layoutManager.scrollToPosition(currentIndex);
                        channelIndex = currentIndex;
                        subMenu.setVisibility(View.VISIBLE);
                        recordRateRootView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }.start();

    }

    /**
     * Long click opens the channel menu dialog, but only when a channel is playing.
     */
    @OnLongClick
    void openTvGuide() {
        if (currentChannel != null) {
            showMenuDialog();
        }
    }

    @OnClick
    void exitApp() {
        finish();
    }

    /**
     * Pages the channel list up by one screenful. difference is the last fully visible minus the
     * first visible position. Example: first 8, last complete 15 gives 7; with focus at 12 the
     * selection becomes 12 - 7 - 1 = 4 and the list scrolls to (8 - 1) - 7 = 0. Both are clamped
     * at 0.
     */
    private void scrollChannelListUp() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        int difference = lastCompletelyVisibleItemPosition - firstVisibleItemPosition;
        int currentChannelFocusedIndex = focusedChannelIndex;
        int newPosition = currentChannelFocusedIndex - difference - 1;

        if (newPosition < 0) {
            newPosition = 0;
        }
        channelAdapter.setSelectedPosition(newPosition);
        channelAdapter.notifyDataSetChanged();

        Log.e("devy", "firstVisiblePosition: " + firstVisibleItemPosition +
                " firstCompletelyVisibleItemPosition: " + completelyVisibleItemPosition +
                " LastVisibleItemPosition: " + lastVisibleItemPosition +
                " LastCompletelyVisibleItemPosition: " + lastCompletelyVisibleItemPosition +
                " currentChannelFocusedIndex: " + currentChannelFocusedIndex);

        int oldView1 = (firstVisibleItemPosition - 1) - difference;
        if (oldView1 < 0) oldView1 = 0;

        layoutManager.scrollToPositionWithOffset(oldView1, 0);

        Log.e("devyOld", String.valueOf(oldView1));
        Log.e("devyNew", String.valueOf(difference));
    }

    /**
     * Pages down by one screenful. Example: first 8, last complete 15 gives difference 7; focus at
     * 12 selects 12 + 7 + 1 = 20, clamped to the last item, and the list scrolls so position 16,
     * the first not fully shown, sits at the top.
     */
    private void scrollChannelListDown() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        int difference = lastCompletelyVisibleItemPosition - firstVisibleItemPosition;
        int currentChannelFocusedIndex = focusedChannelIndex;
        int newPosition = currentChannelFocusedIndex + difference + 1;

        if (newPosition >= channelAdapter.getItemCount()) {
            newPosition = channelAdapter.getItemCount() - 1;
        }

        channelAdapter.setSelectedPosition(newPosition);
        channelAdapter.notifyDataSetChanged();

        Log.e("devy", "firstVisiblePosition: " + firstVisibleItemPosition +
                " firstCompletelyVisibleItemPosition: " + completelyVisibleItemPosition +
                " LastVisibleItemPosition: " + lastVisibleItemPosition +
                " LastCompletelyVisibleItemPosition: " + lastCompletelyVisibleItemPosition +
                " currentChannelFocusedIndex: " + currentChannelFocusedIndex);


        int oldView = (lastCompletelyVisibleItemPosition + 1);
        // oldView4 is only written to the log; it does not affect scrolling.
        int oldView4 = categoryIndex + difference;
        Log.e("old", String.valueOf(oldView));
        Log.e("new", String.valueOf(oldView4));

        if (oldView >= channelAdapter.getItemCount()) {
            oldView = channelAdapter.getItemCount() - 1;
        }

        layoutManager.scrollToPositionWithOffset(oldView, 0);
    }

    /**
     * Runs from the dialog's show listener, so the inflated views exist. The guide row is hidden
     * and the EPG row takes focus; the dialog is 450 dp wide except on mobile, where it is 350 dp.
     * Each row acts on currentChannel and then dismisses the dialog.
     */
    private void setupMenuDialogListeners(View dialogView, AlertDialog dialog, DialogInterface dialogInterface) {
        LinearLayout linearGuide = dialogView.findViewById(R.id.linearGuide);
        LinearLayout linearEpg = dialogView.findViewById(R.id.linearEpg);
        LinearLayout linearfav = dialogView.findViewById(R.id.linearfav);
        linearGuide.setVisibility(View.GONE);
        linearEpg.requestFocus();

        // size the dialog according to the device
        if (!deviceType.equals("mobile"))
            dialog.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            dialog.getWindow().setLayout(dpToPx(350), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set click listeners
        linearfav.setOnClickListener(new View.OnClickListener() {

            // Records the chosen favorite category on the playing channel before saving it, then
            // redraws the list so the favorite mark appears.
            private void addCurrentChannelToFavorite(int categoryId) {
                AppCompatActivity activity = LiveZalPlayer.this;
                FancyToast.makeText(activity, activity.getResources().getString(R.string.added_to_fav), Toast.LENGTH_LONG, 3).show();
                currentChannel.setFav_cat_id(categoryId);
                channelViewModel.addToFavorites(currentChannel);
                channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClick(View v) {
                if (currentChannel != null) {
                    FavoriteCategoryDialog favoriteCategoryDialog = FavoriteCategoryDialog.newInstance("live", categoryId -> addCurrentChannelToFavorite(categoryId));
                    favoriteCategoryDialog.show(getSupportFragmentManager(), null);
                }
                // The menu dialog is dismissed right away, while the favorite category dialog
                // stays open on its own.
                dialog.dismiss();
            }
        });

        linearEpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentChannel != null) GuideActivity.start(LiveZalPlayer.this, currentChannel);
                dialog.dismiss();

            }
        });

        linearGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentChannel != null)
                    NewGuideActivity.start(LiveZalPlayer.this, currentCategory.getCategoryId(), currentChannel.getStreamId());
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns to the customize-settings screen that opened help, moving focus back to its help
     * row.
     */
    private void hideHelpView() {
        help_View.setVisibility(View.GONE);
        currentScreen = "customize_settings";
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Inflates the TV layout for "tv" and for any unknown device type, and the phone layout for
     * "mobile". The window background is made transparent, and listeners are attached only once
     * the dialog is shown.
     */
    private void showMenuDialog() {
        View dialogView;
        switch (deviceType) {
            case "tv":
                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_tv, null);
                break;
            case "mobile":
                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_phone, null);
                break;
            default:

                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_tv, null);
        }

        // Initialize the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Set the background drawable of the dialog window to be transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnShowListener(dialogInterface -> {
            // set up listeners for the dialog
            setupMenuDialogListeners(dialogView, dialog, dialogInterface);
        });
        dialog.show();
    }

    @OnClick
    void showHelp() {
        showHelpScreen();
    }

    /**
     * Converts Unix seconds to milliseconds, adds the default time zone's offset at that instant,
     * and formats the result as yyyy-MM-dd HH:mm. Example: 1,000,000,000 s becomes
     * 1,000,000,000,000 ms, and in a zone at +2 h another 7,200,000 ms are added.
     */
    private String formatTimestamp(long timestampSeconds) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.setTimeInMillis(timestampSeconds * 1000);
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(cal.getTime());
    }

    /**
     * Fills the help screen with account name, password, expiry, device model with OS release, and
     * manufacturer. The stored expiry is parsed as Unix seconds; when it is null the date field
     * keeps its previous text.
     */
    private void showHelpScreen() {
        help_View.setVisibility(View.VISIBLE);
        help_View.requestFocus();
        currentScreen = "help5";
        String versionName = "5.6.3";
        tv_App_Version.setText(versionName);
        tv_userName.setText(activeCode);
        tv_password.setText(password);
        String exp = settingsStore.getExpirationDate();
        if (exp != null) {
            long unixSeconds = Long.parseLong(exp);
            String date = formatTimestamp(unixSeconds);
            tv_Date.setText(date);
        }
        String deviceInfo = Build.MODEL + " - " + Build.VERSION.RELEASE;
        tv_OS_Version.setText(deviceInfo);
        String device = android.os.Build.MANUFACTURER;
        tv_device.setText(device);
    }

    /**
     * Returns to the channel list: the selection target is cleared and the highlight goes back to
     * position 0, so focus starts at the top.
     */
    private void hideSmallDialog() {
        currentScreen = "sub_menu";
        selectedChannel = null;
        smallDialog.setVisibility(View.GONE);
        rv_channels.requestFocus();
        channelAdapter.setSelectedPosition(0);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Resetting the chronometer base to the current elapsed time makes it count up from zero for
     * each recording.
     */
    public void startRecordingIndicator() {
        recordStateIcon.setImageResource(R.drawable.ic_stop_white_24dp);
        chronometer.setVisibility(View.VISIBLE);
        recordStateText.setVisibility(View.GONE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Also clears recording; the recording flag is set in handleRecordResponse, not by
     * startRecordingIndicator.
     */
    public void stopRecordingIndicator() {
        recordStateIcon.setImageResource(R.drawable.ic_fiber_manual_record);
        chronometer.setVisibility(View.GONE);
        recordStateText.setVisibility(View.VISIBLE);
        chronometer.stop();
        recording = false;
    }

    private void hideSearch() {
        searchView.setVisibility(View.GONE);
        currentScreen = "player";
        ed_search.setText("");
    }

    private void hideSettings() {
        settingView.setVisibility(View.GONE);
        currentScreen = "player";
    }

    /**
     * Runs before onCreate assigns settingsStore, so it builds its own PrefManager from the
     * incoming context to read the language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, new PrefManager(newBase).getLanguage()));
    }

    /**
     * Offers to save only when the status is "success" and both a file URL and a file size are
     * present and ZalApp reports room for that size; every other case shows a toast.
     */
    private void showRecordResult(RecordResponse responseBody) {
        if (responseBody.getStatus().equals("success")) {
            String fileUrl = responseBody.getUrl();
            Long fileSize = responseBody.getFilesize();
            if (fileUrl != null) {
                if (fileSize != null) {
                    Log.i("Info", "available size: " + String.valueOf(ZalApp.getFreeSpace().longValue()));
                    if (ZalApp.hasSpaceFor(fileSize)) {
                        showSaveRecordDialog(fileUrl);
                        Log.i("fileUrl", fileUrl);
                    } else
                        Toast.makeText(this, "No available space to save record.", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    /**
     * OK starts the download through the view model and shows progress; the file arrives through
     * the record-file observer in onRecordSaved. No hides the record bar.
     */
    private void showSaveRecordDialog(String url) {
        // show a dialog to ask if the user wants to save the record
        AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        b.setTitle(getResources().getString(R.string.save_record));
        b.setMessage(getResources().getString(R.string.record_message));
        b.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            channelViewModel.downloadRecord(url);
            showProgressDialog();
        });
        b.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> recordRateRootView.setVisibility(View.GONE));
        b.show();
    }

    /**
     * Moves one category to the left, loads its channels on a thread, and installs a new adapter
     * highlighting position 0. The left arrow hides at index 0 and the right arrow shows again; at
     * index 0 the click does nothing.
     */
    @OnClick
    void categoriesOnLeft() {
        if (categoryIndex > 0) {
            categoryIndex--;
            currentCategory = categories.get(categoryIndex);
            new Thread() {
                public void run() {
                    final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, 0, LiveZalPlayer.this);
                            rv_channels.setAdapter(channelAdapter);
                            tv_CategoryName.setText(currentCategory.getCategoryName());
                            if (categoryIndex == 0) {
                                left.setVisibility(View.INVISIBLE);
                            } else left.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Mirror of categoriesOnLeft: moves right and hides the right arrow on the last category; on
     * the last category the click does nothing.
     */
    @OnClick
    void categoriesOnRight() {
        if (categoryIndex < categories.size() - 1) {
            categoryIndex++;
            currentCategory = categories.get(categoryIndex);
            new Thread() {
                public void run() {
                    final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, 0, LiveZalPlayer.this);
                            rv_channels.setAdapter(channelAdapter);
                            tv_CategoryName.setText(currentCategory.getCategoryName());
                            if (categoryIndex == categories.size() - 1) {
                                right.setVisibility(View.INVISIBLE);
                                left.setVisibility(View.VISIBLE);
                            } else {
                                left.setVisibility(View.VISIBLE);
                                right.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }
            }.start();
        }
    }

    @OnClick
    void showChannelInfo() {
        Toast.makeText(this, "No EPG Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips the stored reboot flag between 1 and 0 according to the checkbox state before the
     * click, then updates the checkbox to match.
     */
    @OnClick
    void reboot() {
        if (checkboxReboot.isChecked()) {
            settingsStore.setReboot(0);
            checkboxReboot.setChecked(false);
        } else {
            settingsStore.setReboot(1);
            checkboxReboot.setChecked(true);

        }
    }

    /**
     * Toggles between list and grid, persists the choice, rebuilds the layout manager around the
     * current adapter, then closes the small dialog.
     */
    @OnClick
    void switchViewMode() {
        if (viewType.equals("list")) {
            settingsStore.setViewMode("grid");
            viewType = "grid";
            setupGridLayout();
        } else {
            settingsStore.setViewMode("list");
            viewType = "list";
            setupListLayout();
        }
        hideSmallDialog();
    }

    @OnClick
    void showAppSetting() {
        showCustomizeSettings();
    }

    /**
     * Replaces the settings panel with the customize panel; the reboot checkbox is loaded from the
     * stored flag, where 1 means checked.
     */
    private void showCustomizeSettings() {
        hideSettings();
        currentScreen = "customize_settings";
        customizeSettingsView.setVisibility(View.VISIBLE);
        linearReboot.requestFocus();
        if (settingsStore.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
    }

    @OnClick
    void showAspectRatio() {
        showAspectDialog();
    }

    /**
     * Only flips the checkbox; nothing else reads it in this class.
     */
    @OnClick
    void showEPG() {
        if (checkboxEPG.isChecked())
            checkboxEPG.setChecked(false);
        else checkboxEPG.setChecked(true);
    }

    /**
     * Closes settings and opens the channel submenu for the playing channel's category.
     */
    @OnClick
    void showTvGuide() {
        hideSettings();
        showSubMenu();
    }

    @OnClick
    void showAppSearch() {
        showSearch();
    }

    /**
     * Search result callback. Unlike onChannelPlay it moves to the channel's own category even
     * from Favorites, then reloads that category on a thread, finds the channel by number and
     * plays it on the UI thread.
     */
    @Override
    public void onChannelClick(ChannelModel channel) {
        for (LiveCategoryModel cat : categories) {
            if (cat.getCategoryId().equals(channel.getCategoryId())) {
                currentCategory = cat;
                categoryIndex = categories.indexOf(cat);
            }
        }
        new Thread() {
            public void run() {
                List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                if (channels.size() > 0) {
                    LiveZalPlayer.this.channels.clear();
                    LiveZalPlayer.this.channels.addAll(channels);
                    for (ChannelModel item : LiveZalPlayer.this.channels) {
                        if (item.getNum() != null && item.getNum().equals(channel.getNum())) {
                            currentChannel = item;
                            channelIndex = LiveZalPlayer.this.channels.indexOf(currentChannel);
                        }

                    }
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (channelAdapter != null) {
                            layoutManager.scrollToPosition(channelIndex);
                            channelAdapter.setSelectedPosition(channelIndex);
                            channelAdapter.notifyDataSetChanged();
                            playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                            saveLastPlayed(currentChannel);
                            if (currentChannel != null && currentCategory != null)
                                showChannelInfo2(currentChannel, videoSizeText);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Order matters: locale, then layout by device type, then ButterKnife binding before any bound
     * view is used. Mobile also sets up Cast. Preferences and the view model come next, the
     * LiveData observers start the category and channel load, and the libVLC player and its
     * surfaces are built before onResume attaches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppLocale(this, ZalApp.getPreferences().getLanguage());
        // Device type 0 loads the phone layout; types 1 and 2 load the TV layout.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_zal_player_phone);
                break;
            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_zal_player_tv);
                break;
        }
        ButterKnife.bind(this);
        deviceType.equals("mobile");
        recordStateText.setText("RECORD");
        // Channel index passed in by the caller, -1 when absent; onChannelsLoaded then falls back
        // to the stored value.
        lastPlayedChannel = getIntent().getIntExtra("channelP", -1);
        Log.e("lastPlayedChannel", String.valueOf(lastPlayedChannel));


        // Cast setup runs only on mobile; castContext stays null on TV, which is why onResume and
        // onPause test deviceType before using it.
        if (deviceType.equals("mobile")) {
            setupCast();
            initCastListener();
            castContext = CastContext.getSharedInstance(this);
            castSession = castContext.getSessionManager().getCurrentCastSession();
            mediaRouteButton = findViewById(R.id.mediaRouteButton);
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
        }

        // Keeps the display awake for the whole time the player is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        settingsStore = ZalApp.getPreferences();
        activeCode = settingsStore.getUserName();
        password = settingsStore.getPassword();
        playerType = PrefManager.getPlayerType();
        progressDialog = new ProgressDialog(this);
        channelViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        // A stream id in the intent overrides the other starting choices by setting
        // lastPlayedChannel before channels arrive.
        if (getIntent() != null) {
            String channelStreamId = getIntent().getStringExtra("id");
            if (channelStreamId != null) {
                findChannelByStreamId(channelStreamId);
            }
        }
        // Four observers drive the screen: categories feed applyCategories, the channel count
        // triggers the delayed channel load, and record responses and downloaded files drive
        // recording.
        channelViewModel.getCategories().observe(this, this::onCategoriesLoaded);
        channelViewModel.getChannelsCount().observe(this, this::loadChannelsDelayed);
        channelViewModel.getRecordResponse().observe(this, this::onRecordResult);
        channelViewModel.getRecordFile().observe(this, this::onRecordSaved);

        viewType = settingsStore.getViewMode();
        // The adapter wraps this.channels, which onChannelsLoaded fills in place, so the initially
        // empty list shows data without a new adapter.
        channelAdapter = new AdapterChannels(this, channels, 0, this);
        if (viewType.equals("list")) {
            setupListLayout();
        } else {
            setupGridLayout();
        }
        // A tap on the player opens the submenu when none is open and recording is off, and closes
        // it when another screen is open.
        playerActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentScreen.equals("player")) {
                    if (!recording)
                        showSubMenu();
                } else {
                    hideSubMenu();
                }
            }
        });

        ArrayList<String> options = new ArrayList<String>();
        options.add("-vvv"); // Verbosity
        libVlc = new LibVLC(this, options);
        vlcPlayer = new MediaPlayer(libVlc);

        videoFrame = (FrameLayout) findViewById(R.id.video_surface_frame);

        // Both stubs are inflated once here; the subtitles surface is ordered above the video as a
        // translucent media overlay.
        ViewStub inflateStubForVideoSurface = (ViewStub) findViewById(R.id.surface_stub);
        videoSurface = (SurfaceView) inflateStubForVideoSurface.inflate();

        ViewStub inflateStubForSubtitlesSurface = (ViewStub) findViewById(R.id.subtitles_surface_stub);
        this.subtitlesSurface = (SurfaceView) inflateStubForSubtitlesSurface.inflate();

        this.subtitlesSurface.setZOrderMediaOverlay(true);
        this.subtitlesSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // The view updateVideoLayout resizes; it is the SurfaceView from the stub.
        videoView = videoSurface;

        // Player errors and end of stream arrive in onEvent, which restarts the channel.
        vlcPlayer.setEventListener(this);

        UsbManager usbManager = null;
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);


        // The category header changes background when it gains or loses focus, so the user can see
        // it is selected.
        category_layout.setOnFocusChangeListener((v, hasFocus) -> onCategoryFocusChanged(v, hasFocus));
        networkMonitor = ConnectionClassManager.getInstance();
        streamMonitor = DeviceBandwidthSampler.getInstance();

        // Must exist before the bandwidth listener registered in onStart can add subscriptions to
        // it.
        disposables = new CompositeDisposable();
        // Draws the network badge once at start and schedules its hide.
        onNetworkStatus(networkMonitor.getCurrentBandwidthQuality());
        channelViewModel.getPlayerImage().observe(this, this::showPlayerImage);
    }

    private void onCategoryFocusChanged(View v, boolean hasFocus) {
        int layoutId = hasFocus ? R.drawable.item_channel_style_focused : R.drawable.item_category_style_normal;
        category_layout.setBackground(ContextCompat.getDrawable(this, layoutId));
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncation to round to nearest. Example: 150 dp at
     * density 2.0 gives 300.5, so 300 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * While a channel row has focus the category header is not focusable, so DPAD up on the top
     * row reaches onKeyDown, which decides whether to move focus to the header.
     */
    @Override
    public void onChannelFocused(ChannelModel channel, int position) {
        focusedChannelIndex = position;
        currentScreen = "sub_menu";
        category_layout.setFocusable(false);
        category_layout.setFocusableInTouchMode(false);
    }

    /**
     * A channel with favorite flag 1 is removed from favorites, and its row is also dropped when
     * Favorites is the open category; otherwise a favorite category dialog opens and
     * addChannelToFavorite saves the choice.
     */
    @Override
    public void onChannelLongClick(ChannelModel channel, int position) {
        if (channel.getFavorite() == 1) {
            FancyToast.makeText(this, "Channel remove from favorite", Toast.LENGTH_LONG, 3).show();
            channelViewModel.removeFromFavorites(channel);
            if (currentCategory.getCategoryId().equals("-1"))
                channelAdapter.removeChannel(position);
            channelAdapter.notifyDataSetChanged();
        } else {
            FavoriteCategoryDialog favoriteCategoryDialog = FavoriteCategoryDialog.newInstance("live", categoryId -> addChannelToFavorite(channel, categoryId));
            favoriteCategoryDialog.show(getSupportFragmentManager(), null);
        }

    }

    @Override
    public void onRightEdge(boolean atRightEdge) {
        listSwitchEnabled = atRightEdge;
    }

    @Override
    public void onLeftEdge(boolean atLeftEdge) {
        categoryNavEnabled = atLeftEdge;
    }

    /**
     * Sets the chosen favorite category on the channel, saves it through the view model, and
     * redraws the list.
     */
    private void addChannelToFavorite(ChannelModel channel, int categoryId) {
        FancyToast.makeText(this, "Channel added to favorite", Toast.LENGTH_LONG, 3).show();
        channel.setFav_cat_id(categoryId);
        channelViewModel.addToFavorites(channel);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles favorite state for selectedChannel and closes the small dialog; nothing happens when
     * no channel is selected.
     */
    @OnClick
    void updateFavoriteState() {
        if (selectedChannel != null) {
            if (selectedChannel.getFavorite() == 1) {
                channelViewModel.removeFromFavorites(selectedChannel);
            } else {
                channelViewModel.addToFavorites(selectedChannel);
            }
            channelAdapter.notifyDataSetChanged();
            hideSmallDialog();
        }
    }

    /**
     * Preselects option 0 when the stored mode is "original" and option 1 for any other value. The
     * choice is only stored; playWithExo reads it the next time a channel starts.
     */
    public void showAspectDialog() {
        CharSequence[] options = {" Original - Keep original aspect ratio ", " Stretch - stretch video to fit display"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aspect Ratio.");
        int state;
        if (settingsStore.getScaleMode().equals("original")) {
            state = 0;
        } else state = 1;
        builder.setSingleChoiceItems(options, state, (dialog, which) -> onAspectChosen(dialog, which));
        optionsDialog = builder.create();
        optionsDialog.show();
    }

    /**
     * Only positions 0 and 1 change the stored mode; the dialog is dismissed in every case.
     */
    private void onAspectChosen(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                settingsStore.setScaleMode("original");
                break;
            case 1:
                settingsStore.setScaleMode("stretch");
                break;
            default:
                break;
        }
        optionsDialog.dismiss();
    }

    /**
     * Registers for bandwidth changes; onStop removes the registration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
        networkMonitor.register(this);
    }

    /**
     * Removes the layout listener (onResume adds it back), stops libVLC and detaches its views so
     * the surfaces are not held while hidden, and stops bandwidth sampling.
     */
    @Override
    protected void onStop() {
        if (layoutChangeListener != null) {
            videoFrame.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }

        vlcPlayer.stop();
        final IVLCVout vout = vlcPlayer.getVLCVout();
        vout.detachViews();
        networkMonitor.remove(this);
        if (streamMonitor.isSampling()) streamMonitor.stopSampling();
        super.onStop();
    }

    /**
     * Disposes the Rx subscriptions, releases libVLC player and library, releases ExoPlayer and
     * removes the route callback; the player must be released before the library it was built
     * from.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        rateHideDisposable.dispose();
        vlcPlayer.release();
        this.libVlc.release();
        releasePlayers();
        if (mediaRouterCallback != null) MediaRouter.getInstance(this).removeCallback(mediaRouterCallback);
        super.onDestroy();
    }

    /**
     * On mobile, registers the Cast listener and picks the playback source from the session state.
     * Then libVLC gets its video and subtitle surfaces, the frame layout listener is added, and
     * the current channel is played again because onStop stopped it; failures here are only
     * logged.
     */
    @Override
    protected void onResume() {
        if (deviceType.equals("mobile")) {
            castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
            setPlaybackSource(castSession != null && castSession.isConnected() ? PlaybackSource.REMOTE : PlaybackSource.LOCAL);
        }
        super.onResume();

        try {
            final IVLCVout vout = vlcPlayer.getVLCVout();
            if (videoSurface != null) {
                vout.setVideoView(videoSurface);
                if (this.subtitlesSurface != null) {
                    vout.setSubtitlesView(this.subtitlesSurface);
                }
            } else {
                // The texture view path is taken only when no SurfaceView was inflated.
                vout.setVideoView(videoTextureView);
            }
            vout.attachViews(this);
            if (layoutChangeListener == null) {
                layoutChangeListener = new View.OnLayoutChangeListener() {
                    private final Runnable updateLayout = () -> {
                        updateVideoLayout();
                    };

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Only real bound changes reach updateVideoLayout, and remove-then-post
                        // merges several changes into a single layout pass.
                        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                            layoutHandler.removeCallbacks(updateLayout);
                            layoutHandler.post(updateLayout);
                        }
                    }
                };
            }
            videoFrame.addOnLayoutChangeListener(layoutChangeListener);
            if (currentChannel != null) {
                playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                showChannelInfo2(currentChannel, videoSizeText);
            }
        } catch (Exception e) {
            Log.e("LiveZalPlayer", "Failed to resume playback", e);
        }
        // Resumes ExoPlayer after the pause in onPause; a player just rebuilt by playUrl already
        // has play-when-ready set.
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Pauses ExoPlayer output and, on mobile, removes the Cast listener that onResume added.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        if (deviceType.equals("mobile")) {
            castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        }
    }

    /**
     * Hides the system bars again whenever the window regains focus, since dialogs and system UI
     * can show them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @OnClick
    public void onRecordClicked() {
        requestMultiplePermissions();
    }

    /**
     * Asks for external storage read and write through Dexter. When both are granted recording
     * toggles; otherwise a toast asks for them. A rationale request simply continues, and
     * callbacks are delivered on the calling thread.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            toggleRecording();
                        } else {
                            Toast.makeText(LiveZalPlayer.this, "permission required", Toast.LENGTH_SHORT).show();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }


    /**
     * While recording, sends the stop request (action 0). Otherwise it starts only when external
     * storage is mounted and has free space, closing the submenu first and sending action 1; each
     * failed check shows its own toast.
     */
    private void toggleRecording() {
        if (recording) {
            requestRecording(0);
        } else {
            if (ZalApp.isExternalMounted()) {
                if (ZalApp.hasFreeSpace()) {
                    hideSubMenu();
                    requestRecording(1);
                } else Toast.makeText(this, "No available space to record.", Toast.LENGTH_SHORT).show();
            } else Toast.makeText(this, "No available external storage.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the request from the account code and the current stream URL, both passed through
     * Uri.encode so the nested URL's own ?, & and / stay inside one query value. Only a start
     * request appends action=1.
     */
    private void requestRecording(int action) {
        showProgressDialog();
        String chanUrl = currentChannel.getChannelStreamUrl(activeCode, password);
        String recUrl = "http://recording.example:8081/rec/process.php?" + "activecode=" + Uri.encode(activeCode) + "&url=" + Uri.encode(chanUrl);

        if (action == 1) recUrl = recUrl + "&action=" + 1;
        channelViewModel.startRecording(recUrl);
    }

    /**
     * Any non-null result first closes the progress dialog; a loading state opens it again, a
     * success with data is handled, and other states do nothing.
     */
    private void onRecordResult(final Resource<RecordResponse> resource) {
        if (resource != null) {
            dismissProgress();
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) handleRecordResponse(resource.data);
                    break;
                case LOADING:
                    onRecordLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A response without a URL means a recording has started: the flag, bar and chronometer go on.
     * A response with a URL means a finished recording, so the save offer is shown and the
     * indicator stops.
     */
    private void handleRecordResponse(RecordResponse resource) {
        if (resource.getUrl() == null) {
            Toast.makeText(this, "Recording started", Toast.LENGTH_SHORT).show();
            recording = true;
            recordRateRootView.setVisibility(View.VISIBLE);
            startRecordingIndicator();
        } else {
            showRecordResult(resource);
            stopRecordingIndicator();
        }
    }

    private void onRecordLoading() {
        Log.e("record", "Loding");
        showProgressDialog();
    }

    /**
     * Writes the downloaded body through ZalApp.saveStream named after the playing channel, then
     * hides the record bar and closes progress.
     */
    private void onRecordSaved(ResponseBody responseBody) {
        Log.e("down", "Ok");
        ZalApp.saveStream(responseBody, currentChannel.getName(), this);
        Toast.makeText(LiveZalPlayer.this, "video saved successfully", Toast.LENGTH_SHORT).show();
        recordRateRootView.setVisibility(View.GONE);
        dismissProgress();
    }

    /**
     * Removes the cache directory itself along with its contents, then shows the toast.
     */
    @OnClick
    void clearDisk() {
        try {
            deleteRecursive(this.getCacheDir());
            Toast.makeText(this, "Disk Cleared", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Single entry point for playback. It starts bandwidth sampling if needed. A connected Cast
     * session takes priority and loads currentChannel from position 0 instead of using videoUrl;
     * otherwise playerType picks libVLC (1) or ExoPlayer (2).
     */
    public void playUrl(String videoUrl) {
        if (!streamMonitor.isSampling()) streamMonitor.startSampling();
        if (castSession != null && castSession.isConnected()) {
            castLoadMedia(0, true);
            return;
        }
        if (playerType == 1) {
            Log.e("playerType", "1");
            playWithVlc(videoUrl);
        } else if (playerType == 2) {
            Log.e("playerType", "2");
            playWithExo(videoUrl);
        }
    }

    private void setPlaybackSource(PlaybackSource source) {
    }

    /**
     * An error or end of stream replays the current channel's URL, so a dropped live stream
     * restarts on its own.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        Log.e("aaonEvent", String.valueOf(event.type));
        switch (event.type) {
            case MediaPlayer.Event.EncounteredError:
            case MediaPlayer.Event.EndReached:
                playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        VideoListener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onRenderedFirstFrame() {
        VideoListener.super.onRenderedFirstFrame();
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Opens the search panel and reads the full channel list on a thread, then builds a search
     * adapter over it on the UI thread. Typed text is normalized for Arabic with
     * ZalApp.normalizeArabic before filtering; clearing the field does not trigger a new filter.
     */
    private void showSearch() {
        currentScreen = "search";
        settingView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        ed_search.requestFocus();
        new Thread() {
            public void run() {
                allChannels = channelViewModel.getAllChannels();
                runOnUiThread(() -> {
                    searchAdapter = new AdapterSearch(allChannels, LiveZalPlayer.this, LiveZalPlayer.this);
                    rv_search.requestFocus();
                    rv_channels.setHasFixedSize(true);
                    rv_search.setLayoutManager(new LinearLayoutManager(LiveZalPlayer.this));
                    rv_search.setAdapter(searchAdapter);
                    ed_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (!TextUtils.isEmpty(editable)) {
                                String text = ZalApp.normalizeArabic(editable.toString());
                                searchAdapter.getFilter().filter(text);
                            }
                        }
                    });

                });
            }
        }.start();

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * A player error rebuilds ExoPlayer on the same channel URL through playUrl.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e("onPlayerError", error.toString());
        playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int value) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public void onPositionDiscontinuity(int value) {
    }

    @Override
    public void onLoadingChanged(boolean value) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public void onIsPlayingChanged(boolean playWhenReady) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    /**
     * Long presses arrive only for keys onKeyDown started tracking: center or enter on the player
     * screen, and 0 when no number is being typed. Center opens the menu dialog and blocks the
     * next key-up for three seconds; a long 0 starts the recording flow.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showMenuDialog();
                longPressHandled = true;

                // reset after a delay
                new CountDownTimer(3000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        longPressHandled = false;
                    }
                }.start();
                return true;
            case KeyEvent.KEYCODE_0:
                requestMultiplePermissions();
                return true;
        }
        return super.onKeyLongPress(keyCode, event);

    }

    /**
     * Dispatches on key code, then on currentScreen. Returning true consumes the key; passing it
     * to super lets the system move focus inside lists and dialogs. Cases that break out of the
     * switch reach the final return true.
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch (currentScreen) {
                    case "sub_menu":
                    case "category_layout":
                        currentScreen = "player";
                        hideSubMenu();
                        return true;
                    // With a channel playing, back returns that channel as JSON in the result and
                    // lets the system finish the activity; without one the key is consumed and the
                    // player stays.
                    case "player":
                        Log.e("devxf1", "11");
                        if (currentChannel != null) {
                            Log.e("devxf2", "11");
                            Intent intent = new Intent();
                            String currentChannel1 = new Gson().toJson(currentChannel);
                            intent.putExtra("currentChannel", currentChannel1);
                            setResult(Activity.RESULT_OK, intent);
                            return super.onKeyDown(keyCode, event);
                        }
                        return true;
                    case "search":
                        hideSearch();
                        return true;
                    case "help5":
                        hideHelpView();
                        return true;
                    case "small_dialog":
                        hideSmallDialog();
                        return true;
                    case "customize_settings":
                        hideCustomizeSettings();
                        return true;
                    case "setting":
                        hideSettings();
                        return true;
                    default:
                        onBackPressed();
                        return true;
                }
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (currentScreen) {
                    // On the top visible row, and not within 300 ms of the last up press, focus
                    // jumps to the category header; otherwise the system moves focus up the list.
                    case "sub_menu": {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (focusedChannelIndex == firstVisibleItemPosition && !dpadBusy) {
                            currentScreen = "category_layout";
                            category_layout.setFocusable(true);
                            category_layout.setFocusableInTouchMode(true);
                            category_layout.requestFocus();
                            return true;
                        }
                        // ignore the jump to the categories right after scrolling
                        dpadBusy = Boolean.TRUE;
                        if (dpadDebounceTimerHolder != null)
                            dpadDebounceTimerHolder.cancel();
                        dpadDebounceTimerHolder = new CountDownTimer(300, 100) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                dpadBusy = Boolean.FALSE;
                            }
                        }.start();
                        return super.onKeyDown(keyCode, event);
                    }
                    // Up on the player screen moves to the next higher index, so it advances
                    // through channels; at the last index a toast is shown and playback stays.
                    case "player":
                        if (channelIndex < channels.size() - 1) {
                            currentChannel = channels.get(++channelIndex);
                            playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                            saveLastPlayed(currentChannel);
                            showChannelInfo2(currentChannel, "");
                        } else
                            FancyToast.makeText(this, "Last Channels in Category", Toast.LENGTH_LONG, 0).show();
                        break;
                    case "small_dialog":
                        if (linear_smallDialog_Info.hasFocus()) {
                            break;
                        } else if (linear_smallDialog_ViewMode.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        } else if (linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        break;
                    default:
                        return super.onKeyDown(keyCode, event);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switch (currentScreen) {
                    // Down moves to the previous index; at index 0 a toast is shown and playback
                    // stays.
                    case "player":
                        if (channelIndex > 0) {
                            currentChannel = channels.get(--channelIndex);
                            playUrl(currentChannel.getChannelStreamUrl(activeCode, password));
                            saveLastPlayed(currentChannel);
                            showChannelInfo2(currentChannel, "");
                        } else
                            FancyToast.makeText(this, "First Channels in Category", Toast.LENGTH_LONG, 0).show();
                        break;
                    case "small_dialog":
                        if (linear_smallDialog_Info.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        } else if (linear_smallDialog_Favorite.hasFocus()) {
                            return super.onKeyDown(keyCode, event);
                        }
                        linear_smallDialog_ViewMode.hasFocus();
                        break;
                    default:
                        return super.onKeyDown(keyCode, event);
                }

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                switch (currentScreen) {
                    // In the channel list, right pages down a screenful.
                    case "sub_menu":
                        scrollChannelListDown();
                        break;
                    case "category_layout": {
                        Thread thread;
                        // Re-reads the view mode from preferences in case it was changed since
                        // onCreate.
                        viewType = settingsStore.getViewMode();
                        if (viewType.equals("list")) {
                            if (categoryIndex < categories.size() - 1) {
                                categoryIndex++;
                                currentCategory = categories.get(categoryIndex);
                                thread = new Thread() {
                                    public void run() {
                                        final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // List mode builds the adapter with -1 so no row is
                                                // highlighted; grid mode below highlights row 0.
                                                channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, -1, LiveZalPlayer.this);
                                                rv_channels.setAdapter(channelAdapter);
                                                tv_CategoryName.setText(currentCategory.getCategoryName());
                                                if (categoryIndex == categories.size() - 1) {
                                                    right.setVisibility(View.INVISIBLE);
                                                    left.setVisibility(View.VISIBLE);
                                                } else {
                                                    left.setVisibility(View.VISIBLE);
                                                    right.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                };
                            } else break;
                        } else {
                            // In grid mode, right switches category only when the adapter reports
                            // focus at the right edge; otherwise the system moves focus between
                            // grid cells.
                            if (!listSwitchEnabled) {
                                return super.onKeyDown(keyCode, event);
                            }
                            if (categoryIndex < categories.size() - 1) {
                                categoryIndex++;
                                currentCategory = categories.get(categoryIndex);
                                thread = new Thread() {
                                    public void run() {
                                        final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, 0, LiveZalPlayer.this);
                                                rv_channels.setAdapter(channelAdapter);
                                                tv_CategoryName.setText(currentCategory.getCategoryName());
                                                if (categoryIndex == categories.size() - 1) {
                                                    right.setVisibility(View.INVISIBLE);
                                                    left.setVisibility(View.VISIBLE);
                                                } else {
                                                    left.setVisibility(View.VISIBLE);
                                                    right.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                };
                            } else break;
                        }
                        // Every branch that reaches here has assigned thread, because the branches
                        // that do not assign it break out first.
                        thread.start();
                        break;
                    }
                    case "setting":
                        return super.onKeyDown(keyCode, event);
                    default:
                        break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                switch (currentScreen) {
                    // In the channel list, left pages up a screenful.
                    case "sub_menu":
                        scrollChannelListUp();
                        break;
                    case "category_layout": {
                        Thread thread;
                        viewType = settingsStore.getViewMode();
                        if (viewType.equals("list")) {
                            if (categoryIndex > 0) {
                                categoryIndex--;
                                currentCategory = categories.get(categoryIndex);
                                thread = new Thread() {
                                    public void run() {
                                        final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, -1, LiveZalPlayer.this);
                                                rv_channels.setAdapter(channelAdapter);
                                                tv_CategoryName.setText(currentCategory.getCategoryName());
                                                if (categoryIndex == 0) {
                                                    left.setVisibility(View.INVISIBLE);
                                                } else left.setVisibility(View.VISIBLE);
                                                right.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                };
                            } else break;
                        } else {
                            // In grid mode, left switches category only when focus is at the left
                            // edge of the grid.
                            if (!categoryNavEnabled) {
                                return super.onKeyDown(keyCode, event);
                            }
                            if (categoryIndex > 0) {
                                categoryIndex--;
                                currentCategory = categories.get(categoryIndex);
                                thread = new Thread() {
                                    public void run() {
                                        final List<ChannelModel> channels = channelViewModel.getChannelsByCategory(currentCategory.getCategoryId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                channelAdapter = new AdapterChannels(LiveZalPlayer.this, (ArrayList<ChannelModel>) channels, 0, LiveZalPlayer.this);
                                                rv_channels.setAdapter(channelAdapter);
                                                tv_CategoryName.setText(currentCategory.getCategoryName());
                                                if (categoryIndex == 0) {
                                                    left.setVisibility(View.INVISIBLE);
                                                } else left.setVisibility(View.VISIBLE);
                                                right.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                };
                            } else break;
                        }
                        thread.start();
                        break;
                    }
                    case "help5":
                    case "setting":
                        return super.onKeyDown(keyCode, event);
                    default:
                        break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // On the player screen center starts long-press tracking, and onKeyUp opens the
                // submenu for a short press; while recording it starts the recording flow instead.
                if (currentScreen.equals("player")) {
                    if (!recording)
                        event.startTracking();
                    else
                        requestMultiplePermissions();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_0:
                // With an empty buffer a 0 is not typed, since a number cannot start with 0;
                // tracking lets a long press start recording. After other digits it is appended.
                if (typedChannelNumber.equals("")) {
                    event.startTracking();
                } else {
                    typedChannelNumber += "0";
                    onChannelNumberEntered(typedChannelNumber);
                }
                break;
            case KeyEvent.KEYCODE_1:
                // Each digit appends to the buffer and restarts the three-second lookup timer.
                typedChannelNumber += "1";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_2:
                typedChannelNumber += "2";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_3:
                typedChannelNumber += "3";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_4:
                typedChannelNumber += "4";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_5:
                typedChannelNumber += "5";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_6:
                typedChannelNumber += "6";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_7:
                typedChannelNumber += "7";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_8:
                typedChannelNumber += "8";
                onChannelNumberEntered(typedChannelNumber);
                break;
            case KeyEvent.KEYCODE_9:
                typedChannelNumber += "9";
                onChannelNumberEntered(typedChannelNumber);
                break;
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                switch (currentScreen) {
                    // A short press on the player opens the submenu, unless a long press within
                    // the last three seconds already opened the menu; while recording the
                    // recording flow runs instead.
                    case "player":
                        if (!recording) {
                            if (!longPressHandled) {
                                showSubMenu();
                            }
                        } else requestMultiplePermissions();
                        break;
                    default:
                        return super.onKeyUp(keyCode, event);
                }
                break;

            default:
                return super.onKeyUp(keyCode, event);
        }

        return true;
    }

    /**
     * Cancels the pending hide, redraws the badge, and schedules a hide in eight seconds, so the
     * badge stays up for eight seconds after the latest update.
     */
    private void onNetworkStatus(ConnectionQuality status) {
        disposeRateSubscription();
        updateNetworkIndicator(status);
        scheduleRateHide(8000);
    }

    /**
     * Bands by download rate in kbps: negative shows "loading ..." and hides the bar; below 1000
     * VERY LOW; 1000 to 1500 LOW; 1500 to 2000 MODERATE; 2000 to 3000 GOOD; 3000 to 4000 VERY
     * GOOD; 4000 and above EXCELLENT. Example: 1750 shows "1750 kbps MODERATE". The quality
     * argument is only logged.
     */
    private void updateNetworkIndicator(ConnectionQuality state) {
        double bitRate = networkMonitor.getDownloadKBitsPerSecond();
        Log.i("ConnectionI", String.valueOf(bitRate));
        Log.i("ConnectionI", state.toString());
        if (bitRate < 0) {
            networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_0_bar_black_24dp);
            networkStateText.setText("loading ...");
            networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_unknown_color));
            downloadRateRootView.setVisibility(View.GONE);
        } else {
            if (bitRate < 1000.0) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_1_bar_black_24dp);
                networkStateText.setText((int) bitRate + " kbps VERY LOW");
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_poor_color));
            } else if (!(bitRate < 1500.0)) {
                if (bitRate < 2000.0) {
                    networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_2_bar_black_24dp);
                    networkStateText.setText((int) bitRate + " kbps MODERATE");
                    networkStateText.setTextColor(ContextCompat.getColor(this, R.color.color1));
                } else if (bitRate < 3000.0) {
                    networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_2_bar_black_24dp);
                    networkStateText.setText((int) bitRate + " kbps GOOD");
                    networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
                } else {
                    networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_4_bar_black_24dp);
                    if (bitRate < 4000.0) {
                        networkStateText.setText((int) bitRate + " kbps VERY GOOD");
                        networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
                    } else {
                        networkStateText.setText((int) bitRate + " kbps EXCELLENT");
                        networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
                    }
                }
            } else {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_1_bar_black_24dp);
                networkStateText.setText((int) bitRate + " kbps LOW");
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_poor_color));
            }
            downloadRateRootView.setVisibility(View.VISIBLE);
        }
    }

    private void hideDownloadRate() {
        downloadRateRootView.setVisibility(View.GONE);
    }

    /**
     * An Rx timer waits delayMs on the io scheduler and hides the download rate on the main
     * thread; the disposable is kept so the next update can cancel it.
     */
    private void scheduleRateHide(int delayMs) {
        rateHideDisposable = Observable
                .timer(delayMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) {
                        hideDownloadRate();
                    }
                });
    }

    /**
     * Disposes only a live subscription, so repeated calls and a first call with no subscription
     * are harmless.
     */
    private void disposeRateSubscription() {
        if (rateHideDisposable != null && !rateHideDisposable.isDisposed()) {
            rateHideDisposable.dispose();
        }
    }

    /**
     * Hides status and navigation bars in sticky immersive mode, so a swipe shows them briefly and
     * they hide again.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onBandwidthStateChange(ConnectionQuality state) {
        // Views are touched only after observeOn moves the value to the main thread; the
        // subscription is kept in disposables until onDestroy.
        disposables.add(Single.just(state).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConnectionQuality>() {

            @Override
            public void accept(ConnectionQuality quality) {
                onNetworkStatus(quality);
            }
        }));
    }

    /**
     * Sets the JVM default locale and updates this activity's resources so strings load in the
     * stored language.
     */
    private void setAppLocale(Activity activity, String localeName) {
        Locale locale = new Locale(localeName);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /////////////////////////Libvlc Methods/////////////////////////////////////
    @Override
    public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // store video size
        this.videoWidth = width;
        // libVLC calls this when the decoded geometry changes; the stored sizes and sample aspect
        // ratio are what updateVideoLayout scales from.
        this.videoHeight = height;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.sarNumerator = sarNum;
        this.sarDenominator = sarDen;
        updateVideoLayout();
        // Hides the size line and clears its text, so the next info card shows no size.
        tv_VideoSize.setVisibility(View.GONE);
        videoSizeText = "";
    }

    /**
     * Used while the video size is unknown: the surface fills the frame and libVLC does the
     * scaling. Best fit clears both values; 16:9 and 4:3 force those ratios; original uses scale
     * 1. Fill and fit-screen need the current video track and return when there is none.
     */
    private void applyAspectRatio(int screenWidth, int screenHeight) {
        switch (surfaceMode) {
            case SURFACE_BEST_FIT:
                this.vlcPlayer.setAspectRatio(null);
                this.vlcPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                IMedia.VideoTrack vtrack = this.vlcPlayer.getCurrentVideoTrack();
                if (vtrack == null)
                    return;
                // Tracks rotated by 90 degrees swap width and height before any ratio is compared.
                final boolean videoSwapped = vtrack.orientation == IMedia.VideoTrack.Orientation.LeftBottom
                        || vtrack.orientation == IMedia.VideoTrack.Orientation.RightTop;
                if (surfaceMode == ScaleMode.SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    // A non-square sample aspect widens the width: a 720-pixel-wide track with
                    // sample ratio 4:3 counts as 960 wide.
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    // Example: a 1280 by 720 track on a 1920 by 1200 screen gives ar 1.778 and dar
                    // 1.6; dar is smaller, so scale = 1200 / 720, about 1.667.
                    float ar = videoW / (float) videoH;
                    float dar = screenWidth / (float) screenHeight;

                    float scale;
                    if (dar >= ar)
                        scale = screenWidth / (float) videoW; /* horizontal */
                    else
                        scale = screenHeight / (float) videoH; /* vertical */
                    this.vlcPlayer.setScale(scale);
                    this.vlcPlayer.setAspectRatio(null);
                } else {
                    this.vlcPlayer.setScale(0);
                    // Fill forces the screen ratio, such as "1920:1080", swapping the two numbers
                    // for a rotated track.
                    this.vlcPlayer.setAspectRatio(!videoSwapped ? "" + screenWidth + ":" + screenHeight : "" + screenHeight + ":" + screenWidth);
                }
            }

            break;
            case SURFACE_16_9:
                this.vlcPlayer.setAspectRatio("16:9");
                this.vlcPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                this.vlcPlayer.setAspectRatio("4:3");
                this.vlcPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                this.vlcPlayer.setAspectRatio(null);
                this.vlcPlayer.setScale(1);
                break;
        }
    }

    /**
     * Sizes the surface and its frame from the window and the stored video geometry. The window
     * size is passed to libVLC first. With no video size yet the views fill the frame; otherwise
     * the target size depends on surfaceMode.
     */
    private void updateVideoLayout() {
        final View view = getWindow().getDecorView();

        // get device window dimensions
        int sw = view.getWidth();
        int sh = view.getHeight();
        // sanity check
        if (sw * sh == 0)
            return;

        // libVLC needs the output window size to place and scale video correctly.
        vlcPlayer.getVLCVout().setWindowSize(sw, sh);

        final ViewGroup.LayoutParams lp = this.videoView.getLayoutParams();
        if (this.videoWidth * this.videoHeight == 0) {
            // no video size yet: fill the frame and let libVLC scale
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.videoView.setLayoutParams(lp);
            final ViewGroup.LayoutParams lp2 = this.videoFrame.getLayoutParams();
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.videoFrame.setLayoutParams(lp2);
            applyAspectRatio(sw, sh);
            return;
        }

        // When the surface still fills its parent, libVLC's own ratio and scale are cleared so the
        // explicit sizing below is the one that applies.
        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            vlcPlayer.setAspectRatio(null);
            vlcPlayer.setScale(0);
        }

        double dw = sw, dh = sh;
        boolean isPortrait;        // get device orientation
        Configuration configuration = getResources().getConfiguration();
        isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

        // If the window's long side disagrees with the reported orientation, width and height are
        // swapped so the ratio follows the orientation.
        if (sw > sh && isPortrait || sw < sh && !isPortrait) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        // Equal numerator and denominator, including 0 and 0, are treated as square pixels.
        if (this.sarDenominator == this.sarNumerator) {
            /* No indication about the density, assuming 1:1 */
            vw = this.visibleWidth;
            ar = this.visibleWidth / (double) this.visibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = this.visibleWidth * (double) this.sarNumerator / this.sarDenominator;
            ar = vw / this.visibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        switch (surfaceMode) {
            case SURFACE_BEST_FIT:
                // Best fit keeps the whole picture visible. Example: 1920 by 1200 window (dar 1.6)
                // and ar 1.778; dar is smaller, so height becomes 1920 / 1.778 = 1080.
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_FIT_SCREEN:
                // Fit screen fills the window along one side and overflows on the other. With the
                // same numbers dar is smaller, so width becomes 1200 × 1.778, about 2133.
                if (dar >= ar)
                    dh = dw / ar; /* horizontal */
                else
                    dw = dh * ar; /* vertical */
                break;
            // Fill keeps the window size unchanged, so the picture is stretched to it.
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                // Original uses the visible size, widened by the sample aspect, without scaling to
                // the window.
                dh = this.visibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width = (int) Math.ceil(this.videoWidth * dw / this.visibleWidth);
        lp.height = (int) Math.ceil(this.videoHeight * dh / this.visibleHeight);
        this.videoView.setLayoutParams(lp);
        if (this.subtitlesSurface != null)
            this.subtitlesSurface.setLayoutParams(lp);

        final ViewGroup.LayoutParams lp2 = this.videoFrame.getLayoutParams();
        // The frame gets the computed display size, floored, and clips the surface to it.
        lp2.width = (int) Math.floor(dw);
        lp2.height = (int) Math.floor(dh);
        this.videoFrame.setLayoutParams(lp2);

        this.videoView.invalidate();
        if (this.subtitlesSurface != null)
            this.subtitlesSurface.invalidate();
    }

    /**
     * Selects Cast routes for the app's receiver id from R.string.app_id and shows the route
     * button when the router lists any routes as new ones are added. The callback is stored so
     * onDestroy can remove it.
     */
    private void setupCast() {
        MediaRouter mediaRouter = MediaRouter.getInstance(this);
        mediaRouter.getRoutes().size();
        mediaRouter.getRoutes();
        MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
        builder.addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.app_id)));
        mediaRouterCallback = new MediaRouter.Callback() {
            @Override
            public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                super.onRouteAdded(router, route);
                int mCastDevicesCount = router.getRoutes().size();
                if (mediaRouteButton != null) {
                    mediaRouteButton.setVisibility(mCastDevicesCount > 0 ? View.VISIBLE : View.GONE);
                }
            }
        };
        mediaRouter.addCallback(builder.build(), mediaRouterCallback, 1);

    }


    /**
     * Whether playback runs on the device (LOCAL) or on a Cast receiver (REMOTE);
     * playerCastFallback sets it back to LOCAL.
     */
    public enum PlaybackSource {
        LOCAL,
        REMOTE,
    }
}
