/*
 * Drives the profile, password, feedback, payout binding, text page and third-party list screens
 * through Robolectric as a user would, against the DoctorServer replacement. loadUser() logs in
 * and caches the user on MyAppliction, which the screens read; user() then reads the stored
 * profile back from the server so a save can be checked. tap() clicks and idles the main looper,
 * so any toast or screen change a click posts has happened before the next assertion. pick()
 * answers the image picker the screen started last with one temporary file, so upload flows run
 * without a real gallery.
 */
package com.jalvimex.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.PersonInfoActivity;
import com.jalvimex.doctor.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvimex.doctor.widget.CustomSelectImageView;

import app.core.GsonUtils;
import app.net.ApiClient;
import app.net.ApiService;
import doctor.server.DoctorServer;
import testing.ServerTest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Profile, account and text screens driven as a user would, against the server replacement. */
public class AccountScreensTest extends ServerTest {
    /**
     * Set by loadUser(); user() needs it to read the profile back, so loadUser() must run first.
     */
    String token;

    static ApiService api() { return ApiClient.getInstance(MyAppliction.getAppContext()).getService(); }

    /** Logs in and caches the user as MainActivity does on start. */
    void loadUser() throws Exception {
        token = login();
        MyAppliction.getInstance().setUserInfo(GsonUtils.fromJson(api().getUserInfo(token).execute().body().toJSONString(), UserInfoBean.class));
    }

