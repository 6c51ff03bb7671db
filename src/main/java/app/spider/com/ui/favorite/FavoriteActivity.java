package app.spider.com.ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.favorite.FavoriteItem;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.favorite.favofiteDialog.AdapterCategories;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.movies.MoviesInfoActivity;
import app.spider.com.utils.WrapContentGridLayoutManager;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites of one content type ("live", "movies" or "series", the "type" extra): the
 * user's favourite categories on the left, the items of the focused or clicked category on the
 * right. An item opens like it does from its own screen: a channel in the live player, a movie in
 * its info screen, a series in the series player.
 */
public class FavoriteActivity extends AppCompatActivity implements AdapterCategories.CategoryClickListener,
        AdapterCategories.CategoryFocusListener, AdapterFavoriteItems.OnFavoriteItemListener {

    private String type;
    private FavoriteViewModel viewModel;
    private MoviesViewModel moviesViewModel;
    private AdapterCategories categoriesAdapter;
    private AdapterFavoriteItems itemsAdapter;
    private final List<FavoriteItem> items = new ArrayList<>();
    /** The items of the category on show; replaced (and its observer dropped) on each change. */
    private LiveData<List<FavoriteItem>> itemsData;
    private int shownCategoryId = -1;
    private TextView emptyText;

    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        setContentView(R.layout.activity_favorite);
        type = getIntent().getStringExtra("type");

        TextView title = findViewById(R.id.favorite_title);
        title.setText(getResources().getString(R.string.favourites));
        emptyText = findViewById(R.id.favorite_empty);

        RecyclerView categoriesRv = findViewById(R.id.favorite_categories_rv);
        categoriesRv.setLayoutManager(new LinearLayoutManager(this));
        categoriesAdapter = new AdapterCategories(this, this, this);
        categoriesRv.setAdapter(categoriesAdapter);

        // 3 columns on phones, 4 on TV, as in the movies grid.
        RecyclerView itemsRv = findViewById(R.id.favorite_items_rv);
        itemsRv.setLayoutManager(new WrapContentGridLayoutManager(this, ZalApp.getDeviceType(this) == 0 ? 3 : 4));
        itemsAdapter = new AdapterFavoriteItems(this, items, this);
        itemsRv.setAdapter(itemsAdapter);

        viewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        moviesViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        viewModel.searchQuery.setValue(type);
        viewModel.categoriesData.observe(this, this::onCategoriesLoaded);
    }

    /**
     * With no categories yet the defaults are created, as the favourite-category dialog does. The
     * first category is shown until the user picks another.
     */
    private void onCategoriesLoaded(List<FavoriteCategory> categories) {
        if (categories == null) return;
        if (categories.isEmpty()) {
            viewModel.createDefaultCategories();
        }
        categoriesAdapter.setCategories(new ArrayList<>(categories));
        if (shownCategoryId == -1 && !categories.isEmpty()) {
            showCategory(categories.get(0));
        }
    }

    private void showCategory(FavoriteCategory category) {
        if (category.getCategoryId() == shownCategoryId) return;
        shownCategoryId = category.getCategoryId();
        if (itemsData != null) {
            itemsData.removeObservers(this);
        }
        itemsData = viewModel.getFavoriteItems(type, category.getCategoryId());
        itemsData.observe(this, this::showItems);
    }

    private void showItems(List<FavoriteItem> favoriteItems) {
        items.clear();
        if (favoriteItems != null) {
            items.addAll(favoriteItems);
        }
        itemsAdapter.notifyDataSetChanged();
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategoryClicked(FavoriteCategory category, int position) {
        showCategory(category);
    }

    @Override
    public void onCategoryFocused(FavoriteCategory category, int position) {
        showCategory(category);
    }

    @Override
    public void onFavoriteItemClicked(FavoriteItem item) {
        switch (item.getType()) {
            case "live":
                LiveZalPlayer.launch(this, item.getId());
                break;
            case "movies":
                openMovie(Integer.parseInt(item.getId()));
                break;
            case "series":
                Intent intent = new Intent(this, VodZalPlayer.class);
                intent.putExtra("type", "series");
                intent.putExtra("seriesId", Integer.parseInt(item.getId()));
                intent.putExtra("categoryId", item.getCategoryId());
                intent.putExtra("seriesImg", item.getImg());
                intent.putExtra("seriesName", item.getName());
                intent.putExtra("seriesFavorite", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The favourite row carries no stream address, so the movie is read from the database first
     * (off the main thread) and its info screen opened with the same extras the movies screen
     * sends.
     */
    private void openMovie(int streamId) {
        new Thread() {
            @Override
            public void run() {
                final MoviesModel movie = moviesViewModel.getMovie(streamId);
                if (movie == null) return;
                runOnUiThread(() -> {
                    Intent intent = new Intent(FavoriteActivity.this, MoviesInfoActivity.class);
                    intent.putExtra("name", movie.getName());
                    intent.putExtra("icon", movie.getStreamIcon());
                    intent.putExtra("url", movie.getVodUrl());
                    intent.putExtra("num", String.valueOf(movie.getNum()));
                    intent.putExtra("id", String.valueOf(movie.getStreamId()));
                    startActivity(intent);
                });
            }
        }.start();
    }
}
