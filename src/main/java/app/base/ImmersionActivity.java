package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import app.permission.PermissionRequestCode;

public abstract class ImmersionActivity extends BaseActivity implements c.a.a.b_2.b_3, ViewTreeObserver.OnGlobalLayoutListener {

    public c.a.a.b_2 swipeBackHelper;

    public boolean swipeBackEnabled = true;

    public d.m.a.h_2 immersionBar;

    /**
     * Counting starts from PermissionRequestCode.flag, not from 0. The reset method restores the
     * same value.
     */
    public int loadCount = PermissionRequestCode.flag;

    @Override
    public void setContentLayout() {

        super.setContentLayout();
        // This runs after super.setContentLayout, because the title bar lookup by id needs the
        // inflated layout.
        initImmersionBar();
    }

    public void initImmersionBar() {
        if (isImmersionEnabled()) {
            this.createImmersionBar().D();
            if(getTitleBarId()>0) {
                // The title bar view is passed only when a positive title bar id is given.
                d.m.a.h_2.Z(this, findViewById(getTitleBarId()));
            }
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    // 配置滑动返回
    public final void initSwipeBack() {
        swipeBackHelper = new c.a.a.b_2(this, this);
        swipeBackHelper.p(true);
        swipeBackHelper.l(true);
        swipeBackHelper.n(true);
        swipeBackHelper.o(2131230848);
        swipeBackHelper.k(true);
        swipeBackHelper.m(true);

        swipeBackHelper.q(0.3f);
        swipeBackHelper.j(false);
    }


    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void s() {
        swipeBackHelper.r();
    }

    @Override
    public boolean l0() {
        return false;
    }

    @Override
    public void w() {

    }

    @Override
    public void j0(float fractionAnim) {

    }

    @Override
    public void onBackPressed() {
        // A true result from swipeBackHelper.i() ends the back press here. Otherwise c() runs
        // before the default handling.
        if (swipeBackHelper.i()) {
            return;
        }
        swipeBackHelper.c();
        super.onBackPressed();
    }

    public void incrementLoadCount() {

        loadCount++;
    }

    public void resetLoadCount() {
        loadCount = PermissionRequestCode.flag;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate runs initAll, and s() and onBackPressed use
        // it without a null check.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older versions
        // keep the listener added in createImmersionBar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }
    }

    public final d.m.a.h_2 createImmersionBar() {
        immersionBar = d.m.a.h_2.i0(this);
        // Swipe-back state comes from isSwipeBackEnabled, not isImmersionEnabled.
        immersionBar.d0(isSwipeBackEnabled());
        immersionBar.M(false, 34);

        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
        return immersionBar;
    }
}
