/*
 * Builds a FusionWebView once the fragment's view exists and adds it to the layout. It forwards
 * page-finished and load-error events to two overridable hooks, which do nothing by default. The
 * web view is destroyed and dropped in onDestroyView, so getWebView returns null before
 * onViewCreated and after the view is gone.
 */
package com.didi.sdk.foundation.hybrid.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils;
import com.peltelin.driver.R;

/**
 * 网页页面：在布局的 layout_web_view 中放入网页控件（没有时放在根布局），并转告页面加载完成与出错
 */
public class HybridFragment extends Fragment {

    private FusionWebView webView;

    public FusionWebView getWebView() {
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FusionWebView web = new FusionWebView(requireContext());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                HybridFragment.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                // This overload of onReceivedError carries an error code and a description, which
                // are passed on in a different order.
                onReceiveError(failingUrl, errorCode, description);
            }
        });
        ViewGroup container = view.findViewById(R.id.layout_web_view);
        (container != null ? container : (ViewGroup) view).addView(web);
        webView = web;
    }

    public void onPageFinished(String url) {
    }

    public void onReceiveError(String url, int errorCode, String description) {
    }

    @Override
    public void onDestroyView() {
        WebViewUtils.destroyFusionWebView(webView);
        // Cleared before super, so later calls see null rather than a destroyed view.
        webView = null;
        super.onDestroyView();
    }
}
