/*
 * Data layer for the mastery screen: it hands preferences and the network service to DataManager
 * and answers the count query by delegating to the word repository's countAllWordsAsync.
 */
package app.mastery;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MasteryRepository extends DataManager implements MasteryDataSource
{
	private WordRepository wordDao;

	@Inject
	MasteryRepository(AppPreferences prefs,
					  ApiService apiService,
					  WordRepository wordDao)
	{
		super(prefs, apiService);
		this.wordDao = wordDao;
	}

	@Override
	public Observable<Integer> getMasteredWordCount()
	{
		return wordDao.countAllWordsAsync();
	}
}
