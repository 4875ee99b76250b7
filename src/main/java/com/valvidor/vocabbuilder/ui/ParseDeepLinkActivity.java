package com.valvidor.vocabbuilder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;

import java.util.Set;

import timber.log.Timber;

/**
 * Deep link gelen Intent Uri'lerini uygun aktiviteye yönlendirir.
 */
public class ParseDeepLinkActivity extends Activity {

    /**
     * Trampoline screen. Every path starts exactly one next activity and then calls finish(), so
     * this screen never stays in the back stack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deepLinkPath = getDeepLinkPath();

        // A launch whose Intent has no data Uri, such as one from the launcher, goes straight to
        // Home with no extras.
        if (deepLinkPath == null) {
            // Deep link yoksa direkt Home ekranına yönlendir
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Intent nextIntent;

        // Paths are matched exactly. "/home/" or "/Home" fall to the unknown branch and reach Home
        // without the query extras.
        if (deepLinkPath.equals("/home")) {
            nextIntent = buildIntentWithParams(HomeActivity.class);
        }else if (deepLinkPath.equals("/premium")) {
            nextIntent = buildIntentWithParams(PremiumActivityNew.class);
        }else {
            // Bilinmeyen deep link ise ana sayfaya gönder
            Timber.i("ParseDeepLinkActivity", "Bilinmeyen deep link: " + deepLinkPath + ". HomeActivity'e gidiliyor.");
            nextIntent = new Intent(this, HomeActivity.class);
        }

        startActivity(nextIntent);
        finish();
    }

    /**
     * Deep link Intent'inden Path'i döner.
     *
     * @return Path yoksa null döner.
     */
    private String getDeepLinkPath() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            return intent.getData().getPath();
        }
        return null;
    }

    /**
     * Returns null when the Intent has no data. Uri.getQueryParameterNames throws for opaque Uris
     * such as "mailto:x".
     */
    private Set<String> getQueryParameterNames2(){
        Intent intent = getIntent();
        Set<String> queryParameterNames;
        if(intent != null && intent.getData() != null){
            queryParameterNames = intent.getData().getQueryParameterNames();
            return queryParameterNames;
        }
        return null;
    }

    /**
     * For a repeated key, only the first value is returned.
     */
    private String getQueryParameter2(String queryParameter){
        Intent intent = getIntent();
        String queryParameterValue;
        if(intent != null && intent.getData() != null){
            queryParameterValue = intent.getData().getQueryParameter(queryParameter);
            return queryParameterValue;
        }
        return null;
    }

    /**
     * Yeni bir Intent oluşturur ve deep link query parametrelerini taşır.
     *
     * @param targetActivity Hedef Activity
     * @return Yeni Intent
     */
    private Intent buildIntentWithParams(Class<?> targetActivity) {
        // Each query parameter becomes a String extra under the same key. For example,
        // "?source=mail" yields the extra "source" = "mail". Targets must parse numbers
        // themselves.
        Intent intent = new Intent(this, targetActivity);

        Set<String> queryParameterNames = getQueryParameterNames2();
        if (queryParameterNames != null) {
            for (String query : queryParameterNames) {
                if (getQueryParameter2(query) != null) {
                    intent.putExtra(query, getQueryParameter2(query));
                    Timber.i("#DEEPLINK: " + query + " | VALUE: " + getQueryParameter2(query));
                }
            }
        }

        return intent;
    }
}
