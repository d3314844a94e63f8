/*
 * Shows one web page inside the app, with a title bar and a horizontal progress bar. initView
 * finds the views, makes the back arrow and the title close the screen, and configures the
 * WebView. initData then reads the address and the title from the launching intent and starts the
 * load. The chrome client drives the progress bar, the view client cancels loads that hit
 * certificate errors, and onDestroy releases the WebView.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;

public class WebViewActivity extends LmsBaseActivity {
    private static final String TAG = "WebViewActivity";

    /**
     * Intent extra keys a caller must use for the page address and for the text shown in the title
     * bar.
     */
    public static final String WEB_URL = "URL";
    public static final String TITLE_NAME = "TITLE";
    WebView webview;
    ProgressBar pb_horizontal;
    TextView tvTitle;
    private String mUrl, mTitle;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_webview_ad800;
    }

    @Override
    public void initView() {
        super.initView();

        webview = findViewById(R.id.webview);
        pb_horizontal = findViewById(R.id.pb_horizontal);
        tvTitle = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        setWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setTextZoom(100);//防止应用内网页受到系统字体缩放的影响
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        // With both file-URL flags off, script in a page loaded from a file URL cannot read other
        // files or content from other origins, which matters because JavaScript is on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // At 100 the bar is hidden; any lower value, e.g. 40, shows it again at 40, so a
                // new navigation brings it back.
                if (progress == 100) {
                    pb_horizontal.setVisibility(View.GONE);
                } else {
                    pb_horizontal.setVisibility(View.VISIBLE);
                    pb_horizontal.setProgress(progress);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are not accepted: the load is cancelled.
                handler.cancel();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having run first, since tvTitle and webview are assigned there; a
        // missing extra comes back as null.
        mUrl = getIntent().getStringExtra(WEB_URL);
        mTitle = getIntent().getStringExtra(TITLE_NAME);
        tvTitle.setText(mTitle);
        webview.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a screen destroyed before initView assigned the view.
        if (webview != null)
            webview.destroy();
    }
}
