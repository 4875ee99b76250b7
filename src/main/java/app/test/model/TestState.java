/*
 * Holds one test question: word, question text, correct answer, options, the chosen option and an
 * answered flag. selectOption stores the choice and evaluates at once: options whose raw text
 * equals the correct answer ignoring case are shown correct, then the chosen one is shown correct
 * or wrong by isCorrect. setOptions and setCorrectAnswer must come before selectOption, since
 * evaluate reads both.
 */
package app.test.model;

import app.alarm.ListUtils;
import timber.log.Timber;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import java.util.List;

public class TestState {
    private Word word;
    private String question,
            correctAnswer;
    private TestOption selectedOption;
    private List<TestOption> options;
    private boolean answered;
    private String givenAnswer;

    private void evaluate() {
        for (TestOption o : getOptions()) {
            if (o.getText().equalsIgnoreCase(getCorrectAnswer())) {
                o.showCorrect();
            }
        }

        // Unlike the loop above, isCorrect compares normalized text, so the mark on the chosen
        // option depends on ListUtils.normalize.
        if (isCorrect()) {
            getSelectedOption().showCorrect();
        } else {
            getSelectedOption().showWrong();
        }

    }

    /**
     * selectOption does not call this, so locking the options after an answer is left to the
     * caller.
     */
    public void disableOptions() {
        for (TestOption o : getOptions()) {
            o.setOptionClickable(false);
        }
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public java.util.List<TestOption> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public TestOption getSelectedOption() {
        return selectedOption;
    }

    public String getSelectedText() {
        return getSelectedOption().getText();
    }

    public Word getWord() {
        return word;
    }

    /**
     * Reads selectedOption directly, so calling this before any selection throws
     * NullPointerException; both normalized strings are logged at debug level.
     */
    public boolean isCorrect() {
        // Normalizing both sides first lets answers that differ only in ways normalize removes
        // still count as equal.
        String selectedOptionText = ListUtils.normalize(selectedOption.getText());
        String correctAnswerText = ListUtils.normalize(getCorrectAnswer());
        Timber.d(selectedOptionText);
        Timber.d(correctAnswerText);

        return selectedOptionText.equalsIgnoreCase(correctAnswerText);
    }

    public boolean isAnswered() {
        return answered;
    }

    public void selectOption(TestOption selectedOption) {
        this.selectedOption = selectedOption;
        evaluate();
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setOptions(List<TestOption> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

}
