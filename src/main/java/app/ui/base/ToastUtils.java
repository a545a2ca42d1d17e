/*
 * Abstract base activity. onCreate adds the screen to its own static queue, removes the title bar,
 * runs initView, initData and initExtra, and then makes the status bar transparent; onStart runs
 * initListener. Pausing hands the activity to the TimerManager singleton, and resuming calls
 * removeLastActivityTask on it. It also offers a static toast, a not-logged-in dialog, the stored
 * token, and user info that is read from and written to the application object assigned in
 * onCreate.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.UserInfoBean;

import app.core.SpUtils;
import app.core.TimerManager;

import com.hb.dialog.myDialog.MyAlertDialog;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ToastUtils extends AppCompatActivity {

    public MyAppliction app;
    public Context context;
    public SpUtils prefs = new SpUtils();

    /**
     * This queue is separate from BaseActivity.activityStack, so screens built on each base class
     * count toward their own limit of 15.
     */
    public static ConcurrentLinkedQueue<Activity> activityStack = new ConcurrentLinkedQueue<>();

    abstract public void initData();
    abstract public void initView(Bundle savedInstanceState);
    abstract public void initListener();
    abstract public void initExtra();

    public static void trimActivities() {
        //遍历活动栈，不做任何处理
        for (Activity activity : activityStack) {
        }
    }

    /**
     * Shows the toast on the application context; a null message displays as "null".
     */
    public static void showToast(String message) {
        Toast.makeText(MyAppliction.getAppContext(),
                "" + message, Toast.LENGTH_SHORT).show();
    }

    public void showLoginDialog() {
        MyAlertDialog tipDialog = new MyAlertDialog(this);
        tipDialog.builder();
        tipDialog.setTitle("您还未登录");
        tipDialog.setMsg("请先登录");
        tipDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        tipDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tipDialog.show();
    }


    //返回token
    public String getToken() {
        return (String) prefs.get("token", "");
    }

    //返回用户中心的用户信息
    public UserInfoBean getUserInfo() {
        // app is assigned in onCreate, so this method and saveUserInfo find it null if they are
        // called before then.
        return app.userInfo;
    }

    //设置状态栏
    public void setStatusBarTransparent() {
        // On API 21 and up, the layout extends behind the status bar and the bar is painted with
        // the white color resource. On 19 and 20, the translucent-status flag is added to the
        // window attributes. Below 19, nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    //保存用户中心信息
    public void saveUserInfo(UserInfoBean userInfoBean) {
        app.setUserInfo(userInfoBean);
    }

    public void back(View view) {
        finish();
    }

    //结束的时候隐藏键盘
    @Override
    public void finish() {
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
        app = MyAppliction.getInstance();
        context = this;
        // At 15 queued, the oldest entry is polled and finished before this one joins, so the
        // queue never grows past 15.
        if (activityStack.size() >= 15) {
            activityStack.poll().finish();
        }
        activityStack.add(this);
        trimActivities();
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            initView(savedInstanceState);//初始化控件
            initData();
            initExtra();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        setStatusBarTransparent();
    }


    @Override
    public void onPause() {
        super.onPause();
        TimerManager.getInstance().addActivityTask(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate comes before any onPause, so removeLastActivityTask
        // runs before this activity has added a task.
        TimerManager.getInstance().removeLastActivityTask();
    }

    @Override
    public void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the listeners are set again each time the
        // activity comes back from being stopped.
        initListener();
    }

}
