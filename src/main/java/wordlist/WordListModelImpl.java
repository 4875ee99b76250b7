/*
 * Word-list data layer that hands preferences and the API service to DataManager. Each
 * WordListModel call is forwarded to NotificationRepository: observeActive for getAllWords, and
 * observeDelete and observeUpdate for the other two.
 */
package wordlist;

import app.mvp.DataManager;

import app.notifications.NotificationEntity;
import app.notifications.NotificationRepository;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class WordListModelImpl extends DataManager implements WordListModel {

    private NotificationRepository wordRepository;

    @Inject
    WordListModelImpl(AppPreferences preferences, ApiService apiService, NotificationRepository wordRepository) {
        super(preferences, apiService);
        this.wordRepository = wordRepository;
    }

    @Override
    public Observable<Integer> deleteWord(NotificationEntity wordModel) {
        return wordRepository.observeDelete(wordModel);
    }

    @Override
    public Observable<List<NotificationEntity>> getAllWords() {
        // Returns observeActive's stream as is; the presenter shows every list it emits.
        return wordRepository.observeActive();
    }

    @Override
    public Observable<Integer> updateWord(NotificationEntity word) {
        return wordRepository.observeUpdate(word);
    }
}
