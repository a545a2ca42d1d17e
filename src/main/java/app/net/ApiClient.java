package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalvimex.doctor.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app. Its base URL is a setting: the system property
 * "api.base.url" where it is set, else the string resource api_base_url. Responses are read as
 * fastjson objects; callbacks run on the main thread; cookies go through CookieInterceptor and
 * WebCookieJar.
 */
public class ApiClient {

    private static ApiClient instance;
    private final ApiService service;

    private ApiClient(Context context) {
        Context app = context.getApplicationContext();
        String baseUrl = System.getProperty("api.base.url", app.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookieInterceptor(app))
                .cookieJar(new WebCookieJar())
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
