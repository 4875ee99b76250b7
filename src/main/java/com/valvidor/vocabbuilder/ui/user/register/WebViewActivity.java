/*
 * Shows a legal page in a WebView: the contentToShow extra picks the terms or privacy-policy URL
 * from string resources, and any other value falls back to the terms link.
 */
package com.valvidor.vocabbuilder.ui.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        // Link taps load into this same WebView instead of leaving the app; returning false lets
        // the WebView go on with the URL.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        Intent intent = getIntent();
        String contentToShow = intent.getStringExtra("contentToShow");
        // "terms" and "privacy_policy" are the values that openLegalPage in RegisterActivity
        // sends.
        switch (contentToShow){
            case "terms":
                webView.loadUrl(getString(R.string.terms_link));
                break;
            case "privacy_policy":
                webView.loadUrl(getString(R.string.privacy_link));
                break;
            default:
                webView.loadUrl(getString(R.string.terms_link));
                break;
        }
    }

}
