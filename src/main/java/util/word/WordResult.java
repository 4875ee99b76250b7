package util.word;

/**
 * What WordConjugator.lookup found: the sentence and target word it was given, the form of the
 * word matched in the sentence, and the tense of that form.
 */
public class WordResult {

    private String sentence;
    private String word;
    private String matchedWord;
    private boolean matched;
    private WordConjugator.Tense tense = WordConjugator.Tense.UNKNOWN;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMatchedWord() {
        return matchedWord;
    }

    public void setMatchedWord(String matchedWord) {
        this.matchedWord = matchedWord;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public WordConjugator.Tense getTense() {
        return tense;
    }

    public void setTense(WordConjugator.Tense tense) {
        this.tense = tense;
    }

    /**
     * The text to highlight in the sentence: the matched form, or the target word when the
     * sentence does not contain it.
     */
    public String getResult() {
        return matched ? matchedWord : word;
    }

    /**
     * A test question can be built only when the word was found in the sentence.
     */
    public boolean isAnswered() {
        return matched;
    }

    /**
     * The text blanked out of the sentence in a test question.
     */
    public String getAnswer() {
        return matchedWord;
    }
}
