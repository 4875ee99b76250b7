/*
 * Finds a target word or phrase of up to three words inside a sentence in an inflected form, and
 * can rebuild another phrase in that form. lookup stores its inputs in the result field.
 * matchPatterns builds case-insensitive patterns from the target's first word in past,
 * doubled-past, -ing, third-person and bare forms, joined with the following target words.
 * findMatch records the first hit and its tense, and conjugate then applies that tense to a
 * phrase's first word.
 */
package util.word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class WordConjugator {


    /**
     * determineTense returns every value except PERFECT; conjugate has no PERFECT case, so PERFECT
     * takes its default branch.
     */
    public enum Tense {
        PRESENT,
        CONTINIOUS,
        PERFECT,
        PAST,
        PAST_DOUBLE_CHAR,
        YALIN,
        UNKNOWN
    }

    private static String TAG = "#WordUtil: ";
    /**
     * Only lowercase letters appear, so uppercase input counts as neither consonant nor vowel. The
     * consonant table includes 'y' but not 'w'.
     */
    private Character[] consonants = {'b', 'c', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'p', 'q', 'r', 's', 't', 'v', 'x', 'y', 'z'};
    private Character[] vowels = {'a', 'e', 'i', 'o', 'u'};
    /**
     * Set by lookup, then read and written by matchPatterns and findMatch instead of being passed
     * as a parameter, so they rely on lookup running first. conjugate uses its own argument
     * instead.
     */
    private WordResult result;


    private String capitalize(String in) {
        if (in == null || in.length() == 0) return in;

        return Character.toUpperCase(in.charAt(0)) + in.substring(1);
    }

    /**
     * Spelling rules apply in order: 'ie' becomes 'ying' ('lie' to 'lying'), 'ee' is kept
     * ('seeing'), and any other final 'e' is dropped except in 'be' ('making'). A
     * consonant-vowel-consonant ending doubles its last letter. Inputs under two characters give
     * an empty string.
     */
    private String toIngForm(String in) {
        if (in.length() < 2) return "";

        // If it ends with 'e', drop the last character and add 'ing'
        if (in.charAt(in.length() - 1) == 'e') {

            // If it ends with 'ie', drop 'ie' and add 'ying'
            if (in.charAt(in.length() - 2) == 'i' && in.charAt(in.length() - 1) == 'e') {
                return dropLast(in, 2) + "ying";
            }

            // If it ends with 'ee', simply add 'ing'
            if (in.charAt(in.length() - 2) == 'e' && in.charAt(in.length() - 1) == 'e') return in + "ing";

            // "be" keeps its 'e'.
            if (!in.equals("be")) in = dropLast(in, 1);

            return in + "ing";
        }

        // If three characters that end in CVC, except words ending in w, x, or y, double the last character.
        if (this.endsWithConsonant(in, 3) && !this.endsWithConsonant(in, 2) && this.endsWithConsonant(in, 1)) {
            if (Arrays.asList('w', 'x', 'y').contains(in.charAt(in.length() - 1))) return in + "ing";

            // Words of two or more syllables only double the final consonant when the stress is on
            // the last syllable; a small list of known words is used to guess this.
            if (countSyllables(in) >= 2) {

                // Known words with stress on the last syllable.
                if (Arrays.asList("admit", "prefer", "begin", "commit", "refer", "defer").contains(in))
                    return in + in.charAt(in.length() - 1) + "ing";

                // Other words of two or more syllables
                else return in + "ing";
            }

            // Everything else
            else return in + in.charAt(in.length() - 1) + "ing";
        } else if (this.endsWithConsonant(in, 3) && !this.endsWithConsonant(in, 2) && in.charAt(in.length() - 1) == 'l')
            return in + in.charAt(in.length() - 1) + "ing";

            // Everything else
        else return in + "ing";
    }

    /**
     * A final 'e' gets 'd' ('liked'), consonant plus 'y' becomes 'ied' ('cried'), and anything
     * else gets 'ed' ('played'). Inputs under two characters give an empty string.
     */
    private String toPastForm(String in) {
        if (in.length() < 2) return "";

        if (in.charAt(in.length() - 1) == 'e') return in + "d";

        else if ((Arrays.asList(consonants).contains(in.charAt(in.length() - 2)) && in.charAt(in.length() - 1) == 'y')) {
            return in.substring(0, in.length() - 1) + "ied";
        }

        return in + "ed";

    }

    /**
     * Works like toPastForm, except that a word longer than two characters ending in non-vowel,
     * vowel, then a consonant other than 'w' or 'y' doubles its last letter: 'stop' gives
     * 'stopped'.
     */
    private String toPastDoubledForm(String in) {
        if (in.length() < 2) return "";

        if (in.charAt(in.length() - 1) == 'e') return in + "d";

        else if ((Arrays.asList(consonants).contains(in.charAt(in.length() - 2)) && in.charAt(in.length() - 1) == 'y')) {
            return in.substring(0, in.length() - 1) + "ied";
        }

        return (in.length() > 2
                && !Arrays.asList(vowels).contains(in.charAt(in.length() - 3))
                && Arrays.asList(vowels).contains(in.charAt(in.length() - 2))
                && Arrays.asList(consonants).contains(in.charAt(in.length() - 1))
                && (in.charAt(in.length() - 1) != 'w' && in.charAt(in.length() - 1) != 'y')) ?
                in + in.charAt(in.length() - 1) + "ed" : in + "ed";

    }

    /**
     * Counts runs of a, e, i, o, u or y after cutting off word-final 'e's. 'make' leaves 'mak',
     * which is one run; 'begin' has the runs 'e' and 'i', so it counts 2.
     */
    private int countSyllables(String in) {
        // "the " counts as one extra syllable.
        int theBonus = (in.toLowerCase().contains("the ")) ? 1 : 0;

        String kInput = in.toLowerCase();

        // Split off the trailing 'e' of each word
        String pattern = "e!$|e[?]$|e,|e |e[),]|e$";
        String[] inputArray = kInput.split(pattern);

        // Count groups of consecutive vowels
        ArrayList<String> matchList = new ArrayList<String>();
        Pattern p = java.util.regex.Pattern.compile("[aeiouy]+");
        for (String word : inputArray) {
            Matcher m = p.matcher(word);
            while (m.find()) {
                matchList.add(m.group());
            }
        }

        return (theBonus + matchList.size());
    }

    /**
     * Compares the matched text's first word with forms of the target's first word, ignoring case,
     * in the order -ing, third person, past, doubled past. The first equal form wins, and if none
     * is equal the result is YALIN. 'liked' comes out PAST because both past forms of 'like' are
     * the same.
     */
    private Tense determineTense(String sentence, String matchWord) {

        if (matchWord == null || sentence == null) return Tense.UNKNOWN;

        List<String> sentenceWords = splitWords(sentence);
        List<String> matchWords = splitWords(matchWord);
        String realWord = sentenceWords.get(0);
        String toCheck = matchWords.get(0);

        if (toIngForm(realWord).equalsIgnoreCase(toCheck)) {
            return Tense.CONTINIOUS;
        }
        if (toThirdPersonForm(realWord).equalsIgnoreCase(toCheck)) {
            return Tense.PRESENT;
        }

        if (toPastForm(realWord).equalsIgnoreCase(toCheck)) {
            return Tense.PAST;
        }

        if (toPastDoubledForm(realWord).equalsIgnoreCase(toCheck)) {
            return Tense.PAST_DOUBLE_CHAR;
        }
        return Tense.YALIN;
    }

    /**
     * idx counts from the end, 1 being the last character; strings shorter than idx give false.
     */
    private boolean endsWithConsonant(String in, int idx) {
        if (in.length() < idx) return false;

        char ch = in.charAt(in.length() - idx);

        return Arrays.asList(consonants).contains(ch);
    }


    private List<String> splitWords(String in) {
        return Arrays.asList(normalize(in).split("\\s+"));
    }

    /**
     * Null and empty input give 0. A leading space adds an empty token, so ' give up' counts 3.
     */
    private int countWords(String in) {
        if (in == null) return 0;

        int totalWords = 0;

        if (!in.isEmpty()) {
            totalWords = in.split("\\s+").length;
        }

        return totalWords;
    }

    /**
     * Endings 'o', 's', 'x', 'sh' and 'ch' take 'es' ('goes', 'pushes'), consonant plus 'y'
     * becomes 'ies' ('cries'), and anything else takes 's' ('plays'). Inputs under two characters
     * give an empty string.
     */
    private String toThirdPersonForm(String in) {
        if (in.length() < 2) return "";

        String tail = in.substring(in.length() - 2);
        String s = "s";
        // Rule for words ending in 'o', 'x', 's', 'sh', 'ch'
        if (in.charAt(in.length() - 1) == 'o'
                || in.charAt(in.length() - 1) == 's'
                || in.charAt(in.length() - 1) == 'x') return in + "es";

        if (tail.equals("ss") || tail.equals("sh") || tail.equals("ch")) return in + "es";

        // If a consonant comes before the 'y', change the 'y' to 'i' and add 'es'.
        if (this.endsWithConsonant(in, 2) && (in.charAt(in.length() - 1) == 'y'))
            return dropLast(in, 1) + "ies";

        //  If a vowel comes before the 'y', keep the 'y' and add 's'.
        else if (Arrays.asList(vowels).contains(in.charAt(in.length() - 2)) && in.charAt(in.length() - 1) == 'y')
            return in + s;

        else return in + s;
    }

    /**
     * splitWords leaves only letters, so the inserted words need no regex escaping. A missing
     * second or third word is concatenated as the text 'null'.
     */
    private void matchPatterns() {

        List<String> sizeOfMatch = splitWords(result.getWord());
        String firstWord = (sizeOfMatch.size() > 0) ? sizeOfMatch.get(0) : null;
        String secondWord = (sizeOfMatch.size() > 1) ? sizeOfMatch.get(1) : null;
        String thirdWord = (sizeOfMatch.size() > 2) ? sizeOfMatch.get(2) : null;

        String wordPatterns[] = new String[20];
        String thirdPatterns[] = new String[15];
        String onePatterns[] = new String[5];


        String sPast = "(?i)\\b(" + toPastForm(firstWord) + ")\\b";
        String sPastDoubled = "(?i)\\b(" + toPastDoubledForm(firstWord) + ")\\b";
        String sIngForm = "(?i)\\b(" + toIngForm(firstWord) + ")\\b";
        String sThirdPerson = "(?i)\\b(" + toThirdPersonForm(firstWord) + ")\\b";
        String sSingle = "(?i)\\b(" + firstWord + ")\\b";

        String firstSecondPast = "(?i)\\b(" + toPastForm(firstWord) + " " + secondWord + ")\\b";
        String firstSecondPastDoubled = "(?i)\\b(" + toPastDoubledForm(firstWord) + " " + secondWord + ")\\b";
        String firstSecondIngFrom = "(?i)\\b(" + toIngForm(firstWord) + " " + secondWord + ")\\b";
        String firstSecondThird = "(?i)\\b(" + toThirdPersonForm(firstWord) + " " + secondWord + ")\\b";
        String firstSecondOrg = "(?i)\\b(" + firstWord + " " + secondWord + ")\\b";

        String firstThirdPastDoubled = "(?i)\\b(" + toPastDoubledForm(firstWord) + " " + thirdWord + ")\\b";
        String firstThirdIngForm = "(?i)\\b(" + toIngForm(firstWord) + " " + thirdWord + ")\\b";
        String firstThirdPast = "(?i)\\b(" + toPastForm(firstWord) + " " + thirdWord + ")\\b";
        String firstThirdThirdPerson = "(?i)\\b(" + toThirdPersonForm(firstWord) + " " + thirdWord + ")\\b";
        String firstThirdOrginal = "(?i)\\b(" + firstWord + " " + thirdWord + ")\\b";

        String firstSecondThirdPast = "(?i)(?i)\\b(" + toPastForm(firstWord) + " " + secondWord + " " + thirdWord + ")\\b";
        String firstSecondThirPastDoubled = "(?i)\\b(" + toPastDoubledForm(firstWord) + " " + secondWord + " " + thirdWord + ")\\b";
        String firstSecondThirdIngForm = "(?i)\\b(" + toIngForm(firstWord) + " " + secondWord + " " + thirdWord + ")\\b";
        String firstSecondThirdThirdPerson = "(?i)\\b(" + toThirdPersonForm(firstWord) + " " + secondWord + " " + thirdWord + ")\\b";
        String firstSecondThirdOriginal = "(?i)\\b(" + firstWord + " " + secondWord + " " + thirdWord + ")\\b";

        onePatterns[0] = sPast;
        onePatterns[1] = sPastDoubled;
        onePatterns[2] = sIngForm;
        onePatterns[3] = sThirdPerson;
        onePatterns[4] = sSingle;

        thirdPatterns[0] = firstSecondPast;
        thirdPatterns[1] = firstSecondPastDoubled;
        thirdPatterns[2] = firstSecondIngFrom;
        thirdPatterns[3] = firstSecondThird;
        thirdPatterns[4] = firstSecondOrg;

        thirdPatterns[5] = firstThirdPastDoubled;
        thirdPatterns[6] = firstThirdIngForm;
        thirdPatterns[7] = firstThirdPast;
        thirdPatterns[8] = firstThirdThirdPerson;
        thirdPatterns[9] = firstThirdOrginal;

        thirdPatterns[10] = sPast;
        thirdPatterns[11] = sPastDoubled;
        thirdPatterns[12] = sIngForm;
        thirdPatterns[13] = sThirdPerson;
        thirdPatterns[14] = sSingle;

        wordPatterns[0] = firstSecondThirdPast;
        wordPatterns[1] = firstSecondThirPastDoubled;
        wordPatterns[2] = firstSecondThirdIngForm;
        wordPatterns[3] = firstSecondThirdThirdPerson;
        wordPatterns[4] = firstSecondThirdOriginal;

        wordPatterns[5] = firstSecondPast;
        wordPatterns[6] = firstSecondPastDoubled;
        wordPatterns[7] = firstSecondIngFrom;
        wordPatterns[8] = firstSecondThird;
        wordPatterns[9] = firstSecondOrg;

        wordPatterns[10] = firstThirdPastDoubled;
        wordPatterns[11] = firstThirdIngForm;
        wordPatterns[12] = firstThirdPast;
        wordPatterns[13] = firstThirdThirdPerson;
        wordPatterns[14] = firstThirdOrginal;

        wordPatterns[15] = sPast;
        wordPatterns[16] = sPastDoubled;
        wordPatterns[17] = sIngForm;
        wordPatterns[18] = sThirdPerson;
        wordPatterns[19] = sSingle;


        // Cases fall through: fewer words also try the longer pattern sets.
        switch (sizeOfMatch.size()) {
            case 1:
                findMatch(result.getSentence(), onePatterns);
            case 2:
                findMatch(result.getSentence(), thirdPatterns);
            case 3:
                findMatch(result.getSentence(), wordPatterns);
            default:
                break;
        }

    }

    /**
     * Stops at the first pattern, in array order, that matches non-empty text anywhere in text. Patterns are
     * case-insensitive, so group(1) keeps the sentence's own casing.
     */
    private void findMatch(String text, String[] patterns) {

        for (String wordPattern : patterns) {
            Pattern p = java.util.regex.Pattern.compile(wordPattern);

            Matcher m = p.matcher(text);
            // Skips empty matches, which occur when a form method returns an empty string for a
            // word under two letters.
            if (m.find() && m.group(1).length() > 0) {
                result.setMatchedWord(m.group(1));
                result.setMatched(true);

                // Target 'give up' against matched text 'giving up' gives CONTINIOUS.
                Tense tense = determineTense(result.getWord(), result.getMatchedWord());
                this.result.setTense(tense);
                Timber.i(TAG + tense.name());
                break;
            }
        }
    }

    /**
     * Inputs under two characters give an empty string; dropLast('lie', 2) returns 'l'.
     */
    private String dropLast(String in, int howMuch) {

        if (in.length() < 2) return "";

        return (in.length() > 0) ? in.substring(0, in.length() - howMuch) : in;
    }

    private boolean startsWithUpper(String str) {

        if (null == str || str == null || str.isEmpty()) {
            return false;
        }
        return Character.isUpperCase(str.codePointAt(0));
    }

    /**
     * Digits, underscores and accented letters also become spaces, so 'Give-up!' ends as 'Give
     * up'.
     */
    private static String normalize(String str) {
        return str
                .replaceAll("\\s", " ")   // tabs, newlines etc. --> white space
                .replaceAll("[^a-zA-Z]", " ") // removes all special characters
                .replaceAll("/ +/g", " ") // matches the literal text "/ +/g"
                .trim()  // trims white spaces from sides
                .replaceAll(" +", " "); // << in case there are multiple consecutive spaces
    }


    /**
     * Example: sentence 'give up' with a result matched as 'giving up' and tense CONTINIOUS gives
     * 'giving up'. Here oWord is 'give', rest is 'up', and size 2 keeps 'up'.
     */
    public String conjugate(String sentence, WordResult result) {

        String words[] = sentence.split("\\s+");

        // Strip non-word characters from each word
        for (int i = 0; i < words.length; i++) {
            // Only characters outside [A-Za-z0-9_] are removed, so oWord may keep digits, unlike
            // the normalized rest.
            words[i] = words[i].replaceAll("[^\\w]", "");
        }

        String oWord = words[0];
        String sRest[] = sentence.split("\\s+", 2);

        String rest = normalize((words.length > 1) ? sRest[1] : "");

        String restArr[] = rest.split("\\s+");

        // Keep as many words of the rest as the matched phrase has after its first word.
        int size = countWords(result.getMatchedWord());

        try {

            // restArr always has an element 0, so only sizes 3 and 4 can throw. A size of 0 or
            // over 4 keeps the whole rest.
            if (size == 1) {
                rest = "";

            } else if (size == 2) {
                rest = restArr[0];

            } else if (size == 3) {
                if (restArr[0] != null && restArr[1] != null) rest = restArr[0] + " " + restArr[1];

            } else if (size == 4) {
                if (restArr[0] != null && restArr[1] != null && restArr[2] != null)
                    rest = restArr[0] + " " + restArr[1] + " " + restArr[2];
            }

        } catch (IndexOutOfBoundsException e) {
            // The rest is shorter than the matched phrase: keep it whole.
        }

        // Each case adds a space before rest, so the one-word sentence 'give' with PAST gives
        // 'gived ' with a trailing space.
        String conjuctedWord = "";
        switch (result.getTense()) {
            case PAST:
                conjuctedWord = toPastForm(oWord) + " " + rest;
                break;
            case PAST_DOUBLE_CHAR:
                conjuctedWord = toPastDoubledForm(oWord) + " " + rest;
                break;
            case PRESENT:
                conjuctedWord = toThirdPersonForm(oWord) + " " + rest;
                break;
            case CONTINIOUS:
                conjuctedWord = toIngForm(oWord) + " " + rest;
                break;
            case YALIN:
                conjuctedWord = normalize(oWord) + " " + rest;
                break;
            default:
                conjuctedWord = normalize(sentence);
                break;
        }

        // Follows the matched text's first letter: a match of 'Giving up' turns 'giving up' into
        // 'Giving up'.
        return (startsWithUpper(result.getMatchedWord())) ? capitalize(conjuctedWord) : conjuctedWord;
    }

    /**
     * If either input is null or empty, the result is returned with only sentence and word set,
     * and no search runs.
     */
    public WordResult lookup(String sentence, String word) {

        this.result = new WordResult();
        this.result.setSentence(sentence);
        this.result.setWord(word);
        Timber.i(TAG + "Hedef kelime: " + word);

        if (word == null || sentence == null || word.length() == 0 || sentence.length() == 0) {
            return result;
        }

        matchPatterns();

        if (!result.isMatched()) {
            Timber.i("%sKelime bulunamadı.", TAG);
        } else {
            Timber.i(TAG + "Bulunan kelime: " + result.getMatchedWord());
        }

        return result;

    }
}
