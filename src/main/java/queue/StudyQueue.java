package queue;

import com.valvidor.vocabbuilder.ui.study_combined.StudyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Order of the combined study's steps. The head of the list is the step on screen; a passed step
 * goes to the back marked correct, and a failed one comes back after the steps not yet passed, so
 * passed steps are repeated only when wrong answers have lengthened the session.
 */
public final class StudyQueue {

    private StudyQueue() {
    }

    public static StudyItem current(List<StudyItem> items) {
        return items.get(0);
    }

    public static List<StudyItem> afterCorrect(List<StudyItem> items, StudyItem item) {
        List<StudyItem> queue = new ArrayList<>(items);
        queue.remove(item);
        item.setCorrect(true);
        queue.add(item);
        return queue;
    }

    public static List<StudyItem> afterWrong(List<StudyItem> items, StudyItem item) {
        List<StudyItem> queue = new ArrayList<>(items);
        queue.remove(item);
        int position = 0;
        while (position < queue.size() && !queue.get(position).isCorrect()) {
            position++;
        }
        item.setCorrect(false);
        queue.add(position, item);
        return queue;
    }
}
