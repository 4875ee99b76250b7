/*
 * Offers two static helpers: a test for whitespace or space separators, and lowercasing by code
 * point.
 */
package app.nlp;

import app.log.Logger;
import app.log.LoggerFactory;

public class StringUtil {

    private static final Logger LOG = LoggerFactory.getLogger(StringUtil.class);


    public static boolean isSpaceOrFormat(char ch) {
        return Character.isWhitespace(ch) || Character.getType(ch) == Character.SPACE_SEPARATOR;
    }

    public static String toLowerCase(CharSequence cs) {
        // Works per code point, so supplementary characters stay whole, and the mapping does not
        // depend on locale.
        int[] cps = cs.codePoints().map(Character::toLowerCase).toArray();
        return new String(cps, 0, cps.length);
    }
}
