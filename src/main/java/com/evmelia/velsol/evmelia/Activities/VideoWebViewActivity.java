/*
 * Shows a video page by loading a URL, passed under the "Videourl" key, in a WebView with
 * JavaScript and a WebChromeClient enabled. On first creation the URL comes from the launching
 * Intent; after recreation it comes from the saved instance state, which onSaveInstanceState fills
 * under the same key.
 */
package com.evmelia.velsol.evmelia.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.R;

public class VideoWebViewActivity extends AppCompatActivity {

    String url;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_web_view_activity_);


            // A null savedInstanceState means a fresh launch, so the Intent extras are the only
            // source of the URL.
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

        webView = findViewById(R.id.webview);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(url);



        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setAllowFileAccess(true);

        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URL is stored as a Serializable to match the getSerializable read in onCreate. A
        // String is Serializable, so the URL survives the round trip.
        outState.putSerializable("Videourl", url);
    }
}
