package testquiz;

import app.study.StudyListView;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragment;

/**
 * The TEST step of the combined study: a multiple-choice question on the word, asked with the
 * quiz page.
 */
public class TestFragment extends QuizFragment {

    public static QuizFragment newInstance(Word word, StudyListView listener) {
        return QuizFragment.newInstance(word, listener);
    }
}
