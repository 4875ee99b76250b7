package utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text for use in URL query values.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * UTF-8 percent-encoding with spaces as %20: "a b" gives "a%20b".
     */
    public static String encodeForUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
