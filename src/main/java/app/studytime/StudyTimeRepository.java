/*
 * Backs StudyTimeDataSource by delegating each query to one injected store: records in a time
 * window come from the StudyTimeUseCase, the mastered count from the word repository's count of
 * all words, and the count since a time from the notification repository's unseen-count stream.
 * Preferences and the API service are passed to DataManager and not used here. No query
 * transforms, caches or combines the streams it returns.
 */
package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import app.mvp.DataManager;

import app.notifications.NotificationRepository;

import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StudyTimeRepository extends DataManager implements StudyTimeDataSource {
    private WordRepository wordDao;
    private StudyTimeUseCase studyTimeDao;
    private NotificationRepository statisticsDao;


    @Inject
    StudyTimeRepository(AppPreferences prefsHelper, ApiService apiHelper, WordRepository wordDao, StudyTimeUseCase studyTimeDao, NotificationRepository statisticsDao) {
        super(prefsHelper, apiHelper);
        this.wordDao = wordDao;
        this.studyTimeDao = studyTimeDao;
        this.statisticsDao = statisticsDao;
    }


    @Override
    public Observable<List<StudyTimeRecord>> getStudyTimeRecords(long startTime, long endTime) {
        return studyTimeDao.getRecordsInRange(startTime, endTime);
    }

    @Override
    public Observable<Integer> getMasteredCount() {
        return wordDao.countAllWordsAsync();
    }

    @Override
    public Observable<Integer> getStudyCountSince(long time) {
        return statisticsDao.observeUnseenCount(time);
    }


}
