package testing;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.core.SpUtils;
import app.net.ApiClient;
import doctor.server.DoctorServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server replacement (doctor.server.DoctorServer) runs on a free port,
 * ApiClient points at it through api.base.url, and every test starts from the seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /** The seeded doctor account. */
    public static final String PHONE = "13800138000", PASSWORD = "123456";
    static int port;

    @Before
    public void startServer() throws IOException {
        if (port == 0) {
            port = DoctorServer.start(0);
            System.setProperty("api.base.url", "http://localhost:" + port + "/");
        }
        DoctorServer.reset();
    }

    /** Logs the seeded doctor in through the app's login call and saves the token as the app does. */
    protected String login() throws IOException {
        HashMap<String, Object> q = new HashMap<>();
        q.put("phoneNumber", PHONE);
        q.put("password", PASSWORD);
        q.put("type", 3);
        String token = ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService()
                .requestData(q).execute().body().getJSONObject("data").getString("token");
        new SpUtils().put("token", token);
        return token;
    }

    /**
     * Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads
     * and are posted to the main looper); fails after about 5 s.
     */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
