/*
 * Base class for the screens in this package. onCreate caches the application, the activity itself
 * and the current user. It then runs initAll, which sets the layout and then initialises widgets,
 * views and listeners, followed by initData. It also blocks quick repeat launches of the same
 * target and hides the soft keyboard when finishing or starting another screen. One pending
 * activity result can go to a ResultCallback matched by requestCode. Subclasses supply the layout
 * id, the title bar id and the init hooks.
 */
package app.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.UserInfoBean;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by all instances. onDestroy removes only the callbacks and messages whose token is
     * this activity.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AppCompatActivity activity ;
    public MyAppliction app ;
    public UserInfoBean userInfo ;

    /**
     * Paired with requestCode. onActivityResult fires it once for a matching code and then clears
     * it.
     */
    public ResultCallback resultCallback ;
    public int requestCode ;
    /**
     * Target and time of the last launch attempt, read and updated by shouldStartActivity.
     */
    public String lastClassName ;
    public long lastClickTime ;

    public final void hideKeyboard() {

        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View view = getCurrentFocus();
        if (view!=null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager!=null) {

                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void initAll() {
        // The layout must be set before initWidgets so that widgets can be looked up in it.
        // ImmersionActivity and TitleBarActivity add steps to setContentLayout that need the
        // inflated layout.
        setContentLayout();
        initWidgets();
        initViews();
        initListeners();
    }

    public void setContentLayout() {

        // A layout id of zero or less skips setContentView.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    /**
     * Unchecked cast that returns this as the caller's subclass type. A wrong type argument fails
     * with ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseActivity> A self(){
        return (A) this;
    }



    // 500ms 内重复启动同一页面时拦截
    public boolean shouldStartActivity(Intent intent){

        // The key is the component class name when present, otherwise the action. An intent with
        // neither is always allowed and leaves the stored state untouched.
        String currentClassAction = null ;

        if (intent.getComponent()!=null) {
            currentClassAction = intent.getComponent().getClassName();
        }else if (intent.getAction()!=null){
            currentClassAction = intent.getAction();
        }else {
            return true ;
        }

        // Allowed when the target differs from the last one or the last attempt was more than 500
        // ms ago. Example: the same class at uptime 1000 then 1300 gives 1000 < 800, which is
        // false, so the second launch is blocked.
        boolean result = !currentClassAction.equals(lastClassName) || lastClickTime < SystemClock.uptimeMillis()-500 ;

        // Recorded even for a blocked attempt, so repeated taps extend the window: after 1300, a
        // try at 1600 checks 1300 < 1100 and is blocked again.
        lastClassName = currentClassAction ;
        lastClickTime =  SystemClock.uptimeMillis() ;
        return result ;
    }

    @Override
    public void finish() {
        // Runs before super.finish, while the focused view still has its window token.
        hideKeyboard();
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Consumed here only when a callback is waiting and the code matches. Any other result
        // goes through normal dispatch.
        if (resultCallback!=null&&this.requestCode==requestCode){
            resultCallback.onResult(resultCode, data);
            this.resultCallback = null ;
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Filled before initAll so that the init hooks can use app and userInfo.
        app = MyAppliction .getInstance() ;
        activity  = this ;
        userInfo = app.getUserInfo() ;

        initAll();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {

        // A blocked launch does nothing, so no result arrives for that request code.
        if (shouldStartActivity(intent)){
            hideKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    public interface ResultCallback{
        void onResult(int resultCode, Intent data);
    }


    /**
     * A value of zero or less means there is no title bar, as the subclasses check.
     */
    public abstract int getTitleBarId();

    public abstract void initWidgets();

    public abstract void initViews();

    public void initListeners(){}

    public void initData(Bundle savedInstanceState){}

    public abstract int getLayoutId();
}
