package question;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import java.util.List;

/**
 * One multiple-choice question: the question text, the expected answer, the option views and the
 * option the user picked.
 */
public class QuizQuestion {
    private String question;
    private String answer;
    private List<QuizOption> options;
    private Word word;
    private QuizOption selectedOption;
    private boolean answered;

    public String getQuestion() {
        return question;
    }

    public String getQuestionText() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<QuizOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuizOption> options) {
        this.options = options;
    }

    public Word getWord() {
        return word;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    /**
     * Marks the question answered and stops further taps on its options.
     */
    public void markAnswered() {
        answered = true;
        for (QuizOption option : options) {
            option.setOptionClickable(false);
        }
    }

    public void lockOptions() {
        markAnswered();
    }

    public QuizOption getSelectedOption() {
        return selectedOption;
    }

    /**
     * Stores the pick and shows the verdict: the option holding the answer turns correct, a wrong
     * pick turns wrong.
     */
    public void setSelectedOption(QuizOption selectedOption) {
        this.selectedOption = selectedOption;
        for (QuizOption option : options) {
            if (option.getText().equalsIgnoreCase(answer)) option.showCorrect();
        }
        if (!isAnswerCorrect()) selectedOption.showWrong();
    }

    public void recordAnswer(QuizOption selectedOption) {
        setSelectedOption(selectedOption);
    }

    /**
     * True when the picked option's text is the answer, ignoring case; false before a pick.
     */
    public boolean isAnswerCorrect() {
        return selectedOption != null && selectedOption.getText().equalsIgnoreCase(answer);
    }

    public boolean isCorrect() {
        return isAnswerCorrect();
    }

    public boolean isAnsweredCorrectly() {
        return answered && isAnswerCorrect();
    }
}
