/*
 * Activity base that adds the title bar, view binding, EventBus registration and lifecycle events.
 * setContentLayout, reached from BaseActivity.initAll, sets the TitleBar listener, binds views,
 * registers for events and forces portrait when no orientation was requested. onCreate pushes the
 * screen onto ActivityStack before the base setup, and onDestroy pops it after cleanup. Each
 * lifecycle callback feeds lifecycleSubject in the same way as LifecycleFragment. A left click on
 * the title bar acts as a back press, and setTitle also updates the title bar.
 */
package app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.EmptyUtils;
import app.core.ToastUtils;
import app.util.ActivityStack;
import com.hjq.bar.OnTitleBarListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.trello.rxlifecycle4.android.ActivityEvent;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class TitleBarActivity extends EventActivity implements OnTitleBarListener {


    public Unbinder unbinder ;

    public TitleBar getTitleBar(){
        // Returns null when the id is not positive or the view with that id is not a TitleBar, so
        // callers must check for null.
        return getTitleBarId() >0&&findViewById(getTitleBarId()) instanceof TitleBar ? (TitleBar) findViewById(getTitleBarId()) : null ;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // ImmersionActivity passes this to statusBarDarkFont, so these screens use dark status bar
        // text.
        return true;
    }

    public void showLoginDialog() {
        // Confirm dialog asking the user to log in first. Its confirm listener does nothing.
        new XPopup.Builder(activity).asConfirm("您还未登录,请先登录","", new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }).show() ;
    }

    public void  showToast(CharSequence text) {
        ToastUtils.show(String.valueOf(text));
    }

    @Override
    public void setContentLayout() {
        super.setContentLayout();
        // Runs after the layout is set so the title bar view exists.
        if (getTitleBarId()>0&&findViewById(getTitleBarId())instanceof TitleBar) {
            ((TitleBar)findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }

        // Bound after setContentView, because ButterKnife looks views up in the current content.
        this.unbinder = ButterKnife.bind(this);

        try {

            // The registration check keeps repeated setContentLayout calls from registering twice.
            // An EventBusException thrown here is swallowed.
            if (!EventBus.getDefault().isRegistered(this)){

                EventBus.getDefault().register(this);
            }
        } catch (EventBusException ignored) {

        }
        // Called on every setContentLayout, after registration.
        setPortraitOrientation();
    }

    public void setPortraitOrientation() {
        // Only an unspecified orientation is changed to portrait. One already requested in the
        // manifest or in code is kept.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // 强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (EmptyUtils.isEmpty(refreshLayout)){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }




    /**
     * Replays the latest ActivityEvent to new subscribers. Creation events are pushed after super
     * and teardown events before it.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    //返回键点击事件
    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed() ;
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }

    @Override
    public void onRightClick(TitleBar titleBar) {

    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string and passes it to the CharSequence overload, so the title bar is
        // updated as well.
        setTitle(getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        TitleBar  titleBar = getTitleBar();
        if (titleBar!=null){
            titleBar.setTitle(title);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pushed before super.onCreate, so the stack already holds this screen while initAll runs.
        ActivityStack.getInstance().push(this) ;
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // Null if setContentLayout never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removed last, after unbinding and EventBus unregistration.
        ActivityStack.getInstance().pop(this) ;
    }
}
