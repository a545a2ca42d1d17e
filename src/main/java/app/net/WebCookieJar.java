/*
 * Lets OkHttp share cookies with WebView by writing them to and reading them from the platform
 * CookieManager singleton, keyed by the full request URL string.
 */
package app.net;

import android.webkit.CookieManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebCookieJar  implements CookieJar {

    public CookieManager cookieManager;

    public WebCookieJar(){
        this.cookieManager = CookieManager.getInstance();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String strUrl = url.toString();
        String cookie = cookieManager.getCookie(strUrl);

        if (cookie != null && !cookie.isEmpty()) {
            // CookieManager returns pairs joined like "a=1; b=2", so each piece is parsed
            // separately against the request URL.
            String[] cookieHeaders = cookie.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);

            for (String header : cookieHeaders) {
                cookies.add(Cookie.parse(url, header));
            }
            return cookies;
        }

        // No stored cookie, or an empty string, yields an empty immutable list.
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String strUrl = url.toString();
        for (Cookie cookie : cookies) {
            // Cookie.toString gives the Set-Cookie form with its attributes, so WebView receives
            // the same domain, path and expiry.
            cookieManager.setCookie(strUrl, cookie.toString());
        }
    }
}
