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

public abstract class LifecycleFragment extends LazyImmersionFragment {

    public Unbinder unbinder;

    public final e.a.a.i.a_2<d.x.a.a.b_2> lifecycleSubject = e.a.a.i.a_2.v();

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (EmptyUtils.isEmpty(refreshLayout)) return;
        refreshLayout.F();
        refreshLayout.C();
    }

    @Override
    public void initAll() {
        // Registration happens on the first lazy load, not at creation, and before super.initAll,
        // so handlers are in place while data and views initialise.
        try {

            if (!i.a.a.c_2.c().j(this)) {

                i.a.a.c_2.c().p(this);
            }
        } catch (i.a.a.e_2 ignored) {

        }
        super.initAll();
    }

    public void showToast(CharSequence text) {
        ToastUtils.show(String.valueOf(text));
    }

    @Override
    public void L0(Activity activity) {
        super.L0(activity);
        lifecycleSubject.b(d.x.a.a.b_2.ATTACH);
    }

    @Override
    public void P0(@Nullable Bundle savedInstanceState) {
        super.P0(savedInstanceState);
        lifecycleSubject.b(d.x.a.a.b_2.CREATE);
    }

    @Override
    public View T0(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View bind = super.T0(inflater, container, savedInstanceState);
        // The root view is reused, so binding repeats each time the view is created, and unbinder
        // points to the latest binding.
        unbinder = ButterKnife.b(this, bind);

        return bind;
    }

    @Override
    public void U0() {
        // DESTROY is emitted before super. The unbinder call assumes T0 already ran and set it.
        lifecycleSubject.b(d.x.a.a.b_2.DESTROY);
        super.U0();
        unbinder.a();
        if (i.a.a.c_2.c().j(this)) {
            i.a.a.c_2.c().r(this);
        }
    }

    @Override
    public void W0() {
        // Teardown events (DESTROY_VIEW, DETACH, PAUSE, STOP) are emitted before super. Setup
        // events are emitted after it.
        lifecycleSubject.b(d.x.a.a.b_2.DESTROY_VIEW);
        super.W0();
    }

    @Override
    public void X0() {
        lifecycleSubject.b(d.x.a.a.b_2.DETACH);
        super.X0();
    }

    @Override
    public void m1() {
        super.m1();
        lifecycleSubject.b(d.x.a.a.b_2.START);
    }

    @Override
    public void k1() {
        super.k1();
        lifecycleSubject.b(d.x.a.a.b_2.RESUME);
    }

    @Override
    public void f1() {
        lifecycleSubject.b(d.x.a.a.b_2.PAUSE);
        super.f1();
    }

    @Override
    public void n1() {
        lifecycleSubject.b(d.x.a.a.b_2.STOP);
        super.n1();
    }

    @Override
    public void o1(View view, @Nullable Bundle savedInstanceState) {
        super.o1(view, savedInstanceState);
        lifecycleSubject.b(d.x.a.a.b_2.CREATE_VIEW);
    }

}
