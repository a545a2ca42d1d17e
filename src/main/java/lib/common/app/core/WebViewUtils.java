package lib.common.app.core;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets a WebView up for the server's rich text and shows that text in it.
 */
public class WebViewUtils {

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** Shows the HTML fragment with images fitted to the page width. */
    public static void loadContent(WebView webView, String content) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
