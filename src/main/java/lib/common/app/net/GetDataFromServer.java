package lib.common.app.net;

import android.content.Context;

import app.net.ApiClient;
import app.net.ApiService;

/**
 * Hands out the app's server calls (ApiService) of the one Retrofit client, ApiClient.
 */
public class GetDataFromServer {

    private final ApiClient client;

    private GetDataFromServer(Context context) {
        client = ApiClient.getInstance(context);
    }

    public static GetDataFromServer getInstance(Context context) {
        return new GetDataFromServer(context);
    }

    public ApiService getApi() {
        return client.getService();
    }

    public ApiService getService() {
        return client.getService();
    }
}
