/*
 * Checks the static text helpers of ListUtils on fixed inputs, a highlighter that bolds whole
 * words, and the helpers that fill or hide a TextView; Robolectric supplies the application
 * context the view needs.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListUtilsTest {

    @Test
    public void textHelpers() {
        // Runs of spaces and tabs collapse to one space and both ends are trimmed, while null
        // gives an empty string instead of failing.
        assertEquals("take off", ListUtils.clean("  take \t off "));
        assertEquals("", ListUtils.clean(null));
        // Tags are removed and the double space is collapsed, so the result equals the plain
        // cleaned text.
        assertEquals("take off", ListUtils.cleanSentence("<b>take</b>  off"));
        assertEquals("Ali", ListUtils.formatName("ali"));
        assertEquals("bugün çalış", ListUtils.formatMessage("Bugün çalış"));
        // Lower-cased, with the space and the "!" each turned into an underscore: "Take Off!"
        // gives "take_off_".
        assertEquals("take_off_", ListUtils.toFileName("Take Off!"));
        assertEquals(Arrays.asList("a", "b"), ListUtils.toStringList(Arrays.asList(" a", "b ")));
        assertFalse(ListUtils.isNotEmpty("  "));
        assertTrue(ListUtils.isValidEmail(" ali@example.com "));
        assertFalse(ListUtils.isValidEmail("ali@"));
    }

    @Test
    public void highlightBoldsWholeWordsOnly() {
        // Case is ignored, but only the standalone "Run" is wrapped; "runs" is left alone because
        // the match must cover a whole word.
        assertEquals("I <b>Run</b>, she runs", ListUtils.highlight("I Run, she runs", "run"));
        assertEquals("a.b", ListUtils.highlight("a.b", null));
    }

    @Test
    public void setTextOrHideHidesEmptyText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ListUtils.setTextOrHide("örnek", view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("örnek", view.getText().toString());
        // bindText with null hides the same view that setTextOrHide had just shown.
        ListUtils.bindText(null, view);
        assertEquals(View.GONE, view.getVisibility());
    }
}
