/*
 * Adds status bar styling and swipe-back handling to BaseActivity. onCreate builds the swipe-back
 * helper before the base setup runs. setContentLayout then applies the immersion bar right after
 * the layout is set, so the title bar view can be found. It also registers this activity as a
 * global layout listener, which onDestroy removes. Back presses go through the helper first. A
 * load counter, which starts from a shared request code value, is kept for subclasses.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.jalvimex.doctor.R;

import app.permission.PermissionRequestCode;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import com.gyf.immersionbar.ImmersionBar;

public abstract class ImmersionActivity extends BaseActivity implements BGASwipeBackHelper.Delegate, ViewTreeObserver.OnGlobalLayoutListener {

    public BGASwipeBackHelper swipeBackHelper;

    public boolean hasMorePages = true;

    public ImmersionBar immersionBar;

    /**
     * Counting starts from PermissionRequestCode.requestCode, not from 0. The reset method restores the
     * same value.
     */
    public int loadCount = PermissionRequestCode.requestCode;

    @Override
    public void setContentLayout() {

        super.setContentLayout();
        // Runs after super so that the title bar lookup finds views in the new layout.
        initImmersionBar();
    }

    public void initImmersionBar() {
        if (isImmersionEnabled()) {
            this.createImmersionBar().init();
            // ImmersionBar.setTitleBar is called only when a positive title bar id is declared.
            if(getTitleBarId()>0) {
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            }
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    // 配置滑动返回
    public final void initSwipeBack() {
        // This activity is the delegate, so the helper calls back into isSupportSwipeBack and the
        // onSwipeBackLayout methods.
        swipeBackHelper = new BGASwipeBackHelper(this, this);
        swipeBackHelper.setSwipeBackEnable(true);
        swipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        swipeBackHelper.setIsWeChatStyle(true);
        swipeBackHelper.setShadowResId(R.drawable.swipe_back_shadow);
        swipeBackHelper.setIsNeedShowShadow(true);
        swipeBackHelper.setIsShadowAlphaGradient(true);

        swipeBackHelper.setSwipeBackThreshold(0.3f);
        swipeBackHelper.setIsNavigationBarOverlap(false);
    }


    /**
     * createImmersionBar passes this value to statusBarDarkFont, so a subclass that returns false
     * gets light status bar text.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackHelper.swipeBackward();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Reports to the helper that swipe-back is not supported for this screen.
        return false;
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutSlide(float fractionAnim) {

    }

    @Override
    public void onBackPressed() {
        // A true result from swipeBackHelper.isSliding() ends the back press here. Otherwise
        // backward() runs before the default handling.
        if (swipeBackHelper.isSliding()) {
            return;
        }
        swipeBackHelper.backward();
        super.onBackPressed();
    }

    public void incrementLoadCount() {

        loadCount++;
    }

    public void resetLoadCount() {
        loadCount = PermissionRequestCode.requestCode;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate runs initAll, and onSwipeBackLayoutExecuted
        // and onBackPressed use it without a null check.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists from API level 16, hence the version check. It
        // undoes the registration made in createImmersionBar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }
    }

    public final ImmersionBar createImmersionBar() {
        // Also kept in the immersionBar field.
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(isSwipeBackEnabled());
        // Keeps the bar's keyboard handling off.
        immersionBar.keyboardEnable(false, 34);

        // Registers this activity for global layout callbacks. onDestroy removes the registration.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
        return immersionBar;
    }
}
