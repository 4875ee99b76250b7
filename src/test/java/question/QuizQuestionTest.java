/*
 * Builds a question with answer "elma" and the options "Elma" and "Armut". It checks four things
 * in order: no verdict before any pick, options disabled once answered, a wrong pick not counted
 * as correct, and a recorded pick of "Elma" counted as correct despite the letter-case difference
 * from the answer.
 */
package question;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionTest {

    @Test
    public void verdictComesFromThePickedOptionIgnoringCase() {
        Context context = RuntimeEnvironment.getApplication();
        QuizOption right = new QuizOption(context, "Elma", "A.");
        QuizOption wrong = new QuizOption(context, "Armut", "B.");
        QuizQuestion question = new QuizQuestion();
        question.setOptions(Arrays.asList(right, wrong));
        question.setQuestion("apple");
        question.setAnswer("elma");

        // Nothing has been picked yet, so the question cannot count as correct.
        assertFalse(question.isAnswerCorrect());
        question.markAnswered();
        assertFalse(right.isEnabled());
        question.setSelectedOption(wrong);
        assertFalse(question.isAnsweredCorrectly());
        // Recording the right option replaces the wrong selection made above.
        question.recordAnswer(right);
        assertTrue(question.isCorrect());
        assertTrue(question.isAnsweredCorrectly());
    }
}
