package com.didi.onehybrid.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the web container's WebView (the container itself is not part of this build): a
 * plain WebView that is its own page view, draws no progress bar and holds nothing extra, so
 * release has nothing to free.
 */
public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView getWebView() {
        return this;
    }

    public void setNeedShowProgressBar(boolean show) {
    }

    public void release() {
    }
}
