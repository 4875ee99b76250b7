/*
 * Runs StudyQueue's static functions on three steps, study, quiz and write, without Android. The
 * head of a queue is the current step. A passed step moves to the end of the queue, and a failed
 * step goes behind the steps not yet passed but ahead of those already passed.
 */
package queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valvidor.vocabbuilder.ui.study_combined.StudyItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The order in which the combined study asks its steps. */
public class StudyQueueTest {

    private final StudyItem study = new StudyItem(StudyItem.ItemType.STUDY);
    private final StudyItem quiz = new StudyItem(StudyItem.ItemType.QUIZ);
    private final StudyItem write = new StudyItem(StudyItem.ItemType.WRITE);
    private final List<StudyItem> items = Arrays.asList(study, quiz, write);

    @Test
    public void aPassedStepMakesWayForTheNextOne() {
        List<StudyItem> queue = StudyQueue.afterCorrect(items, study);

        assertSame(quiz, StudyQueue.current(queue));
        assertEquals(Arrays.asList(quiz, write, study), queue);
    }

    @Test
    public void aFailedStepComesBackAfterTheStepsNotYetPassed() {
        List<StudyItem> queue = StudyQueue.afterCorrect(items, study);
        // From [quiz, write, study], quiz fails and lands after write but still ahead of the
        // passed study, giving [write, quiz, study].
        queue = StudyQueue.afterWrong(queue, quiz);

        assertSame(write, StudyQueue.current(queue));
        assertEquals(Arrays.asList(write, quiz, study), queue);
    }

    @Test
    public void whenEverythingIsPassedTheSessionGoesOverThePassedStepsAgain() {
        List<StudyItem> queue = StudyQueue.afterCorrect(items, study);
        queue = StudyQueue.afterCorrect(queue, quiz);
        // After all three pass in turn, the queue is back to [study, quiz, write], so study comes
        // up again.
        queue = StudyQueue.afterCorrect(queue, write);

        assertSame(study, StudyQueue.current(queue));
    }
}
