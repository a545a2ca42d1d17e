package app.net;

import android.webkit.CookieManager;

import g.m;
import g.n;
import g.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cookies live in the process-wide WebView CookieManager, keyed by the full request URL string.
 */
public class WebCookieJar  implements n {

    public CookieManager cookieManager;

    public WebCookieJar(){
        this.cookieManager = CookieManager.getInstance();
    }

    @Override
    public List<m> a(t url) {
        String strUrl = url.toString();
        String cookie = cookieManager.getCookie(strUrl);

        if (cookie != null && !cookie.isEmpty()) {
            // getCookie joins pairs with "; ", so every piece after the first keeps a leading
            // space.
            String[] cookieHeaders = cookie.split(";");
            List<m> cookies = new ArrayList<>(cookieHeaders.length);

            for (String header : cookieHeaders) {
                cookies.add(m.e(url, header));
            }
            return cookies;
        }

        return Collections.emptyList();
    }

    @Override
    public void b(t url, List<m> cookies) {
        String strUrl = url.toString();
        for (m cookie : cookies) {
            cookieManager.setCookie(strUrl, cookie.toString());
        }
    }
}
