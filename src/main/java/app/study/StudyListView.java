/*
 * Callbacks a list-style study screen receives: loading, empty and progress states, a
 * question-based list and answer updates, messages, a refresh, word detail and label binding.
 */
package app.study;

import android.widget.TextView;

import question.QuizQuestion;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

public interface StudyListView {
    void showLoading();

    void showEmptyState();

    void showProgress(int count);

    void showWordList(QuizQuestion questions);

    void onQuestionAnswered(QuizQuestion questions);

    void showMessage(String message);

    void refreshList();

    void showWordDetail(Word word);

    void bindWordLabel(TextView label, String name);

}
