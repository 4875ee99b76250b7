/*
 * Each test builds ParseDeepLinkActivity with a VIEW intent for one link and inspects the single
 * activity it launches, so no server or preferences are involved.
 */
package com.valvidor.vocabbuilder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deep links open their screen with the link's query as extras; anything else opens Home. */
@RunWith(RobolectricTestRunner.class)
public class ParseDeepLinkActivityTest {

    /**
     * Runs only onCreate, requires the activity to be finishing by then, and returns the first
     * intent it started, which Robolectric gives as null when none was started.
     */
    private static Intent open(String link) {
        ParseDeepLinkActivity activity = Robolectric.buildActivity(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPremiumLinkOpensThePremiumScreenWithItsQuery() {
        Intent next = open("https://www.wordapp.example/premium?source=mail");

        assertEquals(PremiumActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("mail", next.getStringExtra("source"));
    }

    @Test
    public void anUnknownLinkOpensHome() {
        // The market path has a query too, yet it still falls back to Home.
        assertEquals(HomeActivity.class.getName(), open("https://www.wordapp.example/market?x=1").getComponent().getClassName());
    }
}
