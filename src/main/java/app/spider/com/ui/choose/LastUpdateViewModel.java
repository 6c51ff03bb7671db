/*
 * Keeps a list of last updates that follows a chosen content type. Each Integer posted to
 * typeSelector makes switchMap call the repository for that type. lastUpdates then switches to the
 * LiveData the repository returns and drops the previous one.
 */
package app.spider.com.ui.choose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.spider.com.remote.AppRepository;
import app.spider.com.data.model.lastUpdateModel;

import java.util.List;

public class LastUpdateViewModel extends ViewModel {


    private AppRepository repository;
    LiveData<List<lastUpdateModel>> lastUpdates;
    MutableLiveData<Integer> typeSelector;

    public LastUpdateViewModel() {
        repository = AppRepository.getInstance();
        typeSelector = new MutableLiveData<>();
        // switchMap runs fetchLastUpdates only once typeSelector holds a value and lastUpdates has
        // an active observer, so nothing loads before a type is set.
        lastUpdates = Transformations.switchMap(typeSelector, this::fetchLastUpdates);

    }

    private LiveData<List<lastUpdateModel>> fetchLastUpdates(Integer contentType) {
        return repository.getLastUpdates(contentType);
    }


}
