/*
 * Shows the programme guide for one channel passed in the launching intent: its logo and name at
 * the top and its EPG listings below. onCreate binds the views, loads the logo with Glide,
 * observes the FilterViewModel's EPG resource and asks it to load the channel's stream id. A
 * successful load keeps only the listings that started within the last two days. It then builds an
 * AdapterEPG focused on the first programme that started less than two hours ago and scrolls to
 * it. Focusing a listing shows its start date in the date view.
 */
package app.spider.com.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.guide.EpgListing;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.ui.FilterViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GuideActivity extends AppCompatActivity implements AdapterEPG.EpgFocusListener {
    @BindView(R.id.channelLogo)
    ImageView channelLogo;
    @BindView(R.id.channelName)
    TextView channelName;
    @BindView(R.id.epg_rv)
    RecyclerView epg_rv;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.date)
    TextView date_tv;
    private FilterViewModel viewModel;
    private PrefManager appSession;
    ChannelModel channel;

    private void hideLoading() {
        epgLoading.setVisibility(View.GONE);
    }

    @Override
    public void onEpgItemFocused(EpgListing listing, int position) {
        // The date comes from the listing's start text, not its timestamp. Text that does not
        // parse as "yyyy-MM-dd hh:mm:ss" returns early and leaves the date view unchanged.
        String startTime = listing.getStart();
        Date startdate = null;
        SimpleDateFormat formatterfrom = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",new Locale("en"));
        try {
            startdate = formatterfrom.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a",new Locale("en"));

        String time = TIME_FORMAT.format(startdate);

        // "dd MMMM yyyy" gives a two-digit day, the full English month name and a four-digit year,
        // for example 05 March followed by the year.
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy",new Locale("en"));
        DATE_FORMAT.format(startdate);
        date_tv.setText(DATE_FORMAT.format(startdate));
        date_tv.setVisibility(View.VISIBLE);
    }

    private void showEpgListings(Epg epg) {

        ArrayList<EpgListing> listingsList = new ArrayList<>();

        // keep only listings that started within the last two days
        for (EpgListing listing : epg.getEpgListings()) {

            long yourmilliseconds = Long.parseLong(listing.getStartTimestamp());
            Date resultdate = new Date(yourmilliseconds * 1000);

            // 172800000 ms is 48 hours (2 × 24 × 3600 × 1000). A listing is kept when its start is
            // later than now minus that, so future listings are kept too.
            if (System.currentTimeMillis() - 172800000 < resultdate.getTime()) {
            listingsList.add(listing);
            }

        }

        // The trimmed list replaces the Epg's own listings, so the Epg passed in is changed as
        // well.
        epg.setEpgListings(listingsList);

        // jump to the first listing that started less than two hours ago
        int jumpPosition = -1;
        for (EpgListing listing : listingsList) {

            long yourmilliseconds = Long.parseLong(listing.getStartTimestamp());
            Date resultdate = new Date(yourmilliseconds * 1000);

            // 7200000 ms is 2 hours. The listings are checked in list order and the first match
            // wins. If none matches, jumpPosition stays -1.
            if (System.currentTimeMillis() - 7200000 < resultdate.getTime()) {
                jumpPosition = listingsList.indexOf(listing);
                break;
            }

        }

        // jumpPosition is passed as the selected row, so binding that row requests focus.
        AdapterEPG adapterEpg = new AdapterEPG(GuideActivity.this, listingsList, jumpPosition, this, jumpPosition);
        epg_rv.setAdapter(adapterEpg);
        // Scrolling brings the chosen row into view so it gets bound and can take focus.
        epg_rv.getLayoutManager().scrollToPosition(jumpPosition);
        Log.e("EpgGuide", String.valueOf(jumpPosition));


    }

    /**
     * The channel goes in as a parcelable extra under "channel", and onCreate reads it back under
     * the same key with getParcelableExtra.
     */
    public static void start(Context context, ChannelModel channel) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    public void onEpgStateChanged(Resource<Epg> resource) {
        // A SUCCESS with null data leaves the spinner showing, since hideLoading runs only when
        // data is present.
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null) {
                    hideLoading();
                    showEpgListings(resource.data);
                }
                break;
            case LOADING:
                epgLoading.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                hideLoading();
                FancyToast.makeText(this, "Error happened", 1, 3).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        appSession = ZalApp.getPreferences();
        appSession.getUserName();
        appSession.getPassword();
        if (getIntent() != null) {
            // If the extra is absent, channel is null and the calls below throw.
            channel = getIntent().getParcelableExtra("channel");

            // fitCenter scales the logo to fit its view and the default icon shows while it loads.
            // DiskCacheStrategy.ALL caches both the source and the resized image on disk, and the
            // request gets high priority.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(this)
                    .load(channel.getStreamIcon())
                    .apply(options)
                    .into(channelLogo);
            channelName.setText(channel.getName());
            // The observer is registered before loadEpg, so the states that load posts reach
            // onEpgStateChanged. It is tied to this activity's lifecycle.
            viewModel.getEpgLiveData().observe(this, this::onEpgStateChanged);
            // The EPG is requested by the channel's stream id, passed as a string.
            viewModel.loadEpg(String.valueOf(channel.getStreamId()));
        }

    }


}
