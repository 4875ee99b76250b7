package app.alarm;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers for words, sentences and names. A null text counts as "".
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String nonNull(String text) {
        return orEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Trimmed, with runs of whitespace made one space: " a  b " gives "a b".
     */
    public static String clean(String text) {
        return orEmpty(text).trim().replaceAll("\\s+", " ");
    }

    public static String toDisplayText(String text) {
        return clean(text);
    }

    /**
     * Without HTML tags, then cleaned: "<b>take</b>  off" gives "take off".
     */
    public static String cleanSentence(String text) {
        return clean(orEmpty(text).replaceAll("<[^>]*>", ""));
    }

    public static String normalize(String text) {
        return clean(text).toLowerCase(Locale.getDefault());
    }

    public static String normalizeText(String text) {
        return normalize(text);
    }

    public static String capitalize(String text) {
        String s = clean(text);
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
    }

    public static String decapitalize(String text) {
        String s = clean(text);
        return s.isEmpty() ? s : s.substring(0, 1).toLowerCase(Locale.getDefault()) + s.substring(1);
    }

    public static String formatName(String name) {
        return capitalize(name);
    }

    public static String formatMessage(String message) {
        return decapitalize(message);
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Lower case, every run of other than letters and digits made "_": "Take Off!" gives
     * "take_off_".
     */
    public static String toFileName(String text) {
        return clean(text).toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{Nd}]+", "_");
    }

    public static List<String> toStringList(List<String> items) {
        List<String> result = new ArrayList<>();
        for (String item : items) {
            result.add(clean(item));
        }
        return result;
    }

    /**
     * Bolds each whole-word, case-insensitive match of form in the sentence.
     */
    public static String highlight(String sentence, String form) {
        if (!isNotEmpty(form)) return orEmpty(sentence);
        return orEmpty(sentence).replaceAll("(?i)\\b" + Pattern.quote(form.trim()) + "\\b", "<b>$0</b>");
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    public static void setTextOrHide(String text, TextView view) {
        if (isNotEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindText(String text, TextView view) {
        setTextOrHide(text, view);
    }
}
