/*
 * Fragment version of ImmersionActivity. It sets up the status bar as the first step of the lazy
 * initAll, applies it again whenever the page becomes visible after loading, and releases it in
 * onDestroy if one was made. It keeps the same load counter.
 */
package app.base;

import app.permission.PermissionRequestCode;
import com.gyf.immersionbar.ImmersionBar;

public abstract class LazyImmersionFragment<A extends ImmersionActivity> extends BaseFragment<A> {

    public ImmersionBar immersionBar;


    public boolean isImmersionEnabled(){
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            // Runs only if createImmersionBar was called at least once.
            ImmersionBar.destroy(this);
        }
    }

    public int loadCount = PermissionRequestCode.requestCode;

    @Override
    public void initAll() {
        initImmersionBar();
        super.initAll();
    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        if (isStatusBarEnabled()) {
            this.createImmersionBar().init();
            if(getTitleBarId()>0) {
                // Looked up through findView, which needs rootView. Both lazyLoad paths run only
                // after the view exists.
                ImmersionBar.setTitleBar(activity, findView(getTitleBarId()));
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the first load, initAll sets up the bar, so only pages that have already
            // loaded apply it again here.
            if (isStatusBarEnabled() && isDataLoaded()) {
                createImmersionBar().init();
            }
        }
    }

    public void incrementLoadCount() {

        loadCount++;
    }

    public void resetLoadCount() {
        loadCount = PermissionRequestCode.requestCode;

    }

    public final ImmersionBar createImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        // Here isImmersionEnabled chooses dark status bar text, and keyboard handling is on,
        // unlike in ImmersionActivity.
        bar.statusBarDarkFont(isImmersionEnabled());
        bar.keyboardEnable(true);
        // Stored so that onDestroy can tell whether a bar was created.
        immersionBar = bar;
        return bar ;
    }
}
