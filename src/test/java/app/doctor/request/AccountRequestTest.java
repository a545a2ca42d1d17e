/*
 * Exercises the account-side presenters and loaders end to end against the test server from
 * ServerTest. Each gets a stub view from view(), and reply() is read as the method the stub
 * received at index 0, followed by that method's arguments. Tests that expect session or error
 * events register this class on EventBus. onEvent then collects each posted Message into events,
 * and the After hook unregisters after every test.
 */
package app.doctor.request;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.bean.CommonTextBean;
import com.jalvimex.doctor.bean.FileInfoBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import app.ui.base.CallPresenter;
import app.ui.base.RequestPresenter;
import app.ui.base.ResponseView;
import app.ui.base.SubmitPresenter;
import doctor.server.DoctorServer;
import testing.ServerTest;

import static org.junit.Assert.*;

public class AccountRequestTest extends ServerTest {
    /**
     * Filled by onEvent. Tests read arg1 and obj from it to check which code and text were posted.
     */
    final List<Message> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Message m) { events.add(m); }

    /**
     * This runs after every test, including those that never registered, so no subscription
     * carries into the next test.
     */
    @After
    public void unregister() { EventBus.getDefault().unregister(this); }

    /**
     * A valid token delivers the user bean to the view together with the caller's tag. An expired
     * token instead posts a 401 Message carrying the re-login text, and nothing is recorded for
     * the view.
     */
    @Test
    public void userInfoReachesTheViewAndA401GoesToTheEventBus() throws Exception {
        EventBus.getDefault().register(this);
        UserInfoPresenter p = new UserInfoPresenter(view(UserInfoPresenter.UserInfoView.class));
        p.loadUserInfo("min", login());
        Object[] c = reply();
        assertEquals("min", c[1]);
        UserInfoBean.DataDTO u = ((UserInfoBean) c[2]).data;
        assertEquals("张明", u.name);
        assertNull(u.memberVipName);
        assertEquals(0, u.isOver);
        p.loadUserInfo("min", "expired");
        // The event is awaited rather than read at once, because it is posted from the request
        // callback.
        await(() -> !events.isEmpty());
        assertEquals(401, events.get(0).arg1);
        assertEquals("登录已失效,请重新登录", events.get(0).obj);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void textsComeByTheirCode() throws Exception {
        new AboutPresenter().aboutUs(view(AboutPresenter.AboutView.class));
        assertEquals("<h3>关于我们</h3><p>关于我们的正文。</p>", ((CommonTextBean) reply()[1]).data.content);
        // The presenter is built with a null view because loadCommonText reports to the callback
        // passed in. The reply echoes the requested type code.
        new UserInfoPresenter(null).loadCommonText(view(UserInfoPresenter.TextCallback.class), "HHSM");
        assertEquals("HHSM", ((CommonTextBean) reply()[1]).data.type);
    }

    @Test
    public void fansRefusedForWantOfATokenGiveTheError() throws Exception {
        // An empty token is refused by the server, and the loader reports it through showError.
        new FansLoader(view(FansLoader.FansView.class)).loadFans(1, "");
        assertEquals("showError", reply()[0]);
    }

    @Test
    public void circleListFiltersByStatus() throws Exception {
        // For these arguments the server returns two posts, and the first carries its reason text.
        new CircleListLoader(view(CircleListLoader.CircleListener.class)).loadCircleList(1, 3, login());
        List<MyCenterCircleInfo> posts = (List<MyCenterCircleInfo>) reply()[1];
        assertEquals(2, posts.size());
        assertEquals("内容含广告", posts.get(0).reason);
    }

    @Test
    public void passwordChangesWithTheTextedCode() throws Exception {
        String token = login();
        // A number the server does not know fails to receive a code, while PHONE succeeds.
        new OperationLoader(view(OperationLoader.OperationView.class)).sendAuthCode("13900000000", token);
        assertEquals("showFailure", reply()[0]);
        new OperationLoader(view(OperationLoader.OperationView.class)).sendAuthCode(PHONE, token);
        assertEquals("showSuccess", reply()[0]);
        PhoneBindLoader bind = new PhoneBindLoader(view(PhoneBindLoader.PhoneBindView.class));
        // A wrong code is refused with showError. The code the server generated for PHONE changes
        // the password.
        bind.editPassword(PHONE, "wrong", "654321", token);
        assertEquals("showError", reply()[0]);
        bind.editPassword(PHONE, DoctorServer.smsCode(PHONE), "654321", token);
        assertEquals("showPasswordChanged", reply()[0]);
        HashMap<String, Object> q = new HashMap<>();
        q.put("phoneNumber", PHONE);
        q.put("password", "654321");
        q.put("type", 3);
        // Logging in again with the new password through the generic fetch path returns code 200,
        // which proves the change was stored.
        new RequestPresenter(view(ResponseView.class)).fetch("login", q);
        assertEquals(200, ((JSONObject) reply()[2]).getIntValue("code"));
    }

    @Test
    public void uploadsGiveUrlsThatServeTheFile() throws Exception {
        String token = login();
        File f = File.createTempFile("honor", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        FileUploader up = new FileUploader();
        up.uploadFile(f.getPath(), token, view(FileUploader.UploadCallback.class));
        String url = ((FileInfoBean) reply()[1]).data.url;
        assertArrayEquals(new byte[]{1, 2, 3}, new java.net.URL(url).openStream().readAllBytes());
        up.processPaths(Arrays.asList(f.getPath(), url), token, view(FileUploader.PathListCallback.class));
        List<String> urls = (List<String>) reply()[1];
        assertEquals(2, urls.size());
        assertTrue(urls.contains(url));
        up.uploadFile(f.getPath(), "expired", view(FileUploader.UploadCallback.class));
        assertEquals("onError", reply()[0]);
        up.processPaths(Arrays.asList(f.getPath()), "expired", view(FileUploader.PathListCallback.class));
        assertEquals("onError", reply()[0]);
    }

    @Test
    public void callPresenterSortsRepliesByCode() throws Exception {
        EventBus.getDefault().register(this);
        CallPresenter p = new CallPresenter();
        p.attachView(view(ResponseView.class));
        p.request("User", ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService().getUserInfo(login()));
        Object[] c = reply();
        assertEquals("User", c[1]);
        assertEquals("张明", ((JSONObject) c[2]).getJSONObject("data").getString("name"));
        p.request("User", ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService().getUserInfo("bad"));
        assertEquals("onNetworkRetry", reply()[0]);
        assertEquals(401, events.get(0).arg1);
        // The proxy treats the first argument of whatever method is called as the callback. So it
        // stands in for a Call only as long as request uses nothing but enqueue.
        p.request("User", (retrofit2.Call<JSONObject>) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{retrofit2.Call.class}, (call, m, a) -> { // a server error, as the backend answers one
                    ((retrofit2.Callback<JSONObject>) a[0]).onResponse((retrofit2.Call<JSONObject>) call,
                            retrofit2.Response.success(JSONObject.parseObject("{\"code\":500,\"msg\":\"服务器错误\"}")));
                    return null;
                }));
        assertEquals("onNetworkRetry", reply()[0]);
        assertEquals(500, events.get(1).arg1);
    }

    @Test
    public void feedbackIsSubmittedOrRefused() throws Exception {
        SubmitPresenter p = new SubmitPresenter(view(SubmitPresenter.SubmitView.class));
        p.submitFeedback("很好用", login(), RuntimeEnvironment.getApplication());
        assertEquals("onSubmitSuccess", reply()[0]);
        p.submitFeedback("", login(), RuntimeEnvironment.getApplication());
        assertEquals("onSubmitFailed", reply()[0]);
    }
}