    JSONObject user() throws Exception { return api().getUserInfo(token).execute().body().getJSONObject("data"); }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist on
     * return.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) { return Robolectric.buildActivity(type, intent).setup().get(); }

    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs work the click posted to the main thread, such as form-check toasts, before
        // the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Used for toasts that follow a server reply; a fixed text passes only once the latest toast
     * equals it.
     */
    void awaitToast(String text) throws InterruptedException { await(() -> text.equals(ShadowToast.getTextOfLatestToast())); }

    /** Answers the picker the screen opened last with one picked image file (as PictureSelector does). */
    static void pick(Activity a, String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        // A tiny file that starts like a PNG is enough for the picker result; the screens are
        // expected to upload it.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        // getNextStartedActivity takes the intent the screen last started, so each pick() must
        // follow exactly one tap that opened the picker.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(800); // the picker ignores a second opening within 800 ms of wall time
    }

    @Test
    public void editMyProfileWithUploadsAndSave() throws Exception {
        loadUser();
        PersonInfoActivity a = open(PersonInfoActivity.class, null);
        // The form fills itself from the cached user, so the test waits for the stored name before
        // editing.
        await(() -> "张明".equals(text(a, R.id.et_name)));
        assertEquals("内科慢病调理", text(a, R.id.et_good_job));
        type(a, R.id.et_name, "");
        // With the name cleared, submitting stops at the name check, whose toast is read at once.
        tap(a, R.id.tv_login);
        assertEquals("请输入你的名称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "张明明");
        type(a, R.id.et_email, "zmm@example.com");
        // This button opens the avatar picker that the next pick() answers; each idCard tap
        // likewise opens a picker for the front and back images.
        tap(a, R.id.btn_save);
        pick(a, "avatar");
        tap(a, R.id.idCard1);
        pick(a, "front");
        tap(a, R.id.idCard2);
        pick(a, "back");
        for (int id : new int[]{R.id.iv_list_honor, R.id.iv_list_about}) {
            CustomSelectImageView grid = a.findViewById(id);
            // Position 0 of each image grid is tapped to open the picker for the honours and
            // certificate images.
            grid.performItemClick(null, 0, 0);
            pick(a, "paper");
        }
        // Uploads finish asynchronously; saving starts only once every image field holds a value
        // and the avatar URL points under "/files/".
        await(() -> a.infoBean.data.honor != null && a.infoBean.data.relevantCertificates != null
                && a.infoBean.data.idcardBackPic != null && a.infoBean.data.headUrl.toString().contains("/files/"));
        tap(a, R.id.tv_login);
        await(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JSONObject u = user();
        assertEquals("张明明", u.getString("name"));
        assertEquals("zmm@example.com", u.getString("email"));
        // Every uploaded image field must be stored on the server as a "/files/" URL, which shows
        // the uploads and the save used the same links.
        for (String k : new String[]{"headUrl", "idcardJustPic", "idcardBackPic", "honor", "relevantCertificates"})
            assertTrue(k, u.getString(k).contains("/files/"));
    }

    @Test
    public void theIdCardsWaitForTheProfile() throws Exception {
        // No loadUser() here, so no profile is cached; tapping the image buttons must start no
        // picker.
        PersonInfoActivity a = open(PersonInfoActivity.class, null);
        tap(a, R.id.idCard1);
        tap(a, R.id.idCard2);
        tap(a, R.id.btn_save);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theCollectedDataListShowsWhatIsSetAndOpensTheProfile() throws Exception {
        loadUser();
        DataListActivity a = open(DataListActivity.class, null);
        assertEquals("个人信息收集清单", text(a, R.id.app_title));
        // The logged-in user has no avatar, so the image row reads "未设置", while the name and the
        // seventh row each count one entry.
        assertEquals("未设置", text(a, R.id.tv_image));
        assertEquals("1条", text(a, R.id.tv_name));
        assertEquals("1条", text(a, R.id.tv_name7));
        tap(a, R.id.rl_tx);
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeMyPasswordWithAnSmsCode() throws Exception {
        login();
        ForgetActivity a = open(ForgetActivity.class, null);
        type(a, R.id.et_phone, PHONE);
        tap(a, R.id.tv_send_message);
        awaitToast("发送短信成功");
        TextView send = a.findViewById(R.id.tv_send_message);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the countdown the button reads 50–59 seconds, such as "59s", and stays
        // unclickable until the countdown ends.
        assertTrue(text(a, R.id.tv_send_message).matches("5\\ds"));
        assertFalse(send.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        // DoctorServer.smsCode returns the code the replacement server sent to PHONE, so the form
        // gets a valid one.
        type(a, R.id.et_vertify_code, DoctorServer.smsCode(PHONE));
        type(a, R.id.etPass, "654321");
        type(a, R.id.etPassword, "654321");
        tap(a, R.id.tv_submit);
        await(a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        HashMap<String, Object> q = new HashMap<>();
        q.put("phoneNumber", PHONE);
        q.put("password", "654321");
        q.put("type", 3);
        // Logging in as type 3 with the new password returns code 200 only if the change was
        // stored.
        assertEquals(200, api().login(q).execute().body().getIntValue("code"));
    }

    @Test
    public void sendFeedback() throws Exception {
        login();
        FeedbackActivity a = open(FeedbackActivity.class, null);
        tap(a, R.id.tv_submit);
        assertEquals("内容为空请填写反馈的意见", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "希望增加夜间问诊");
        tap(a, R.id.tv_submit);
        await(a::isFinishing);
        assertEquals("意见提交成功", ShadowToast.getTextOfLatestToast());
        // The last row of the server's feedback table must hold the submitted text.
        assertEquals("希望增加夜间问诊", DoctorServer.table("feedback").getJSONObject(DoctorServer.table("feedback").size() - 1).getString("content"));
    }

    @Test
    public void bindWechatAndAlipayForPayouts() throws Exception {
        loadUser();
        BindleActivity a = open(BindleActivity.class, null);
        assertEquals("未绑定", text(a, R.id.tv_wx_statu));
        tap(a, R.id.iv_wx_bind);
        // Tapping bind leaves the screen waiting for an EventBus Message; arg1 3 with the openid
        // in obj stands for the reply, and the screen stores it as wxUid.
        Message m = new Message();
        m.arg1 = 3;
        m.obj = "oWx1001";
        EventBus.getDefault().post(m);
        await(a::isFinishing);
        assertEquals("oWx1001", user().getString("wxUid"));
        // The activity stays subscribed to the process-wide default bus after finishing, so it is
        // unregistered before the next screen opens; otherwise later posts would reach it too.
        EventBus.getDefault().unregister(a);

        BindleActivity b = open(BindleActivity.class, null);
        assertEquals("未绑定", text(b, R.id.tv_zfb_statu));
        type(b, R.id.et_zfb_num, "zhangming@alipay.com");
        type(b, R.id.et_zfb_name, "张明");
        tap(b, R.id.btn_reg);
        await(b::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangming@alipay.com", user().getString("alipayAccount"));
        assertEquals("张明", user().getString("alipayRealName"));
        EventBus.getDefault().unregister(b);
    }

    @Test
    public void textPagesComeFromTheServer() throws Exception {
        // Each pair is the code passed as the "title" extra and the heading the server's HTML for
        // it must contain.
        String[][] pages = {{"YH-YSXY", "医生协议"}, {"YHD-YSZC", "隐私政策"}, {"YHD-GYWM", "关于我们"}};
        WebActivity a = null;
        for (String[] p : pages) {
            a = open(WebActivity.class, new Intent().putExtra("title", p[0]));
            WebView web = a.findViewById(R.id.webView);
            await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + p[1] + "</h3>"));
        }
        // a ends up as the last screen opened, so its title bar must read the third page's
        // heading.
        assertEquals("关于我们", text(a, R.id.appTitle));
    }

    @Test
    public void theThirdPartySdkListShowsSevenRows() {
        // The seven rows come from the screen itself; no login or server call is needed.
        ThirdInforsActivity a = open(ThirdInforsActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals("第三方信息共享清单", text(a, R.id.appTitle));
        assertEquals(7, list.getAdapter().getItemCount());
        // Measure and layout create the rows so the first row's text view can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("第三方名称：深圳市腾讯计算机系统有限公司", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ta1)).getText().toString());
    }

    @Test
    public void formChecksStopAtTheFirstFaultWithTheCodesToasts() throws Exception {
        FeedbackActivity f = open(FeedbackActivity.class, null);
        type(f, R.id.et_content, "意见");
        tap(f, R.id.tv_submit);
        // Nobody is logged in yet, so the feedback screen refuses to submit before any request.
        assertEquals("未登录请先登录", ShadowToast.getTextOfLatestToast());
        ForgetActivity a = open(ForgetActivity.class, null);
        type(a, R.id.et_phone, PHONE);
        tap(a, R.id.tv_send_message);
        // Without a cached user the send-code tap opens a dialog instead of sending; the same
        // screen is tested again after loadUser().
        assertNotNull(ShadowDialog.getLatestDialog());
        loadUser();
        type(a, R.id.et_phone, "");
        tap(a, R.id.tv_send_message);
        assertEquals("手机号码不能为空,请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, PHONE);
        tap(a, R.id.tv_submit);
        assertEquals("手机验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_vertify_code, "000000");
        tap(a, R.id.tv_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPass, "654321");
        tap(a, R.id.tv_submit);
        // Filling only the first password still gives the empty-password toast, so the check
        // covers both fields.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPassword, "654322");
        tap(a, R.id.tv_submit);
        // 654321 against 654322 passes the empty checks but fails the match check.
        assertEquals("请重新设置密码,使密码一致", ShadowToast.getTextOfLatestToast());
        BindleActivity b = open(BindleActivity.class, null);
        tap(b, R.id.btn_reg);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(b, R.id.et_zfb_num, "zm@alipay.com");
        tap(b, R.id.btn_reg);
        assertEquals("请输入支付宝持有人真是姓名", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(b);
        PersonInfoActivity p = open(PersonInfoActivity.class, null);
        // The profile screen must have its infoBean before submitting, or the check being tested
        // would not be reached.
        await(() -> p.infoBean != null);
        tap(p, R.id.tv_login);
        assertEquals("请上传您所得荣誉", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsShowTheFailureToasts() throws Exception {
        login();
        ForgetActivity a = open(ForgetActivity.class, null);
        // The replacement server refuses this number, so the send fails and the button stays
        // clickable with no countdown.
        type(a, R.id.et_phone, "13900000000");
        tap(a, R.id.tv_send_message);
        awaitToast("发送短信失败");
        assertTrue(a.findViewById(R.id.tv_send_message).isClickable());
        type(a, R.id.et_phone, PHONE);
        // 000000 is taken to be a wrong code, so the change fails and the screen stays open.
        type(a, R.id.et_vertify_code, "000000");
        type(a, R.id.etPass, "654321");
        type(a, R.id.etPassword, "654321");
        tap(a, R.id.tv_submit);
        awaitToast("修改密码失败");
        assertFalse(a.isFinishing());
    }
}
