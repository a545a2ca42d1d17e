/*
 * Base fragment that inflates getLayoutId, binds ButterKnife views, calls initViews, and then
 * offers lazyLoad through tryLoadData. With lazy loading on, lazyLoad runs at most once, and only
 * after the view exists and isPrepared is true. Nothing here sets isPrepared, so loading waits
 * until a subclass sets it and calls tryLoadData. onDestroy unregisters from EventBus when
 * usesEventBus opts in, and it releases the bindings.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public View contentView;//加载的View
    public boolean isDataLoaded = false; //是否加载过数据
    public boolean isViewCreated = false;  //View是否被创建了
    public boolean isPrepared = false;//是否准备完毕
    public View rootView;
    public Unbinder unbinder;


    /**
     * 设置View的layout
     *
     * @return 布局的id
     */
    public abstract int getLayoutId();


    /**
     * 初始化View，初始化View的点击listener都可以放在这里
     *
     * @param contentView contentView
     * @param savedInstanceState 保存在bundle中的数据
     */
    public abstract void initViews(View contentView, Bundle savedInstanceState);

    /**
     * 懒加载的方法
     *
     * @param contentView contentView
     * @param savedInstanceState  保存在bundle中的数据
     */
    public abstract void lazyLoad(View contentView, Bundle savedInstanceState);
    /**
     * Defaults to false; a subclass that registers with EventBus overrides this so that onDestroy
     * unregisters it.
     */
    public boolean usesEventBus() {
        return false;
    }

    /**
     * 是否支持懒加载，默认true支持
     *
     */
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutId();
        // A layout id of 0 skips inflation and binding and falls back to Fragment's own
        // onCreateView, so setupView never runs from here.
        if (layoutResId != 0) {
            rootView = inflater.inflate(layoutResId, container, false);
            rootView.setClickable(true);
            unbinder = ButterKnife.bind(this, rootView);
            setupView(rootView, savedInstanceState);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 记录View并初始化，然后尝试加载数据
     *
     * @param contentView 总的View
     * @param savedInstanceState 保存值
     */
    public void setupView(View contentView, Bundle savedInstanceState) {
        isViewCreated = true;
        this.contentView = contentView;
        initViews(contentView, savedInstanceState);
        tryLoadData(this.contentView, savedInstanceState);
    }


    //尝试加载数据
    public final void tryLoadData(View contentView, Bundle savedInstanceState) {
        // With lazy loading on, each guard blocks the load: not prepared, already loaded, or no
        // view yet. Example: isPrepared true, isViewCreated true and isDataLoaded false runs
        // lazyLoad and sets isDataLoaded, so a second call returns early. With isLazyLoad false
        // the flags are ignored and every call loads again.
        if (isLazyLoad() && (!isPrepared || isDataLoaded || !isViewCreated)) {
            return;
        }
        lazyLoad(contentView, savedInstanceState);
        isDataLoaded = true;
    }


    @Override
    public void onDestroy() {
        // unregister(this) is called only when usesEventBus() is true and isRegistered(this) holds.
        // Bindings are released before super.onDestroy().
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

}
