/*
 * Connects LoginActivity's view fields and click handler to an inflated layout. The constructor
 * finds each view by id, casts it and stores it on the target. It routes clicks on the login,
 * eye-icon, "before" and agreement views to OnLOginClickListener through debounced listeners.
 * unbind reverses this by clearing the target's fields and detaching every listener. It may run
 * only once, because a second call throws.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public LoginActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners. tv_before and
   * tv_agreement have no field on the activity at all.
   */
  public View viewTvBefore;

  public View viewIvYan;

  public View viewTvAgreement;

  public View viewTvLogin;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type. Layout ids and field types must therefore match.
    target.titleLogin = Utils.findRequiredViewAsType(source, R.id.title_login, "field 'titleLogin'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // The login view is both a field and a click source. It is looked up once, cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnLOginClickListener'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely,
    // then calls doClick for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLOginClickListener(v);
      }
    });
    target.boxPass = Utils.findRequiredViewAsType(source, R.id.box_pass, "field 'boxPass'", CheckBox.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_yan, "field 'ivYan' and method 'OnLOginClickListener'");
    target.ivYan = Utils.castView(view, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    viewIvYan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLOginClickListener(v);
      }
    });
    // This view gets a click listener but no field, so only the method is named in the lookup
    // message.
    view = Utils.findRequiredView(source, R.id.tv_before, "method 'OnLOginClickListener'");
    viewTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLOginClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'OnLOginClickListener'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLOginClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the fields have already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLogin = null;
    target.etPhone = null;
    target.etPass = null;
    target.tvLogin = null;
    target.boxPass = null;
    target.check = null;
    target.ivYan = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvYan.setOnClickListener(null);
    viewIvYan = null;
    viewTvBefore.setOnClickListener(null);
    viewTvBefore = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
