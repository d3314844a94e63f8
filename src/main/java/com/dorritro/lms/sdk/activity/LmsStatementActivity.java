/*
 * Shows an agreement, statement or disclosure page in a WebView, using the page and title from the
 * "URL" and "TITLE" intent extras. initWebView configures the view and either loads a web address
 * or renders the extra as inline HTML. The chrome client drives the progress bar and, 300 ms after
 * a page title arrives, makes the WebView visible through the shared Handler. Back steps through
 * web history before leaving. onDestroy tears down the WebView and clears pending Handler work.
 */
package com.dorritro.lms.sdk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;

/**
 * 协议、声明、披露
 */
public class LmsStatementActivity extends LmsBaseActivity {
    private String mUrl, mTitle;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private ConstraintLayout llWebview;
    private ImageView ivBack;
    private TextView mTvTitle;
    /**
     * Bound to the looper of the thread that builds the activity. onReceivedTitle posts to it, and
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * The delayed task posted from onReceivedTitle; all it does is make the WebView visible.
     */
    private Runnable callback = new Runnable() {
        public void run() {
            mWebView.setVisibility(View.VISIBLE);
        }
    };
    private View viewLine;

    @Override
    public int setLayoutResID() {
        // requestWindowFeature only takes effect before the content view is set, so the fullscreen
        // setup sits here next to the layout choice rather than in initView.
        if (LMS.getInstance().isAd800AndAd500()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.lms_activity_webview;
    }

    @Override
    public void initView() {
        // mUrl holds either a web address or raw HTML markup; initWebView decides which by its
        // prefix.
        mUrl = getIntent().getStringExtra("URL");
        mTitle = getIntent().getStringExtra("TITLE");
        setTitle(mTitle);

        llWebview = findViewById(R.id.ll_webview);
        mWebView = findViewById(R.id.wv_webview);
        mProgressBar = findViewById(R.id.pb_load);
        viewLine = findViewById(R.id.view_line);

        initWebView();

        if (LMS.getInstance().isAd800AndAd500()) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // The divider colour is set whether or not the line is shown.
        viewLine.setBackgroundResource(ColorUtil.paraTextColor);

        ConfigurationUtilsKt.updateAppBg(llWebview,1);
    }


    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning false lets this WebView load the clicked link itself instead of handing it
            // to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自带webview处理跳转
                return false;
            }
        });
        MyWebChromeClient webChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(webChromeClient);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自适应屏幕
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        // Any string starting with "http" (which also covers https) or "www" is loaded as an
        // address. Anything else, such as "<p>Terms</p>", is rendered as HTML text.
        if (mUrl.startsWith("http") || mUrl.startsWith("www")) {
            mWebView.loadUrl(mUrl);
        } else {
            // With a null base URL, relative links and resources inside the HTML have no origin to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, mUrl, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The base onClick runs first; then a tap on the back icon closes the page.
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.icon_back);
            } catch (Exception e) {
                bitmap = super.getDefaultVideoPoster();
            }
            return bitmap;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so a later navigation
            // brings the bar back.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Every title received queues another reveal 300 ms later; extra posts just set the
            // same visibility again.
            mHandler.postDelayed(callback, 300);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView's own history first, and leaves the activity only when
        // there is nothing left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Child views are removed before destroy, and the WebView must not be used after this
            // call.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // A null token removes every pending callback and message, including a queued reveal that
        // would otherwise touch the destroyed WebView.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
