package com.evmelia.velsol.evmelia.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.R;

/**
 * Shows a video page by loading the URL passed under the "Videourl" extra in a WebView.
 */
public class VideoWebViewActivity extends AppCompatActivity {

    String url;
    private WebView webview_label;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_web_view_activity_);


            // A fresh launch reads the URL from the intent extras. A recreated activity reads it
            // back from the saved state under the same "Videourl" key.
            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    Toast.makeText(this, "Oops..! something went wrong", Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    url = extras.getString("Videourl");
                }
            } else {
                url = (String) savedInstanceState.getSerializable("Videourl");
            }

        webview_label = (WebView) findViewById(R.id.webview);

        webview_label.getSettings().setLoadsImagesAutomatically(true);
        webview_label.getSettings().setJavaScriptEnabled(true);

        webview_label.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webview_label.loadUrl(url);



        webview_label.getSettings().setPluginState(WebSettings.PluginState.ON);

        webview_label.getSettings().setAllowFileAccess(true);

        // A plain WebChromeClient is attached so the page gets Chrome-client handling rather than
        // none.
        webview_label.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Videourl", url);
    }
}
