/*
 * Shows the page named by the url intent extra in a WebView and reports back through a JavaScript
 * bridge. onCreate binds the views, configures the WebView and its two clients, then reads the
 * url, title and background extras; a missing URL closes the activity. A progress overlay stays up
 * while the page loads and hides shortly after it reaches 100 percent. Page script can call
 * successClose or errorClose to finish with a result extra.
 */
package ua.lormelor.lormelor.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.player.ThemeDrawables;
import app.state.AppSettings;
import app.state.LanguageManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.Logger;

import ua.lormelor.lormelor.R;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Registered under the name Android, so page scripts call these methods on window.Android.
     */
    public class JsInterface {
        Context context;

        JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void errorClose() {
            finishWithResult(0);
        }

        @JavascriptInterface
        public void successClose() {
            finishWithResult(1);
        }
    }


    /**
     * The result code is always RESULT_OK, and callers tell outcomes apart by the result extra: 1
     * for success, 0 for error. Closing by the up button or a load error skips this and leaves the
     * default canceled result.
     */
    private void finishWithResult(int result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Handler handler;

    /**
     * A single shared instance, so removeCallbacks can cancel exactly the hide that
     * onProgressChanged posted.
     */
    Runnable hideProgressTask = () -> hideProgress();

    private void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);

        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Created before the chrome client is installed, so onProgressChanged finds it set.
        handler = new Handler();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After every page load a script forces the page body's background to black,
                // regardless of the background extra, which only colors the native views.
                String jsUrl = "javascript:document.body.style.setProperty(\"background\", \"#000000\");";
                if (view != null) {
                    view.loadUrl(jsUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels each navigation the page itself starts, such as a link
                // tap, so the WebView stays on the loaded page.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                finish();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                Logger.log("onProgressChanged: %d", progress);
                // At 100 the overlay hides 900 ms later, and any lower value cancels a pending
                // hide and shows it again. For example, a load that drops from 100 back to 40
                // within 900 ms keeps the overlay visible. The int parameter shadows the progress
                // view field.
                if (progress == 100) {
                    handler.postDelayed(hideProgressTask, 900);
                }
                else if (handler != null) {
                    handler.removeCallbacks(hideProgressTask);
                    showProgress();
                }
            }
        });

        // Added before loadUrl so the bridge exists when the first page runs its scripts.
        webView.addJavascriptInterface(new JsInterface(this), "Android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        String url = getIntent().getStringExtra("url");
        // finish only schedules closing, so the rest of onCreate still runs when the URL is null.
        if (url != null) {
            Logger.log(url);
            webView.loadUrl(url);
        }
        else {
            finish();
        }

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }

        String background = getIntent().getStringExtra("background");
        if (background != null) {
            try {
                // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on text it cannot parse, for example 12ab.
                int color = Color.parseColor(background);
                rootView.setBackgroundColor(color);
                webView.setBackgroundColor(color);
                progress.setBackgroundColor(color);
            }
            catch (Exception e) {
                // Unparseable color: keep the default background.
            }
        }

        progressBar.getIndeterminateDrawable().setColorFilter(
                AppSettings.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
