/*
 * Plays a recommended or knowledge-box video: the "videoUrl" extra is the video's page, shown in a
 * WebView whose chrome client lets the page's player run.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;

public class YoutubePlayerActivity extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // Marks the app as being in the foreground as soon as this screen is created, as
        // WebViewActivity also does.
        OFAApplication.getInstance().setIsAppBackground(false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_video);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebView webView = findViewById(R.id.webViewVideo);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page's player start media without first waiting for a tap inside the WebView.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps links followed from the video page inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());

        String videoUrl = getIntent().getStringExtra("videoUrl");
        // With no videoUrl extra the screen stays on an empty WebView; the URL is loaded as given,
        // with no scheme added the way WebViewActivity adds one.
        if (videoUrl != null) {
            webView.loadUrl(videoUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen, even after the WebView has moved to further pages, and
        // plays the same back animation pair as WebViewActivity.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
