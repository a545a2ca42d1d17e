package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import g.c0;
import g.u;

import java.io.IOException;

/**
 * Whenever a response carries Set-Cookie, its cookies are stored under "cookie" in the "cookie"
 * preferences file, replacing the earlier value.
 */
public class CookieInterceptor implements u {
    public Context context;

    public CookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public c0 a(u.a_2 chain) throws IOException {
        c0 response = chain.proceed(chain.request());
        if (!response.q("Set-Cookie").isEmpty()) {
            final StringBuffer cookieBuffer = new StringBuffer();
            j.a_2.e(response.q("Set-Cookie"))
                    .h(new j.j.c_2<String, String>() {
                        @Override
                        public String call(final String s) {
                            // Keep only name=value; attributes after the first ';' are dropped.
                            String[] split = s.split(";");
                            return split[0];
                        }
                    })
                    .m(new j.j.b_2<String>() {
                        @Override
                        public void call(String cookie) {
                            // Every pair ends with ';', e.g. "a=1;b=2;".
                            cookieBuffer.append(cookie).append(";");
                        }
                    }, new j.j.b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            SharedPreferences sharedPreferences = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cookie", cookieBuffer.toString());
            // commit() writes synchronously, so the value is saved before the response is
            // returned.
            edit.commit();
        }
        return response;
    }
}
