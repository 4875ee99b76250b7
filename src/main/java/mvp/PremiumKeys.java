package mvp;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.ui.weekly_quiz.object.WOption;

import app.mvp.DataManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Data side of the weekly quiz: the words of the unit being studied, the option views built from
 * them, and the answers and progress kept in the preferences.
 */
public class PremiumKeys extends DataManager {

    private final WordRepository wordRepository;
    private final Context context;

    @Inject
    public PremiumKeys(AppPreferences preferences, ApiService apiService,
                       WordRepository wordRepository, Context context) {
        super(preferences, apiService);
        this.wordRepository = wordRepository;
        this.context = context;
    }

    /**
     * The words of the unit the user is studying.
     */
    public Observable<List<Word>> getQuizWords() {
        return wordRepository.getSessionWordsAsync(getPrefsHelper().getStudySession());
    }

    public WOption createOption(String text, String label) {
        return new WOption(context, text, label);
    }

    public String getAnswer(String key) {
        return getPrefsHelper().getString(key, null);
    }

    public void saveAnswer(String key, String answer) {
        getPrefsHelper().putString(key, answer);
    }

    public int getProgress(String key) {
        return getPrefsHelper().getCachedCount(key);
    }

    public void saveProgress(String key, int count) {
        getPrefsHelper().putInt(key, count);
    }
}
