/*
 * Opens a WebView with JavaScript on and loads the URL passed in the intent extra webViewUrl.
 * Tapping iv_close closes the screen.
 */
package com.example.module_lzq_hunlitwo.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_lzq_hunlitwo.R;

/** Shows the web page at the "webViewUrl" extra; the back button or key leaves. */
public class QszxWebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qszxactivity_web_view);
        WebView page = findViewById(R.id.web_view_content);
        page.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading in this WebView instead of handing them to
        // another app.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(getIntent().getStringExtra("webViewUrl"));
        TextView back = findViewById(R.id.iv_close);
        back.setOnClickListener(v -> finish());
    }
}
