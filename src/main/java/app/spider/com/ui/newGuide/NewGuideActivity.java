/*
 * Shows a TV programme guide grid next to a video player. The grid has a row of half-hour time
 * slots running two days either side of today in the user's chosen time zone, then one row per
 * channel of the requested category, and EPG data fills the channel rows as it arrives. epgRows is
 * the model that the GuideView callbacks read to size and bind cells, and channelGuides holds the
 * matching channel objects. EPG requests go out one channel at a time through the
 * pendingEpgChannels queue as row headers are bound; each response is cut into slot cells on a
 * worker thread and stored on the UI thread before the grid is rebound. Clicking an archived
 * programme plays a playlist of that row's archived programmes as timeshift HLS streams, and the
 * player can move into a full-screen frame.
 */
package app.spider.com.ui.newGuide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.guide.ChannelGuide;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.guide.EpgListing;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.FilterViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hmaserv.guideview.ui.GuideView;
import com.hmaserv.guideview.ui.ViewPosition;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import com.google.android.exoplayer2.C;

/**
 * Acts as the grid's data and binding callback for GuideView and as the ExoPlayer event listener,
 * so the player's state and playlist changes come back into this activity.
 */
public class NewGuideActivity extends AppCompatActivity implements com.hmaserv.guideview.ui.GuideView.onBindView, Player.EventListener {

    /**
     * Debounce timers: each new schedule cancels the previous one, so only the last EPG success
     * hides the spinner and only the last focus change updates the info panel.
     */
    CountDownTimer epgLoadTimer;
    CountDownTimer epgInfoTimer;
    @BindView(R.id.guide_view)
    GuideView guideView;

