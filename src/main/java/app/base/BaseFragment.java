/*
 * Base fragment that delays its setup until the host activity exists and, if visibility hints are
 * used, until the page is visible. onAttach caches the host activity, the application and the
 * user. onCreateView inflates the root view once and returns the same view on later calls.
 * lazyLoad runs initAll (initData, initViews, initListeners) at most once, and is triggered from
 * onActivityCreated or setUserVisibleHint. Later visible hints call onVisible instead. Results for
 * a matching requestCode go to a one-shot ResultCallback, as in BaseActivity.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.UserInfoBean;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment {

    public MyAppliction app ;
    public UserInfoBean userInfo ;
    public A activity;
    public View rootView;

    public boolean dataLoaded;
    public boolean visibilityChanged;
    public boolean visible;

    public BaseActivity.ResultCallback resultCallback ;
    public int requestCode ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast, so the host must really be an A for later use of activity to work.
        activity = (A) requireActivity();
        app = (MyAppliction) activity.getApplication() ;
        userInfo = app.getUserInfo() ;
    }


    public <T extends View> T findView(@IdRes int idRes){
        // Goes through the getView override, so it needs rootView to have been created by
        // onCreateView.
        return getView().findViewById(idRes);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is created once and kept. On later calls it is detached from any old
        // parent so the same view can be returned again. With a layout id of zero or less,
        // rootView must already be set.
        if (rootView==null&&getLayoutId()>0) {

            // Inflated with a null parent, so no parent layout params are applied at this point.
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent() ;
        if (parent!=null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void lazyLoad(){

        // The flag stops a second run, since both the lifecycle path and the visibility path call
        // this.
        if (!dataLoaded) {
            dataLoaded = true ;
            initAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no hint ever received, the fragment loads as soon as the activity is created. With
        // a hint, it loads only if the last hint said visible. Example: a page that got hint false
        // waits until setUserVisibleHint(true).
        if (visibilityChanged){
            if (visible) {
                lazyLoad() ;
            }
        }else {
            lazyLoad() ;
        }
    }

    /**
     * Hook called on a visible hint after the data has loaded. It is empty by default.
     */
    public void onVisible() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Same one-shot matching as BaseActivity.onActivityResult.
        if (resultCallback!=null&&this.requestCode==requestCode){
            resultCallback.onResult(resultCode, data);
            resultCallback = null ;
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged = true ;
        visible = isVisibleToUser ;

        // getView() is non-null only after the root view exists. A hint arriving earlier only records
        // the flags, and loading waits for the view.
        if (isVisibleToUser&&getView()!=null) {
            // The first visible hint with a view loads the data. Later visible hints only call
            // onVisible.
            if (!dataLoaded) {
                lazyLoad() ;
            }else {
                onVisible();
            }
        }
    }

    public void initAll() {

        initData();
        initViews();
        initListeners();
    }

    public void initListeners(){}

    @Override
    public View getView() {
        return rootView;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public abstract int getTitleBarId() ;

    public abstract void initViews() ;

    public abstract void initData() ;

    public abstract int getLayoutId();
}
