package testing;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
    protected static int port;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            port = DoctorServer.start(0);
            System.setProperty("api.base.url", "http://localhost:" + port + "/");
        }
        // Replies to the last test's calls may still land, and its screens stay on the event bus
        // (a stray 401 clears the token): let them land, then start from a bus of this test's own.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        DoctorServer.reset();
        // The IM stand-in keeps the last test's login and own profile: start with neither.
        java.lang.reflect.Field imUser = com.tencent.imsdk.v2.V2TIMManager.class.getDeclaredField("loginUser");
        imUser.setAccessible(true);
        imUser.set(com.tencent.imsdk.v2.V2TIMManager.getInstance(), null);
        com.tencent.qcloud.tuicore.TUIConfig.setSelfInfo(null);
        // PictureSelector ignores a pick within 800 ms (wall clock) of the last one, across tests.
        java.lang.reflect.Field lastPick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
    }

    /** Logs the seeded doctor in through the app's login call and saves the token as the app does. */
    protected String login() throws IOException {
        HashMap<String, Object> q = new HashMap<>();
        q.put("phoneNumber", PHONE);
        q.put("password", PASSWORD);
        q.put("type", 3);
        String token = ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService()
                .login(q).execute().body().getJSONObject("data").getString("token");
        new SpUtils().put("token", token);
        return token;
    }

    /** The calls the views made with view() received: method name first, then the arguments. */
    protected final List<Object[]> calls = new ArrayList<>();

    /** A view (listener, callback) of the given interface that records each call into calls. */
    protected <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0]
                    : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            Object[] call = new Object[args == null ? 1 : args.length + 1];
            call[0] = m.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return null;
        }));
    }

    /** Waits for the first call the views receive and takes it out of calls. */
    protected Object[] reply() throws InterruptedException {
        await(() -> !calls.isEmpty());
        return calls.remove(0);
    }

    /**
     * Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads
     * and are posted to the main looper); fails after about 15 s.
     */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
