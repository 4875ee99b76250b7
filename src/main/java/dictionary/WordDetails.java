package dictionary;

/**
 * A word as it is used in a sentence, with its part of speech in the ids the offline dictionary
 * uses: 1 noun (isim), 2 verb (fiil), 3 adjective or adverb (sıfat, zarf), 0 unknown.
 */
public class WordDetails {

    private final String word;
    private final int pos;

    public WordDetails(String word, int pos) {
        this.word = word;
        this.pos = pos;
    }

    public String getWord() {
        return word;
    }

    public int getPos() {
        return pos;
    }

    /**
     * The label shown for a part-of-speech id; "" for 0 or an unknown id.
     */
    public static String posName(int pos) {
        switch (pos) {
            case 1:
                return "isim";
            case 2:
                return "fiil";
            case 3:
                return "sıfat / zarf";
            default:
                return "";
        }
    }
}
