/*
 * Shows a web page in a WebView with JavaScript on, at the address given by the starting intent's
 * "url" extra.
 */
package com.xm.smallgame;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xm.smallprogram.R;

/**
 * Shows the more-games page given in the "url" extra.
 */
public class ShowGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        WebView web = (WebView) findViewById(R.id.web_pkg);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
