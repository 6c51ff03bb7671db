/*
 * Shows one type's latest additions and opens them when clicked. The page type travels in the
 * fragment arguments, and onViewCreated hands it to a LastUpdateViewModel scoped to this fragment
 * through typeSelector. Each list that lastUpdates emits is copied into the items list that the
 * adapter also holds, and the adapter is then told to redraw. Clicks come back from the adapter
 * through OnItemActionListener and are routed by the item's type string.
 */
package app.spider.com.ui.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.lastUpdate.AdapterLastUpdate;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.vod.VodZalPlayer;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of NewChoose: the latest additions of one type (0 movies, 1 series, 2 live, any other
 * value all types) as a row of cards. Clicking a card plays it, or opens the series.
 */
public class LastUpdatesFragment extends Fragment implements AdapterLastUpdate.OnItemActionListener {

    /**
     * Shared with the adapter by reference: showUpdates refills this very list, so the adapter
     * must not be given a copy of it.
     */
    private final List<lastUpdateModel> items = new ArrayList<>();
    private AdapterLastUpdate adapter;
    private TextView emptyText;

    /** Needed by the fragment manager to recreate the page; the type comes back from the arguments. */
    public LastUpdatesFragment() {
    }

    /**
     * The type goes into the arguments, not a field, so a page that the fragment manager recreates
     * through the no-argument constructor gets the same type back.
     */
    public LastUpdatesFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_updates, container, false);
        RecyclerView updatesRv = view.findViewById(R.id.last_updates_rv);
        emptyText = view.findViewById(R.id.last_updates_empty);
        adapter = new AdapterLastUpdate(requireContext(), items, this);
        updatesRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LastUpdateViewModel viewModel = ViewModelProviders.of(this).get(LastUpdateViewModel.class);
        // The observer follows the view's lifecycle and is added before the type is set, so the
        // list for that type reaches showUpdates; a missing type reads as -1.
        viewModel.lastUpdates.observe(getViewLifecycleOwner(), this::showUpdates);
        viewModel.typeSelector.setValue(requireArguments().getInt("type", -1));
    }

    private void showUpdates(List<lastUpdateModel> updates) {
        items.clear();
        items.addAll(updates);
        adapter.notifyDataSetChanged();
        // The empty message shows only when the list for this type has no entries.
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(lastUpdateModel item) {
        // Series ids and containers are numeric; movies play their url; live opens its channel.
        switch (String.valueOf(item.getType())) {
            // Series cards open the series player at the episode given by the item's container
            // field.
            case "series":
                Intent intent = new Intent(requireActivity(), VodZalPlayer.class);
                intent.putExtra("type", "series");
                intent.putExtra("seriesId", Integer.valueOf(item.getId()));
                intent.putExtra("categoryId", item.getCategory());
                intent.putExtra("seriesImg", item.getImg());
                intent.putExtra("episodeId", Integer.parseInt(item.getContainer()));
                startActivity(intent);
                break;
            case "movie":
                PlayerExo.startWithTitle(requireActivity(), item.getUrl(), item.getName());
                break;
            case "live":
                LiveZalPlayer.launch(requireActivity(), item.getId());
                break;
            // Any other type does nothing.
            default:
                break;
        }
    }

    /**
     * Required by the listener interface; focus moves have no effect on this page.
     */
    @Override
    public void onItemFocusChanged(lastUpdateModel item, Boolean hasFocus, int itemPosition) {
    }
}
