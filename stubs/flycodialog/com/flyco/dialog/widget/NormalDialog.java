// Stands in for FlycoDialog's com.flyco.dialog.widget.NormalDialog: a Dialog with a title, a content text and
// btnNum buttons (left to right, texts from btnText); a button calls its OnBtnClickL, or closes the dialog
// when it has none. showAnim plays on show(), dismissAnim before the dialog closes.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final LinearLayout root;
    private final TextView contentView;
    private final LinearLayout buttons;
    private String[] texts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = {};
    private int btnNum = 2;
    private BaseAnimatorSet showAnim, dismissAnim;
    private boolean closing;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("温馨提示");
        title.setTextSize(18);
        title.setPadding(40, 32, 40, 8);
        root.addView(title);
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setPadding(40, 16, 40, 32);
        root.addView(contentView);
        buttons = new LinearLayout(context);
        root.addView(buttons);
        setContentView(root);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    public NormalDialog btnNum(int num) {
        btnNum = num;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        this.texts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void show() {
        buttons.removeAllViews();
        // Buttons take the texts in order from the left, and a btnNum outside 1 to 3 is not
        // rejected. FlycoDialog instead throws on that, puts a lone text on its middle button (so
        // btnNum(1) with the default texts shows 继续 there but 取消 here), and places a third text in
        // the middle.
        for (int i = 0; i < btnNum && i < texts.length; i++) {
            OnBtnClickL listener = i < listeners.length ? listeners[i] : null;
            TextView button = new TextView(getContext());
            button.setText(texts[i]);
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 28, 0, 28);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        closing = false;
        super.show();
        if (showAnim != null) {
            showAnim.playOn(root, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
        } else if (!closing) {
            closing = true;
            dismissAnim.playOn(root, () -> {
                NormalDialog.super.dismiss();
                root.setTranslationY(0);
                root.setAlpha(1);
            });
        }
    }
}
