/*
 * Holds a token sequence, the raw score for each token, and a running total of the natural logs of
 * those scores. The extending constructor copies the source's lists into a new instance, so the
 * source is left unchanged. compareTo puts higher totals first. equals compares tokens and raw
 * scores exactly and allows the totals to differ by less than 1e-7.
 */
package app.nlp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScoredSequence implements Comparable<ScoredSequence> {

    private static final Double ONE = 1d;

    private final List<String> tokens;
    private final List<Double> scores;
    private double score;

    public ScoredSequence() {
        this.tokens = new ArrayList<>(1);
        this.scores = new ArrayList<>(1);
        this.score = 0;
    }


    // Higher scores sort first
    @Override
    public int compareTo(ScoredSequence other) {
        return Double.compare(other.score, this.score);
    }

    public List<String> getTokens() {
        // Builds a fresh unmodifiable copy on each call, so callers cannot change this sequence.
        // If a null token was added, CollectionUtil throws NullPointerException here.
        return CollectionUtil.toUnmodifiableList(tokens);
    }

    public double getScore() {
        return score;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof ScoredSequence) {
            ScoredSequence that = (ScoredSequence) o;

            return Objects.equals(this.tokens, that.tokens) &&
                    Objects.equals(this.scores, that.scores) &&
                    StrictMath.abs(this.score - that.score) < 0.0000001;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tokens, scores, score);
    }

    @Override
    public String toString() {
        return score + " " + tokens;
    }


    // Extends seq by one token; the total score is the sum of log probabilities
    public ScoredSequence(ScoredSequence seq, String token, double score) {
        this.tokens = new ArrayList<>(seq.tokens.size() + 1);
        this.tokens.addAll(seq.tokens);
        this.tokens.add(token);

        this.scores = new ArrayList<>(seq.scores.size() + 1);
        this.scores.addAll(seq.scores);
        this.scores.add(score);

        // Example: a source total of 0 extended with score 0.5 gives about -0.693. A score of 0
        // makes the total negative infinity.
        this.score = seq.score + StrictMath.log(score);
    }
}
