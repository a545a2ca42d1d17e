// Stands in for SuperTextView of lygttpod SuperTextView (com.allen.library, not served here): one settings-style
// row with a left icon, left top/middle/bottom texts, a centre text, right top/middle/bottom texts and an
// optional switch (XML: app:sLeftTextString ... sRightBottomTextString, sLeftIconRes/Width/Height,
// sRightViewType="switchBtn", sIsChecked); reports taps on the row, on the centre text and switch changes.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Builds the whole row in code in the constructor and reads only the icon, the seven texts,
 * sIsChecked and sRightViewType; any other attribute the library reads, such as its text colours,
 * is ignored here.
 */
public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final ImageView leftIcon;
    private final TextView leftTop, left, leftBottom, center, rightTop, right, rightBottom;
    private final Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftIcon = new ImageView(context);
        leftIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
        LayoutParams iconParams = new LayoutParams(
                a.getDimensionPixelSize(R.styleable.SuperTextView_sLeftIconWidth, LayoutParams.WRAP_CONTENT),
                a.getDimensionPixelSize(R.styleable.SuperTextView_sLeftIconHeight, LayoutParams.WRAP_CONTENT));
        iconParams.setMarginEnd(pad);
        addView(leftIcon, iconParams);
        LinearLayout leftColumn = column(Gravity.START, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftTop = text(leftColumn, 12, a.getText(R.styleable.SuperTextView_sLeftTopTextString));
        left = text(leftColumn, 15, a.getText(R.styleable.SuperTextView_sLeftTextString));
        leftBottom = text(leftColumn, 12, a.getText(R.styleable.SuperTextView_sLeftBottomTextString));
        center = text(this, 15, a.getText(R.styleable.SuperTextView_sCenterTextString));
        center.setGravity(Gravity.CENTER);
        center.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        center.setVisibility(VISIBLE);
        LinearLayout rightColumn = column(Gravity.END, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTop = text(rightColumn, 12, a.getText(R.styleable.SuperTextView_sRightTopTextString));
        right = text(rightColumn, 15, a.getText(R.styleable.SuperTextView_sRightTextString));
        rightBottom = text(rightColumn, 12, a.getText(R.styleable.SuperTextView_sRightBottomTextString));
        switchView = new Switch(context);
        switchView.setChecked(a.getBoolean(R.styleable.SuperTextView_sIsChecked, false));
        switchView.setVisibility(a.getInt(R.styleable.SuperTextView_sRightViewType, 0) == 1 ? VISIBLE : GONE);
        addView(switchView);
        a.recycle();
    }

    private LinearLayout column(int gravity, LayoutParams params) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        addView(column, params);
        return column;
    }

    private TextView text(LinearLayout parent, int sp, CharSequence value) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        parent.addView(view);
        show(view, value);
        return view;
    }

    // An empty text takes no room, so a column with one text centres it.
    private SuperTextView show(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public SuperTextView setLeftString(CharSequence value) {
        return show(left, value);
    }

    public SuperTextView setLeftTopString(CharSequence value) {
        return show(leftTop, value);
    }

    public SuperTextView setLeftBottomString(CharSequence value) {
        return show(leftBottom, value);
    }

    public SuperTextView setCenterString(CharSequence value) {
        center.setText(value);
        return this;
    }

    public SuperTextView setRightString(CharSequence value) {
        return show(right, value);
    }

    public SuperTextView setRightTopString(CharSequence value) {
        return show(rightTop, value);
    }

    public SuperTextView setRightBottomString(CharSequence value) {
        return show(rightBottom, value);
    }

    public ImageView getLeftIconIV() {
        return leftIcon;
    }

    /** A tap anywhere on the row. */
    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setCenterTvClickListener(OnCenterTvClickListener listener) {
        center.setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener::onCheckedChanged);
        return this;
    }

    /** Sets the switch; a change reaches the OnSwitchCheckedChangeListener. */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }
}
