/*
 * Base activity that attaches a new CallPresenter to each screen as its ResponseView and tracks
 * live screens in one shared static queue. onCreate registers the activity, runs initView then
 * initData, and styles the status bar through ImmersionBar; onStart runs onPageStart. finish hides
 * the soft keyboard and takes the activity out of the queue, and onDestroy removes it as well.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.UserInfoBean;

import app.core.SpUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseActivity extends AppCompatActivity implements ResponseView {

    public MyAppliction app;
    public Context context;
    public CallPresenter presenter;
    public MyAppliction appInstance;
    public SpUtils prefs = new SpUtils();

    abstract public void initData();

    abstract public void initView(Bundle savedInstanceState); //初始化组件

    abstract public void onPageStart();

    abstract public void onPageStop();

    public static ConcurrentLinkedQueue<Activity> activityStack = new ConcurrentLinkedQueue<>();

    //结束所有活动
    public static void finishAll() {
        try {
            for (Activity activity : activityStack) {
                activityStack.remove(activity);
                activity.finish();
                trimActivities();
            }
        } catch (Exception e) {

        }

    }


    public static void trimActivities() {
        //遍历活动栈，不做任何处理
        for (Activity activity : activityStack) {
        }
    }

    //返回token
    public String getToken() {
        return (String) prefs.get("token", "");
    }

    //返回用户中心的用户信息
    public UserInfoBean getUserInfo() {
        return appInstance.getUserInfo();
    }


    //吐司
    public void showToast(String message) {
        // The "" + message concatenation turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(MyAppliction.getAppContext(),
                "" + message, Toast.LENGTH_SHORT).show();
    }

    public void back(View view) {
        finish();
    }

    //结束的时候隐藏键盘
    @Override
    public void finish() {
        // Any exception from hiding the keyboard or updating the queue is caught and ignored, so
        // finish itself does not throw once super.finish() has run.
        try {
            super.finish();
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (activityStack != null && activityStack.size() > 0 && activityStack.contains(this)) {
                activityStack.remove(this);

            }
            for (Activity activity : activityStack) {
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInstance = MyAppliction.getInstance();
        // The presenter is attached before initView and initData, so requests started inside those
        // hooks already have a view to report to.
        presenter = new CallPresenter();
        presenter.attachView(this);
        app = MyAppliction.getInstance();
        context = this;
        // Caps the queue at 15: when it already holds 15, poll() removes the oldest entry and
        // finishes it before this one is added. A 16th screen therefore closes the first, and the
        // size stays at 15.
        if (activityStack.size() >= 15) {
            activityStack.poll().finish();
        }
        activityStack.add(this);
        trimActivities();
        try {
            initView(savedInstanceState);//初始化控件
            initData();
            onPageStop();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }


    @Override
    public void onStart() {
        super.onStart();
        onPageStart();
    }

    @Override
    public void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }


}
