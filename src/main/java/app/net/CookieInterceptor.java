/*
 * An OkHttp interceptor that passes each request on unchanged. When the response sets cookies, it
 * stores their name=value pairs in the "cookie" SharedPreferences file so they outlive the
 * process. Every response that carries Set-Cookie replaces the previously stored string.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class CookieInterceptor implements Interceptor {
    public Context context;

    public CookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.headers("Set-Cookie").isEmpty()) {
            final StringBuffer cookieBuffer = new StringBuffer();
            // Observable.from over a list, with no scheduler, emits synchronously, so cookieBuffer
            // is complete before it is saved below. Example: "a=1; Path=/" and "b=2; HttpOnly"
            // become "a=1;b=2;".
            rx.Observable.from(response.headers("Set-Cookie"))
                    .map(new rx.functions.Func1<String, String>() {
                        @Override
                        public String call(final String header) {
                            String[] parts = header.split(";");
                            // Keeps the text before the first ';', which drops attributes such as
                            // Path and Expires.
                            return parts[0];
                        }
                    })
                    .subscribe(new rx.functions.Action1<String>() {
                        @Override
                        public void call(String cookie) {
                            cookieBuffer.append(cookie).append(";");
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Errors, including one thrown inside map, are dropped, and whatever was
                        // appended before them is still saved.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            SharedPreferences sharedPreferences = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cookie", cookieBuffer.toString());
            // commit writes synchronously on the calling network thread, and its boolean result is
            // ignored.
            edit.commit();
        }
        return response;
    }
}
