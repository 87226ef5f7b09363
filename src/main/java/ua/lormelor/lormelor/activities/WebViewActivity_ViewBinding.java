/*
 * Assigns WebViewActivity's four view fields from a layout and releases them on unbind. rootView
 * and progress are looked up as plain Views, while webView and progressBar get a type check, and
 * any missing view makes the lookup fail with that field's name. unbind clears the fields and
 * forgets the target, so repeated calls do nothing.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.lormelor.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.rootView = null;
        target.webView = null;
        target.progress = null;
        target.progressBar = null;
    }

}
