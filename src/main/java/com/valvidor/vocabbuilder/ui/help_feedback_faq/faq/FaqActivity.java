/*
 * Shows a remote help page in a full-screen WebView with JavaScript enabled and allowed to open
 * windows on its own. A WebViewClient drives the progress view: it becomes visible when a page
 * starts loading and is hidden when that page finishes. Every navigation inside the WebView
 * therefore shows the indicator again.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq.faq;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.vocabbuilder.R;

public class FaqActivity extends AppCompatActivity {

    WebSettings webSettings;
    Context context = this;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        webView = (WebView) findViewById(R.id.webview);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Setting a WebViewClient keeps link navigation inside this WebView and supplies the page
        // start and finish callbacks used for the progress view.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                findViewById(R.id.progress).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                findViewById(R.id.progress).setVisibility(View.VISIBLE);
            }

        });

        // Loading starts only after the client is installed, so the first page's start also shows
        // the progress view.
        webView.loadUrl("https://support.vocabsite.example");

    }
}
