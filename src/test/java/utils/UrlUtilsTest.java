/*
 * Checks that encodeForUrl gives %20 for spaces, UTF-8 escapes for Turkish letters, and also
 * escapes ', & and +.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void encodesSpacesAsPercent20AndTurkishAsUtf8() {
        assertEquals("2500%27den%20fazla%20%C3%B6%C4%9Frenin%20%26%20a%2Bb",
                UrlUtils.encodeForUrl("2500'den fazla öğrenin & a+b"));
    }
}
