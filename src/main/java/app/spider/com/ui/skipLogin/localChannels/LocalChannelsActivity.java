/*
 * Lists the channels stored through FilterViewModel and starts playback of the one the user picks.
 * The activity keeps one ArrayList that the adapter also reads. Each value emitted by the view
 * model's LiveData replaces its contents and switches between the list and an empty-data text. A
 * row click comes back through OnChannelClickListener and opens the player with that channel's
 * address.
 */
package app.spider.com.ui.skipLogin.localChannels;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.exo.PlayerExo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelsActivity extends AppCompatActivity implements AdapterLocalChannels.OnChannelClickListener {
    @BindView(R.id.local_channels_rv)
    RecyclerView channelsRv;
    @BindView(R.id.empty_data)
    TextView emptyData;
    private FilterViewModel viewModel;
    /**
     * Shared with the adapter, so it must stay an ArrayList for the cast in setupRecycler to work.
     */
    private List<LocalChannelModel> channels = new ArrayList<>();
    private AdapterLocalChannels adapter;

    /**
     * Replacing the contents in place keeps the adapter pointing at the same list.
     */
    private void showChannels(List<LocalChannelModel> categories) {
        this.channels.clear();
        this.channels.addAll(categories);
        if (this.channels.size() > 0) {
            // Rows arriving after an empty result bring the list back in place of the empty text.
            channelsRv.setVisibility(View.VISIBLE);
            emptyData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            channelsRv.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecycler() {
        adapter = new AdapterLocalChannels(this, (ArrayList<LocalChannelModel>) channels, this);
        channelsRv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_list_tv);
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        // Every known device type ends up on the same layout, and only type 0 also frees the
        // orientation.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                setContentView(R.layout.activity_videos_list_tv);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_videos_list_tv);
                break;
        }
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        // LiveData delivers values only to a started observer, so the adapter created just below
        // already exists when showChannels first runs.
        viewModel.getLocalChannels().observe(this, this::showChannels);
        setupRecycler();
    }

    @Override
    public void onChannelClick(LocalChannelModel model) {
        // The channel's stored address goes straight to the player.
        PlayerExo.startWithUrl(this, model.getChannelUrl(), Boolean.TRUE);
    }
}
