package app.spider.com.ui.vod.search;

import android.content.Context;

import app.spider.com.data.model.movies.MoviesModel;

import java.util.List;

/**
 * Search results over the movies (see AdapterVodSearch).
 */
public class AdapterMoviesSearch extends AdapterVodSearch<MoviesModel> {
    private OnSearchMovieListener listener;

    public AdapterMoviesSearch(List<MoviesModel> moviesList, Context context, OnSearchMovieListener listener) {
        super(moviesList, context);
        this.listener = listener;
    }

    @Override
    String nameOf(MoviesModel item) {
        return item.getName();
    }

    @Override
    String imageOf(MoviesModel item) {
        return item.getStreamIcon();
    }

    @Override
    int favoriteOf(MoviesModel item) {
        return item.getFavorite();
    }

    @Override
    void onItemClick(MoviesModel item) {
        listener.onMovieClick(item);
    }

    @Override
    void onItemFavoriteToggle(MoviesModel item, int position) {
        listener.onMovieFavoriteToggle(item, position);
    }

    /**
     * Positions are indexes into the filtered list. The search screen implements onMovieClick and
     * onMovieFavoriteToggle; the movies screen implements the same two actions as
     * openMovieFromSearch and toggleSearchFavorite, which the defaults forward to.
     */
    public interface OnSearchMovieListener {
        default void onMovieClick(MoviesModel movie) {
            openMovieFromSearch(movie);
        }

        default void onMovieFavoriteToggle(MoviesModel movie, int position) {
            toggleSearchFavorite(movie, position);
        }

        default void openMovieFromSearch(MoviesModel movie) {
        }

        default void toggleSearchFavorite(MoviesModel movie, int position) {
        }
    }
}
