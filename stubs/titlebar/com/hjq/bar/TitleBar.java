// Stands in for TitleBar of com.hjq:TitleBar (getActivity/TitleBar, not served here): a bar with a left
// text/icon, a centred title and a right text/icon (XML: app:title, leftTitle, rightTitle, leftIcon,
// rightIcon), reporting taps on each to its OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView, titleView, rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        leftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL, 14);
        titleView = addPart(Gravity.CENTER, 17);
        rightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL, 14);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
        // Only these five attributes are read from XML, so any other TitleBar attribute set in a
        // layout has no effect here, while the library applies it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        leftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        leftView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TitleBar_leftIcon), null, null, null);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        a.recycle();
    }

    private TextView addPart(int gravity, int textSp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence title) {
        leftView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }
}
