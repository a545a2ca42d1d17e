// Stands in for BGASwipeBackLayout's cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper (+ Delegate): the
// helper's surface and closes the activity on backward()/swipeBackward(). There is no swipe gesture here: the
// setters tune a gesture that does not exist, nothing slides, and the Delegate's slide callbacks are not called.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BGASwipeBackHelper {
    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean only) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChat) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int resId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean show) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean gradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    /** No gesture runs here, so the page is never mid-slide. */
    public boolean isSliding() {
        return false;
    }

    /** Back: hides the keyboard and finishes the activity. */
    public void backward() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        activity.finish();
    }

    /** Called from Delegate.onSwipeBackLayoutExecuted once a swipe completes: finishes without a transition. */
    public void swipeBackward() {
        backward();
        activity.overridePendingTransition(0, 0);
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
