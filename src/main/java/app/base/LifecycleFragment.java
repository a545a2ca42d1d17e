/*
 * Adds view binding, EventBus registration and a stream of lifecycle events to the lazy fragment.
 * Each lifecycle callback pushes its FragmentEvent into lifecycleSubject, which replays the latest
 * event to new subscribers. EventBus registration happens in the lazy initAll. onDestroy undoes
 * it, together with the ButterKnife binding made in onCreateView.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.EmptyUtils;
import app.core.ToastUtils;
import com.trello.rxlifecycle4.android.FragmentEvent;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class LifecycleFragment extends LazyImmersionFragment {

    public Unbinder unbinder;

    /**
     * Creation events are pushed after super returns and teardown events before super runs, so
     * subscribers see teardown while the fragment is still intact.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Ends both the refresh and load-more states. An empty reference is ignored.
        if (EmptyUtils.isEmpty(refreshLayout)) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void initAll() {
        try {

            // The check keeps a repeated initAll from registering twice. An EventBusException,
            // which EventBus throws for example for a class with no @Subscribe methods, is
            // swallowed so that setup continues.
            if (!EventBus.getDefault().isRegistered(this)) {

                EventBus.getDefault().register(this);
            }
        } catch (EventBusException ignored) {

        }
        super.initAll();
    }

    public void showToast(CharSequence text) {
        ToastUtils.show(String.valueOf(text));
    }

    @Override
    public void onAttach(Activity activity) {
        // Reached through super.onAttach(Context) in BaseFragment, so ATTACH is pushed before the
        // host activity is cached.
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the returned root. Since rootView is reused, every view creation binds
        // again and replaces unbinder.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted before super. The unbinder call assumes onCreateView already ran and set it.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        unbinder.unbind();
        // Pairs with the registration in initAll.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

}
