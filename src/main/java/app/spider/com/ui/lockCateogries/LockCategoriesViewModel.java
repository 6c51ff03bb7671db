/*
 * Reads live, movie and series category rows from the app database, turns each into a
 * LockCategoriesModel tagged with its kind, and writes a changed lock flag back. loadCategories
 * runs on the caller's thread and returns a LiveData that already holds the list. lockCategory and
 * unlockCategory each start one worker thread per call for the write. The three type strings serve
 * as tab tags and as the switch labels in all three methods.
 */
package app.spider.com.ui.lockCateogries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.LockCategoriesModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.remote.SeriesRepository;
import app.spider.com.prefs.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class LockCategoriesViewModel extends ViewModel {
    /**
     * These final fields have constant initializers, which lets them serve as case labels in the
     * string switches below.
     */
    public final String LIVE = "live";
    public final String MOVIES = "movie";
    public final String SERIES = "series";
    /**
     * Replaced by each loadCategories call; earlier callers keep the list they were given.
     */
    ArrayList<LockCategoriesModel> categories;
    private PrefManager prefManager;
    private ZalDB database;

    public LockCategoriesViewModel() {
        prefManager = ZalApp.getPreferences();
        database = ZalApp.getDatabase();

        SeriesRepository.getInstance();
        prefManager.getUserName();
        prefManager.getPassword();
    }

    public void lockCategory(final LockCategoriesModel category, String type) {
        Thread thread;
        // An unknown type returns before any thread is created or started.
        switch (type) {
            case LIVE: {
                // Each call gets a new thread, so rapid toggles of the same category may write in
                // either order.
                thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        // The stored model is rebuilt from only the id, name and parent id carried
                        // by the list item, with the flag set to 1 and the stored order kept.
                        LiveCategoryModel model = new LiveCategoryModel(category.getCategoryId(), category.getCategoryName(), category.getParentId(), 1, database.getAppDao().getLiveCategory(category.getCategoryId()).getOrder());
                        model.setIsLocked(1);
                        database.getAppDao().updateLiveCategories(model);
                    }
                };
                break;
            }
            case MOVIES: {
                thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        // Movie and series models are built from id, name and parent id alone, so
                        // any other column takes whatever the constructor sets.
                        MoviesCategoriesModel model = new MoviesCategoriesModel(category.getCategoryId(), category.getCategoryName(), category.getParentId());
                        model.setIsLocked(1);
                        database.getAppDao().updateMoviesCategories(model);
                    }
                };
                break;
            }
            case SERIES: {
                thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        SeriesCategoriesModel model = new SeriesCategoriesModel(category.getCategoryId(), category.getCategoryName(), category.getParentId());
                        model.setIsLocked(1);
                        database.getAppDao().updateSeriesCategories(model);
                    }
                };
                break;
            }
            default: {
                return;
            }
        }
        thread.start();
    }

    /**
     * Must be called on the main thread, since setValue is used; the activity calls it from view
     * listeners.
     */
    public LiveData<List<LockCategoriesModel>> loadCategories(String type) {
        MutableLiveData<List<LockCategoriesModel>> model = new MutableLiveData<>();
        categories = new ArrayList<>();

        // Example: type "movie" with three stored rows yields three models in row order, each
        // tagged "movie". An unrecognised type yields an empty list.
        switch (type) {
            case LIVE: {
                //live
                List<LiveCategoryModel> liveModel = database.getAppDao().getLiveCategoriesSnapshot();
                categories.clear();
                for (int i = 0; i < liveModel.size(); i++) {
                    // add at index i appends, because the list starts empty and i grows by one
                    // each pass.
                    categories.add(i, new LockCategoriesModel(liveModel.get(i).getCategoryId(),
                            liveModel.get(i).getCategoryName(),
                            liveModel.get(i).getParentId(),
                            liveModel.get(i).getIsLocked(), LIVE));
                }
                break;
            }
            case MOVIES: {
                // Movie rows come from getFavoriteMoviesCategories, unlike the other kinds.
                List<MoviesCategoriesModel> moviesModel = database.getAppDao().getFavoriteMoviesCategories();
                categories.clear();
                for (int i = 0; i < moviesModel.size(); i++) {
                    categories.add(i, new LockCategoriesModel(
                            moviesModel.get(i).getCategoryId(),
                            moviesModel.get(i).getCategoryName(),
                            moviesModel.get(i).getParentId(),
                            moviesModel.get(i).getIsLocked(), MOVIES));
                }
                break;
            }
            case SERIES: {
                List<SeriesCategoriesModel> seriesModel = database.getAppDao().getSeriesCategories();
                categories.clear();
                for (int i = 0; i < seriesModel.size(); i++) {
                    categories.add(i, new LockCategoriesModel(
                            seriesModel.get(i).getCategoryId(),
                            seriesModel.get(i).getCategoryName(),
                            seriesModel.get(i).getParentId(),
                            seriesModel.get(i).getIsLocked(), SERIES));
                }
                break;
            }
        }
        model.setValue(categories);
        return model;
    }

    /**
     * Mirrors lockCategory with flag 0: the live row keeps its stored order, and an unknown type
     * starts no thread.
     */
    public void unlockCategory(LockCategoriesModel category, String type) {
        Thread locThread;
        switch (type) {
            case LIVE: {
                locThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        // The order is read inside the worker so that rewriting the live row keeps
                        // its stored position.
                        LiveCategoryModel model = new LiveCategoryModel(category.getCategoryId(), category.getCategoryName(), category.getParentId(), 0, database.getAppDao().getLiveCategory(category.getCategoryId()).getOrder());
                        model.setIsLocked(0);
                        database.getAppDao().updateLiveCategories(model);
                    }
                };
                break;
            }
            case MOVIES: {
                locThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        MoviesCategoriesModel model = new MoviesCategoriesModel(category.getCategoryId(), category.getCategoryName(), category.getParentId());
                        model.setIsLocked(0);
                        database.getAppDao().updateMoviesCategories(model);
                    }
                };

                break;
            }
            case SERIES: {
                locThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        SeriesCategoriesModel model = new SeriesCategoriesModel(category.getCategoryId(), category.getCategoryName(), category.getParentId());
                        model.setIsLocked(0);
                        database.getAppDao().updateSeriesCategories(model);
                    }
                };

                break;
            }
            default: {
                return;
            }
        }

        // The write happens after this returns, so a reload started right away may still read the
        // old flag.
        locThread.start();
    }
}
