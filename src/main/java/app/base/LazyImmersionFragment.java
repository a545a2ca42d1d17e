package app.base;

import app.permission.PermissionRequestCode;

public abstract class LazyImmersionFragment<A extends ImmersionActivity> extends BaseFragment<A> {

    public d.m.a.h_2 immersionBar;


    public boolean isImmersionEnabled(){
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void U0() {
        super.U0();
        if (immersionBar != null) {
            // Cleanup runs only if createImmersionBar was ever called.
            d.m.a.h_2.f(this);
        }
    }

    public int loadCount = PermissionRequestCode.flag;

    @Override
    public void initAll() {
        // The bar is set before super.initAll, so before data, views and event registration. It
        // runs once, on the first lazy load.
        initImmersionBar();
        super.initAll();
    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        if (isStatusBarEnabled()) {
            this.createImmersionBar().D();
            if(getTitleBarId()>0) {
                d.m.a.h_2.Z(activity, findView(getTitleBarId()));
            }

        }
    }

    @Override
    public void g2(boolean isVisibleToUser) {
        super.g2(isVisibleToUser);
        if (isVisibleToUser) {
            // Reapplied on each later show, once data has loaded. Before that, initAll applies it.
            if (isStatusBarEnabled() && isDataLoaded()) {
                createImmersionBar().D();
            }
        }
    }

    public void incrementLoadCount() {

        loadCount++;
    }

    public void resetLoadCount() {
        loadCount = PermissionRequestCode.flag;

    }

    public final d.m.a.h_2 createImmersionBar() {
        d.m.a.h_2 bar = d.m.a.h_2.j0(this);
        bar.d0(isImmersionEnabled());
        bar.L(true);
        // Stored so that U0 can tell whether a bar was created.
        immersionBar = bar;
        return bar ;
    }
}
