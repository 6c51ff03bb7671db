/*
 * Adapts series to the shared search adapter: names and covers come from the series model, and
 * clicks and long clicks go to the listener given to the constructor. Screens can implement
 * OnSearchSeriesListener directly, or SearchActionListener, whose defaults route the two actions
 * to its own methods.
 */
package app.spider.com.ui.vod.search;

import android.content.Context;

import app.spider.com.data.model.series.SeriesModel;

import java.util.List;

/**
 * Search results over the series (see AdapterVodSearch).
 */
public class AdapterSeriesSearch extends AdapterVodSearch<SeriesModel> {
    /**
     * Called on each click and long click without a null check, so the constructor needs a
     * non-null listener.
     */
    private OnSearchSeriesListener listener;

    public AdapterSeriesSearch(List<SeriesModel> seriesList, Context context, OnSearchSeriesListener listener) {
        super(seriesList, context);
        this.listener = listener;
    }

    @Override
    String nameOf(SeriesModel item) {
        return item.getName();
    }

    @Override
    String imageOf(SeriesModel item) {
        // Series use their cover image where movies use the stream icon.
        return item.getCover();
    }

    @Override
    int favoriteOf(SeriesModel item) {
        // A value of 1 shows the favourite star; any other value hides it.
        return item.getFavorite();
    }

    @Override
    void onItemClick(SeriesModel item) {
        listener.onSeriesClick(item);
    }

    @Override
    void onItemFavoriteToggle(SeriesModel item, int position) {
        listener.onSeriesFavoriteToggle(item, position);
    }

    /**
     * Positions are indexes into the filtered list. The search screen implements these two.
     */
    public interface OnSearchSeriesListener {
        void onSeriesClick(SeriesModel series);

        void onSeriesFavoriteToggle(SeriesModel series, int position);
    }

    /**
     * The series screen names the same two actions onSearchSeriesPlay and onSearchFavoriteToggled.
     */
    public interface SearchActionListener extends OnSearchSeriesListener {
        void onSearchSeriesPlay(SeriesModel series);

        void onSearchFavoriteToggled(SeriesModel series, int position);

        @Override
        default void onSeriesClick(SeriesModel series) {
            onSearchSeriesPlay(series);
        }

        @Override
        default void onSeriesFavoriteToggle(SeriesModel series, int position) {
            onSearchFavoriteToggled(series, position);
        }
    }
}
