/*
 * Groups a list of weekly quiz questions with a title and a separately stored count.
 */
package app.quiz2;

import java.util.List;

public class WeeklyQuizSection {

    private String title;

    public WeeklyQuizSection(List<WeeklyQuizQuestion> questions) {
        this.questions = questions;
    }

    public int getCount() {
        return count;
    }

    /**
     * Defaults to 0 and changes only through setCount; it is not derived from the question list
     * size.
     */
    private int count;

    List<WeeklyQuizQuestion> questions;

    public List<WeeklyQuizQuestion> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
