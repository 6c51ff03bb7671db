package app.spider.com.ui.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.favorite.FavoriteItem;

import java.util.List;

/**
 * The favourite categories of one content type ("live", "movies", "series"): set the type on
 * searchQuery, then observe categoriesData.
 */
public class FavoriteViewModel extends ViewModel {

    private final ContentDao dao = ZalApp.getDatabase().getAppDao();

    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final LiveData<List<FavoriteCategory>> categoriesData = Transformations.switchMap(searchQuery, dao::observeFavoriteCategories);

    /** Adds a "Favorites" category for the type on searchQuery. */
    public void createDefaultCategories() {
        addCategory(new FavoriteCategory("Favorites", searchQuery.getValue()));
    }

    public void addCategory(FavoriteCategory category) {
        new Thread(() -> dao.insertFavoriteCategories(category)).start();
    }

    /** The favourite channels, movies or series of one type in one favourite category. */
    public LiveData<List<FavoriteItem>> getFavoriteItems(String type, int categoryId) {
        return dao.observeFavoriteItems(type, categoryId);
    }
}