    @BindView(R.id.epg_loading)
    ProgressBar epgLoading;
    @BindView(R.id.player_progress)
    ProgressBar player_progress;
    @BindView(R.id.epg_title_layout)
    ConstraintLayout epgTitleLayout;
    @BindView(R.id.epg_title)
    TextView epg_title;
    @BindView(R.id.epg_disc)
    TextView epg_disc;
    @BindView(R.id.channel_name)
    TextView channelName;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.full_screen)
    FrameLayout full_screen;
    @BindView(R.id.media_frame)
    FrameLayout main_media_frame;
    /**
     * Channels in the order populateChannels received them; processEpg finds a channel here with
     * indexOf, which goes by equals, to place its row.
     */
    private ArrayList<ChannelGuide> channelGuides = new ArrayList<>();
    /**
     * FIFO of channels still waiting for EPG data; the head is the channel whose request is
     * outstanding, and a channel is queued once even if its header is bound many times.
     */
    private ArrayList<ChannelGuide> pendingEpgChannels = new ArrayList<>();
    /**
     * Grid model: a list of rows, each a list of cells, with the time row first and one row per
     * channel after it.
     */
    private ArrayList<ArrayList<GuideCell>> epgRows = new ArrayList<>();
    /**
     * The same list object is stored as row 0 of epgRows, and the processEpg worker reads it to
     * get slot boundaries.
     */
    ArrayList<GuideCell> timeSlots = new ArrayList<>();
    /**
     * No time zone is set on this formatter, so the clock uses the device's default zone, unlike
     * the slot labels, which use the stored zone.
     */
    private final SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a",new Locale("en"));
    /**
     * Current time shifted back by the stored time difference; processEpg keeps only listings
     * within two days of it.
     */
    private long referenceTimeMillis=0;
    private PrefManager userSession;
    private FilterViewModel viewModel;
    private String username;
    private String password;
    private String categoryId;
    BroadcastReceiver timeTickReceiver;
    /**
     * Stream id of the channel to play on arrival; 0 when the extra is missing.
     */
    private int channelId;

    /**
     * The last live URL that was prepared; asking for the same URL again while a player exists
     * goes to full screen instead of rebuilding.
     */
    private String currentUrl = "";
    private boolean fullScreen = false;
    /**
     * The playlist last built; it outlives releasePlayer, so preparePlayer can prepare it again on
     * a new player after onStop or onPause.
     */
    private ConcatenatingMediaSource mediaSource;
    SimpleExoPlayer player;
    /**
     * Playlist position that preparePlayer seeks to on every prepare; only playArchiveSequence
     * assigns it.
     */
    int currentItemIndex=0;
    /**
     * The archived listing now playing; set on click and moved along by onPositionDiscontinuity as
     * the playlist advances.
     */
    EpgListing selectedListing;

    @Override
    public void onBackPressed() {
        // In full screen, Back moves the player out of the full-screen frame instead of closing
        // the activity; it is removed from full_screen first because a view can have only one
        // parent, and addView would throw otherwise.
        if (fullScreen) {
            contentLayout.setVisibility(View.VISIBLE);
            full_screen.removeView(playerView);
            full_screen.setVisibility(View.GONE);
            main_media_frame.addView(playerView);
            fullScreen = false;
            // The controller is on only in full screen; enterFullScreen turns it back on.
            playerView.setUseController(false);

        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Type 0 gets the phone layout, which has on-screen arrow buttons that are wired right
        // after setContentView because they are looked up in that layout; types 1 and 2 share the
        // TV layout.
        switch (ZalApp.getDeviceType(this)) {
            case 0: {
                setContentView(R.layout.activity_new_guide_phone);
                bindDirectionButtons();

                break;
            }
            case 1:
            case 2: {
                setContentView(R.layout.activity_new_guide_tv);
                break;
            }

        }
        // Must run after setContentView, so the @BindView fields resolve against whichever layout
        // was chosen; every bound id has to exist in that layout.
        ButterKnife.bind(this);

        // Sets the clock now; the minute-tick receiver registered in onStart keeps it current.
        current_time.setText(timeFormat.format(new Date()));

        userSession = ZalApp.getPreferences();
        username = userSession.getUserName();
        password = userSession.getPassword();
        String url = userSession.getUrl();
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        // Every loadEpg result, success, error or loading, is delivered through this observer to
        // onEpgResource.
        viewModel.getEpg().observe(this, this::onEpgResource);

        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("category_id");
            channelId = getIntent().getIntExtra("channel_id", 0);
            // The category id is handed to the view model, and channel_id falls back to 0 when
            // absent.
            viewModel.setCategory(categoryId);
        }

        // Keeps the screen on and draws the activity full screen with translucent system bars;
        // onWindowFocusChanged applies these again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The timeline needs a time zone; without one the picker is shown, and its selection calls
        // loadEpgTimeline.
        if (userSession.getTimeZone() != null){
            loadEpgTimeline();
        }else {
            pickTimeZone();
        }
    }



    /**
     * Builds the time row and then starts observing channels, so channel rows are always appended
     * after row 0. It formats the reference time as a calendar date in the stored zone and parses
     * that text back in the device zone, which gives midnight of that date as the centre. Slots
     * start two days before it and step by 1800 seconds until two days after, giving 192 loop
     * slots plus the extra first cell, 193 columns in all.
     */
    public void loadEpgTimeline() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone(userSession.getTimeZone()));
        // The stored difference is treated as seconds: it is multiplied by 1000 before it is
        // subtracted from the current time in milliseconds.
        referenceTimeMillis = System.currentTimeMillis() - (1000 * userSession.getTimeDifference());
        String stringDate = dateFormat.format(new Date(referenceTimeMillis));
        // convert the string to just the date
        Date date = null;
        try {
            // This formatter has no zone set, so the parsed Date is midnight of that calendar day
            // in the device's default zone.
            date = new SimpleDateFormat("MMMM d, yyyy", new Locale("en")).parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 60 * 60 * 24 * 2 = 172800 seconds, so the window is midnight minus two days up to, but
        // not including, midnight plus two days.
        long startTime = (date.getTime() / 1000) - (60 * 60 * 24 * 2);
        long stopTime = (date.getTime() / 1000) + (60 * 60 * 24 * 2);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a",new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone(userSession.getTimeZone()));
        int currentTimeIndex = 0;
        sdf.format(startTime * 1000L);
        // The first slot is added once here and again on the first loop pass with the same
        // timestamp. BindCornerView reads column a from cell a + 1 to account for this.
        String str = sdf.format(startTime * 1000L);
        TimeSlot timeSlot=new TimeSlot(startTime,str);
        GuideCell cell=new GuideCell(timeSlot);
        timeSlots.add(cell);
        // Loop pass k, counting from 0, adds the cell at index k + 1 because of the extra first
        // cell; startTime2 keeps this slot's start before startTime moves on by half an hour.
        while (startTime < stopTime) {
            long startTime2 = startTime * 1000L;
            String str2 = sdf.format(startTime2);
            TimeSlot timeSlot2=new TimeSlot(startTime,str2);
            GuideCell cell2=new GuideCell(timeSlot2);
            timeSlots.add(cell2);
            startTime += 1800L;
            // Picks the first slot starting later than two hours before the reference time.
            // Example: with the reference at 10:15 on the centre day, the bound is 08:15, so the
            // 08:30 slot wins, 113 half-hours after the start, which is loop pass 113 and index
            // 114.
            if (currentTimeIndex == 0 && referenceTimeMillis - 7200000 < startTime2) {
                currentTimeIndex = timeSlots.indexOf(cell2);
            }
        }

        // Scrolls the grid so the chosen slot is the first visible column.
        guideView.setFirstColumnPosition(currentTimeIndex);
        epgRows.add(timeSlots);

        // Channels are observed only now, after row 0 exists, so their rows land behind the time
        // row.
        viewModel.getChannels().observe(this,this::populateChannels);

        guideView.setOnBindView(this);

    }
    /**
     * Offers the platform's time zone ids in a searchable dialog; an id is added unless the list
     * already holds a string equal to that zone's display name.
     */
    public void pickTimeZone(){
        String[] everyId=java.util.TimeZone.getAvailableIDs();
        ArrayList<String> uniquId=new ArrayList<>();
        for (String id:everyId) {
            if (!uniquId.contains(TimeZone.getTimeZone(id).getDisplayName())){
                uniquId.add(id);
            }
        }

        TimeZoneDialog dialog =  new TimeZoneDialog(this, uniquId,
              getResources().getString(R.string.select_time_zone),
                R.style.DialogAnimations_SmileWindow,
              "Close");

        dialog.setCancellable(true);
        dialog.setShowKeyboard(true);
        // A selection stores the zone, empties epgRows and rebuilds the timeline with the new
        // zone.
        dialog.setOnItemSelectedListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String itemString,int position) {
                userSession.setTimeZone(itemString);
                epgRows.clear();
                loadEpgTimeline();
            }

        });
        dialog.show();
    }

    /**
     * Adds one ChannelGuide and one grid row per channel; each row starts with just its header
     * cell until processEpg replaces it. The channel whose stream id equals channelId is played at
     * once, and its position in the list becomes the first visible row. A null list changes
     * nothing; an empty list still binds the grid with only the time row.
     */
    private void populateChannels(List<ChannelModel> channels) {
        ChannelGuide channel;

        int currentRowPosition = 0;
        if (channels != null) {
            if (channels.size() > 0) {
                ArrayList<GuideCell> cells;
                for (ChannelModel channelModel : channels) {
                    // Created without EPG data, so BindRowHeaderView queues the channel for
                    // loading the first time its header is bound.
                    channel = new ChannelGuide(channelModel.getName(), channelModel.getStreamIcon(),
                            null, null, channelModel.getStreamId(), channelModel.getTvArchive());

                    channelGuides.add(channel);
                    if (channelModel.getStreamId() == channelId) {
                        // indexOf goes by equals, so with duplicate models the first match gives
                        // the row.
                        currentRowPosition = channels.indexOf(channelModel);
                        playChannelUrl(channelModel.getChannelStreamUrl(username, password));
                    }
                    cells = new ArrayList<GuideCell>();
                    // The header cell holds its own ChannelGuide copy; processEpg later replaces
                    // the row with one whose header holds the channelGuides instance.
                    GuideCell cell = new GuideCell(new ChannelGuide(channelModel.getName(), channelModel.getStreamIcon(),
                            null, null, channelModel.getStreamId(), channelModel.getTvArchive()));
                    cells.add(cell);

                    epgRows.add(cells);
                }
            }
            guideView.setFirstRowPosition(currentRowPosition);
            guideView.bindView();
        }
    }


    /**
     * Launches the guide for a category and a channel to play; onCreate reads both extras back
     * under these keys.
     */
    public static void start(Context context, String categoryId, Integer channelId) {
        Intent intent = new Intent(context, NewGuideActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("channel_id", channelId);
        context.startActivity(intent);
    }

    /**
     * The grid width follows the time row: 193 columns once the timeline is built, and 0 before
     * it.
     */
    @Override
    public int getColumnsSize() {
        if (epgRows.size() > 0) {
            return epgRows.get(0).size();
        } else {
            return 0;
        }
    }

    @Override
    public int getRowsSize() {
        // The time row plus one row per channel.
        return epgRows.size();
    }

    @Override
    public void BindCornerView(View cellView, ViewPosition indexes) {
        // collection date view
        TimeSlot timeSlot=epgRows.get(0).get(indexes.getColumn() + 1).getTimeSlot();
        // Formats the slot's timestamp, in seconds, as a date in the stored zone, so the corner
        // shows the day of the column given.
        if (timeSlot!=null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", new Locale("en"));
            dateFormat.setTimeZone(TimeZone.getTimeZone(userSession.getTimeZone()));
            String epgDate = dateFormat.format(timeSlot.getTimestamp() * 1000L);
            ((TextView) cellView.findViewById(R.id.date_epg)).setText(epgDate);
        }

    }

    /**
     * Whatever the parameter names say, the first index is used as a row and the second as a
     * column; it returns that cell's duration, or 1 when the cell doesn't exist yet, such as a
     * channel row that still holds only its header.
     */
    @Override
    public int getColumnSpan(int startTimeIndex, int endTimeIndex) {
        if (epgRows.size() > startTimeIndex)
            if (epgRows.get(startTimeIndex).size() > endTimeIndex)
                return epgRows.get(startTimeIndex).get(endTimeIndex).getDuration();
        return 1;
    }

    @Override
    public void BindRowHeaderView(View cellView, ViewPosition indexes) {
        // Sets the archive marker by the channel's tv archive flag, the name and the icon, then
        // queues the channel for EPG if it has none.
        ChannelGuide channelGuide = channelGuides.get(indexes.getRow() - 1);
        // collection channel view
        if (channelGuide.getTvArchive() != 0)
            cellView.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);
            else cellView.findViewById(R.id.timeShift).setVisibility(View.GONE);
        ((TextView) cellView.findViewById(R.id.tv_channel_name_item)).setText(channelGuide.getName());

        // Glide loads the icon fit-centred, shows a default icon until it arrives, caches all
        // sizes on disk and loads at high priority.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(getApplicationContext())
                .load(channelGuide.getImg())
                .apply(options)
                .into((ImageView) cellView.findViewById(R.id.img_channel_image_item));
        if (channelGuide.getEpg() == null) {
            // A request goes out only when the queue is empty; otherwise the channel waits, and
            // processEpg requests the next head after each response.
            if (pendingEpgChannels.size() == 0) {
                pendingEpgChannels.add(channelGuide);
                viewModel.loadEpg(String.valueOf(channelGuide.getStream_id()));
            } else {
                if (pendingEpgChannels.indexOf(channelGuide) == -1)
                    pendingEpgChannels.add(channelGuide);

            }
        }
    }

    @Override
    public void BindColumnHeaderView(View cellView, ViewPosition indexes) {
        // collection time line view
        TimeSlot timeSlot = epgRows.get(indexes.getRow()).get(indexes.getColumn()).getTimeSlot();
        // Shows the slot label formatted in the stored zone when the timeline was built.
        TextView time = cellView.findViewById(R.id.time);
        time.setText(timeSlot.getLabel());
        cellView.findViewById(R.id.time_line).setVisibility(View.VISIBLE);

    }

    @Override
    public void BindCellView(View cellView, ViewPosition indexes, int cellWidth) {
        // collection epg view
        cellView.findViewById(R.id.no_information_tv).setVisibility(View.VISIBLE);
        cellView.findViewById(R.id.timeShift).setVisibility(View.GONE);
        cellView.findViewById(R.id.epgLayout).setVisibility(View.GONE);

        if (epgRows.size() <= indexes.getRow())
            return;
        if (epgRows.get(indexes.getRow()).size() <= indexes.getColumn())
            return;
        EpgListing epgListing = epgRows.get(indexes.getRow()).get(indexes.getColumn()).getEpgListing();
        cellView.findViewById(R.id.linear_epg_item).setOnClickListener(null);
        cellView.findViewById(R.id.linear_epg_item).setOnFocusChangeListener(null);
        if (epgListing != null) {

            cellView.findViewById(R.id.epgLayout).setVisibility(View.VISIBLE);
            cellView.findViewById(R.id.no_information_tv).setVisibility(View.GONE);
            ((TextView) cellView.findViewById(R.id.epg_name)).setText(epgListing.getTitle());
            // Captured for the click listener: clicks on programmes without an archive are
            // ignored, while focus still updates the info panel.
            boolean archived = epgListing.getHas_archive() == 1;
            if (archived) {
                cellView.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);
            } else {
                cellView.findViewById(R.id.timeShift).setVisibility(View.GONE);
            }


            cellView.findViewById(R.id.linear_epg_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!archived)
                        return;
                    onEpgItemClick(epgListing, indexes);
                }
            });
            cellView.findViewById(R.id.linear_epg_item).setOnFocusChangeListener((viewParam, hasFocus) ->
                    onEpgItemFocus(indexes, viewParam, hasFocus));
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner shows while buffering and hides when ready; other states leave it as it is.
        switch (playbackState) {
            case Player.STATE_BUFFERING:

                player_progress.setVisibility((View.VISIBLE));
                break;
            case Player.STATE_READY:

                player_progress.setVisibility((View.GONE));
                break;

        }

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Logs the error, tells the user and hides the spinner; the player is kept.
        Log.i("GuideActivity", "error : " + error);
        FancyToast.makeText(this, getResources().getString(R.string.player_error), Toast.LENGTH_LONG, 3).show();
        player_progress.setVisibility((View.GONE));
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        player.getCurrentWindowIndex();
        // Only sources built in playArchiveSequence get an EpgListing tag here; with a tag, the
        // player title and selectedListing follow the playlist as it moves to the next programme.
        EpgListing listing=(EpgListing) player.getCurrentTag();
        if (listing != null){
            TextView textView=playerView.findViewById(R.id.title_text);
            textView.setText(listing.getTitle());
            selectedListing=listing;
        }
    }

    /**
     * Turns one EPG response into a grid row for the channel at the head of the queue. The worker
     * keeps listings starting within two days of the reference time, then gives each slot the
     * first kept listing that overlaps it, and the UI thread stores the row, dequeues and asks for
     * the next channel.
     */
    private void processEpg(@NonNull Epg epg) {
        // The queue head is read here on the UI thread, and the shared lists are only changed there.
        ChannelGuide headChannel = pendingEpgChannels.size() > 0 ? pendingEpgChannels.get(0) : null;
        // Slicing runs on a plain worker thread; its result goes back to the UI thread through
        // runOnUiThread.
        Thread process = new Thread() {
            public void run() {
                ArrayList<GuideCell> rowCells = null;

                // EPG responses are matched to the head of pendingEpgChannels, so only one request
                // may be in flight at a time. BindRowHeaderView starts a request only when the queue is empty,
                // and the next one is issued after the head is removed.
                if (headChannel != null) {
                    if (epg.getEpgListings() != null) {
                        ArrayList<EpgListing> tempList = new ArrayList<>();

                        for (EpgListing listing : epg.getEpgListings()) {

                            // Timestamps arrive as strings of epoch seconds and are converted to
                            // milliseconds to compare with referenceTimeMillis.
                            long startTime = Long.parseLong(listing.getStartTimestamp());
                            Date listingDate = new Date(startTime * 1000L);

                            // 172800000 ms is two days; a listing starting further than that
                            // before or after the reference time is dropped.
                            if ((referenceTimeMillis - (172800000)) > listingDate.getTime() ||
                                    referenceTimeMillis + (172800000) < listingDate.getTime()) {
                                continue;
                            }

                            tempList.add(listing);
                        }
                        epg.setEpgListings(tempList);

                        ArrayList<GuideCell> cells = new ArrayList<>();
                        GuideCell cell = new GuideCell(headChannel);
                        cells.add(cell);

                        // Slot i runs from its own start to the start of slot i + 1, so the loop
                        // skips the extra first cell and the last slot, which has no end. The row
                        // then has 192 cells against 193 time columns, and BindCellView's bounds
                        // check covers the last column.
                        for (int i = 1; i < timeSlots.size() - 1; i++) {
                            long startSlotTime = timeSlots.get(i).getTimeSlot().getTimestamp();
                            long stopSlotTime = timeSlots.get(i + 1).getTimeSlot().getTimestamp();

                            GuideCell epgProgrammeCell = new GuideCell();
                            for (EpgListing listing : tempList) {
                                long startProgrammeTime = Long.parseLong(listing.getStartTimestamp());
                                long stopProgrammeTime = Long.parseLong(listing.getStopTimestamp());
                                // A listing overlaps a slot if it starts inside it, covers it
                                // fully, or ends inside it. Example: a 10:15 to 11:45 programme
                                // matches 10:00-10:30 by its start, 10:30-11:00 and 11:00-11:30 by
                                // covering them, and 11:30-12:00 by its end.
                                if ((startProgrammeTime >= startSlotTime && startProgrammeTime < stopSlotTime) ||
                                        (startProgrammeTime < startSlotTime && stopProgrammeTime > stopSlotTime) ||
                                        (stopProgrammeTime > startSlotTime && stopProgrammeTime <= stopSlotTime)) {
                                    // When several listings overlap one slot, the first in list
                                    // order keeps the cell.
                                    if (epgProgrammeCell.getEpgListing() == null) {
                                        epgProgrammeCell.setEpgListing(listing);
                                    }
                                }
                            }

                            boolean contains=cells.contains(epgProgrammeCell);
                            cells.add(epgProgrammeCell);
                            // a programme spanning several slots: its cells get decreasing durations
                            if (contains){
                                int index= cells.indexOf(epgProgrammeCell);
                                int lastIndex=cells.size()-1;
                                int cellDuration=lastIndex-index;
                                cellDuration++;
                                for (int j=index;j<=lastIndex;j++){
                                    cells.get(j).setDuration(cellDuration);
                                    cellDuration--;
                                }
                            }

                        }

                        // Stays null when the response has no listing list, and then the channel
                        // keeps its header-only row.
                        rowCells = cells;
                    }

                }

                final ArrayList<GuideCell> finalRowCells = rowCells;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (headChannel != null) {
                            int tempChannelIndex = channelGuides.indexOf(headChannel);
                            // Storing the EPG marks the channel as loaded, so later header binds
                            // don't queue it again, even when the response had no listings.
                            channelGuides.get(tempChannelIndex).setEpg(epg);
                            // Row 0 of epgRows is the time row, so a channel's row is its
                            // channelGuides index plus one. BindRowHeaderView reads channelGuides with indexes.getRow() -
                            // 1 for the same reason.
                            if (finalRowCells != null)
                                epgRows.set(tempChannelIndex + 1, finalRowCells);
                            // The head comes off only after its row is stored, and that frees the
                            // next request.
                            pendingEpgChannels.remove(0);
                        }
                        if (pendingEpgChannels.size() > 0) {

                            viewModel.loadEpg(String.valueOf(pendingEpgChannels.get(0).getStream_id()));
                        }
                        // Rebinds the grid so the new row, and any lists cleared meanwhile, are
                        // drawn.
                        guideView.bindView();
                    }
                });

            }

        };
        process.start();
    }


    /**
     * A success with data is processed and schedules the spinner to hide; a success without data
     * does nothing. An error shows the spinner and a toast, and loading shows the spinner.
     */
    public void onEpgResource(@NonNull Resource<Epg> resource) {
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null) {
                    processEpg(resource.data);
                    scheduleHideEpgLoading();
                }
                break;
            case ERROR:
                epgLoading.setVisibility(View.VISIBLE);
                FancyToast.makeText(NewGuideActivity.this, "Error happened", Toast.LENGTH_LONG, 3).show();
                break;
            case LOADING:
                epgLoading.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Each success restarts a 500 ms countdown, and the spinner hides only if the queue is empty
     * when it ends, so it stays up while channels are still being fetched one after another.
     */
    private void scheduleHideEpgLoading() {
        if (epgLoadTimer != null)
            epgLoadTimer.cancel();
        epgLoadTimer = new CountDownTimer(500, 100) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (pendingEpgChannels.size() == 0)
                    epgLoading.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * All focus changes go through one 200 ms debounce, so moving quickly across cells updates the
     * panel only for the last one.
     */
    private void onEpgItemFocus(ViewPosition indexes, View view, boolean hasFocus) {
        scheduleEpgInfoUpdate(indexes, hasFocus);
    }

    /**
     * Moving from cell A to cell B fires a loss on A and then a gain on B; the gain cancels the
     * loss's timer, so the panel goes straight to B without showing the channel name in between.
     */
    private void scheduleEpgInfoUpdate(ViewPosition indexes, Boolean hasFocus) {
        if (epgInfoTimer != null)
            epgInfoTimer.cancel();
        epgInfoTimer = new CountDownTimer(200, 100) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (hasFocus) {
                    // The listing is read from epgRows when the timer fires, not the one captured
                    // at bind time.
                    EpgListing epgListing = epgRows.get(indexes.getRow()).get(indexes.getColumn()).getEpgListing();
                    epg_title.setText(epgListing.getTitle());
                    epg_disc.setText(epgListing.getDescription());
                    epg_disc.setMovementMethod(new ScrollingMovementMethod());
                    channelName.setVisibility(View.GONE);
                    epgTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    channelName.setVisibility(View.VISIBLE);
                    epgTitleLayout.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    private void onEpgItemClick(EpgListing epgListing, ViewPosition indexes) {
        // Passes the clicked cell's whole row, so the playlist holds every archived programme of
        // that channel.
        playArchiveSequence(epgRows.get(indexes.getRow()),epgListing);
    }



    @Override
    protected void onStart() {
        // The player is built again here after onStop released it, and the saved playlist is
        // prepared again at currentItemIndex.
        super.onStart();

        preparePlayer();
        // ACTION_TIME_TICK arrives once a minute and only to receivers registered in code, so the
        // clock receiver is registered here and unregistered in onStop.
        timeTickReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(timeFormat.format(new Date()));
                }
            }
        };
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

    }


    @Override
    public void onStop() {
        // On API levels above 23 the player is paused and released here; at 23 and below that
        // happens in onPause.
        if (timeTickReceiver != null)
            unregisterReceiver(timeTickReceiver);
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
        }
        releasePlayer();
        super.onStop();

    }



    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the player is released on pause, and onResume builds it again.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also builds the player whenever none exists, such as on the first resume after onStop on
        // newer API levels.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the grid has focus, select and D-pad keys go to the grid; in full screen any other
        // key press shows the player controls before default handling.
        if (guideView.hasFocus()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    return guideView.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return guideView.onKeyDown(keyCode, event);

            }
        }
        if (fullScreen){
            playerView.showController();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nulling the field makes preparePlayer build a fresh player, while mediaSource and
     * currentItemIndex are kept for it.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, the full-screen flags and sticky immersive mode with
        // a hidden navigation bar are applied again.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Plays a live channel as HLS by swapping every ".ts" in the URL for ".m3u8", so ".../123.ts"
     * becomes ".../123.m3u8"; asking again for the URL already loaded, with a live player, opens
     * full screen instead.
     */
    private void playChannelUrl(String url) {
        url = url.replace(".ts", ".m3u8");


        if (url.equals(currentUrl) && player != null) {
            enterFullScreen();
            return;
        }
        currentUrl = url;
        playerView.setVisibility(View.VISIBLE);
        // A new one-item playlist replaces the previous one, which preparePlayer then prepares on
        // the existing player or on a new one.
        mediaSource = new ConcatenatingMediaSource();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(NewGuideActivity.this, Util.getUserAgent(NewGuideActivity.this, "Splayer-tv-1-5"));

        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));

        mediaSource.addMediaSource(hlsMediaSource);
        preparePlayer();

    }

    /**
     * Does nothing if already in full screen or if the player view has no video surface. It saves
     * the grid's focus, hides the guide, moves the player view into the full-screen frame at full
     * size, and gives focus to the video surface with the controller on.
     */
    private void enterFullScreen() {
        if (fullScreen)
            return;
        if (playerView.getVideoSurfaceView()==null)
            return;
        guideView.saveFocus();
        contentLayout.setVisibility(View.GONE);
        main_media_frame.removeView(playerView);
        full_screen.setVisibility(View.VISIBLE);
        full_screen.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreen = true;
        playerView.getVideoSurfaceView().requestFocus();
        playerView.setUseController(true);
        playerView.showController();
    }

    /**
     * Clicking the listing already selected, with a player alive, only opens full screen.
     * Otherwise it rebuilds the playlist from every archived listing in the row and starts at the
     * clicked one.
     */
    private void playArchiveSequence(ArrayList<GuideCell> guideCells, EpgListing _epgListing) {

        if (_epgListing.equals(selectedListing) && player != null) {
            enterFullScreen();
            return;
        }

        selectedListing=_epgListing;

        playerView.setVisibility(View.VISIBLE);
        mediaSource = new ConcatenatingMediaSource();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(NewGuideActivity.this, Util.getUserAgent(NewGuideActivity.this, "Splayer-tv-1-5"));
        String cachedUrl = "";
        SimpleDateFormat archiveFormatter = new SimpleDateFormat("yyyy-MM-dd:HH-mm",new Locale("en"));
        // The start time in archive URLs is formatted in a fixed GMT+02:00 zone, independent of
        // the user's stored zone.
        archiveFormatter.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));

        // Counts the playlist items added so far, which gives the clicked listing's position.
        final int[] cachedIndex = {0};
            for (GuideCell cell : guideCells) {

                if (cell.getEpgListing()!=null) {
                    EpgListing epgListing=cell.getEpgListing();
                    if (epgListing.getHas_archive() == 1) {
                        String timeStamp = archiveFormatter.format(new Date(Long.parseLong(epgListing.getStartTimestamp()) * 1000L));
                        // Length in whole minutes: a programme from 1000 to 4600 seconds gives
                        // 3600 / 60 = 60.
                        Long duration = (Long.parseLong(epgListing.getStopTimestamp()) - Long.parseLong(epgListing.getStartTimestamp())) / 60;
                        // The stream id comes from the row's header cell at index 0.
                        int streamId = guideCells.get(0).getChannel().getStream_id();
                        // Timeshift URL made of the stored base URL, the credentials, the length
                        // in minutes, the formatted start and the stream id.
                        String url = userSession.getUrl() + "/timeshift/" + userSession.getUserName() + "/" + userSession.getPassword() + "/" + duration + "/" + timeStamp + "/" + streamId + ".m3u8";
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a",new Locale("en"));
                        sdf.setTimeZone(TimeZone.getTimeZone(userSession.getTimeZone()));
                        String startTime = sdf.format(Long.parseLong(epgListing.getStartTimestamp()) * 1000L);
                        String EndTime = sdf.format(Long.parseLong(epgListing.getStopTimestamp()) * 1000L);
                        // A multi-slot programme fills consecutive cells with the same listing and
                        // so builds the same URL; comparing with the previous URL adds it to the
                        // playlist once.
                        if (!url.equals(cachedUrl)) {
                            // Each source carries its EpgListing as tag, so the listing travels
                            // with its playlist item and onPositionDiscontinuity can cast it back.
                            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).setTag(epgListing).createMediaSource(Uri.parse(url));

                            mediaSource.addMediaSource(hlsMediaSource);

                        // Records the clicked programme's playlist position and shows its title
                        // before playback starts.
                        if (epgListing.equals(_epgListing)) {

                            currentItemIndex = cachedIndex[0];
                            TextView textView=playerView.findViewById(R.id.title_text);
                            textView.setText(epgListing.getTitle());

                        }
                            cachedIndex[0]++;
                            cachedUrl = url;
                        }
                }

            }
        }
        preparePlayer();

    }

    /**
     * Builds a player when none exists, preferring extension renderers, attaching the view,
     * preparing any playlist, seeking to currentItemIndex, autoplaying with controls hidden,
     * listening for events and filling the view with cropping. An existing player is only prepared
     * again and seeked.
     */
    private void preparePlayer() {
        if (player == null) {

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            player = new SimpleExoPlayer.Builder(this, renderersFactory)
                    .build();
            playerView.setPlayer(player);

            if (mediaSource!=null)player.prepare(mediaSource);
            player.seekTo(currentItemIndex,0);
            player.setPlayWhenReady(true);
            playerView.setUseController(false);
            player.addListener(this);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        }else {
            if (mediaSource!=null) player.prepare(mediaSource);
            player.seekTo(currentItemIndex,0);
        }
    }

    /**
     * The phone layout's arrow buttons move the grid in the same four directions the D-pad keys do
     * on TV layouts.
     */
    private void bindDirectionButtons() {
        View goDown = findViewById(R.id.go_down);

        goDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) {
                    guideView.goDown();
                }
            }
        });
        View goUp = findViewById(R.id.go_up);

        goUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) {
                    guideView.goUp();
                }
            }
        });
        View goRight = findViewById(R.id.go_right);

        goRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) {
                    guideView.gorRight();
                }
            }
        });
        View goLeft = findViewById(R.id.go_left);

        goLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideView != null) {
                    guideView.goLeft();
                }
            }
        });
    }

}
