/*
 * Holds one quiz question: a prompt, an optional sentence and five answer options labelled A to E,
 * exposed through getters.
 */
package app.quiz2;

import com.valvidor.vocabbuilder.ui.weekly_quiz.object.WOption;

public class WeeklyQuizQuestion {
    private String prompt;
    /**
     * Not set by the constructor, so it stays null until setSentence is called.
     */
    private String sentence;
    private WOption optionA;
    private WOption optionB;
    private WOption optionC;
    private WOption optionD;
    private WOption optionE;

    /**
     * Options are stored as given, including nulls, in positions A to E; the sentence is left
     * unset.
     */
    public WeeklyQuizQuestion(String prompt, WOption optionA, WOption optionB, WOption optionC,
                              WOption optionD, WOption optionE) {
        this.prompt = prompt;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
    }

    public String getPrompt() {
        return prompt;
    }

    public WOption getOptionA() {
        return optionA;
    }

    public WOption getOptionB() {
        return optionB;
    }

    public WOption getOptionC() {
        return optionC;
    }

    public WOption getOptionD() {
        return optionD;
    }

    public WOption getOptionE() {
        return optionE;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
