// Stands in for LabelsView of donkingliang LabelsView (not served here): shows a list of texts as labels
// that wrap into lines; taps select labels by the select type (XML app:selectType NONE (default), SINGLE,
// SINGLE_IRREVOCABLY, MULTI; also labelTextColor, labelTextSize, labelBackground, wordMargin, lineMargin)
// and each change of a label's selection is reported. A selected label is View.isSelected().
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int NONE = 0, SINGLE = 1, SINGLE_IRREVOCABLY = 2, MULTI = 3;

    private final int selectType, labelBackground, wordMargin, lineMargin;
    private final float labelTextSize;
    private final ColorStateList labelTextColor;
    private OnLabelSelectChangeListener selectChangeListener;
    private int widest;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        selectType = a.getInt(R.styleable.LabelsView_selectType, NONE);
        labelTextColor = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        labelTextSize = a.getDimension(R.styleable.LabelsView_labelTextSize, 0);
        labelBackground = a.getResourceId(R.styleable.LabelsView_labelBackground, 0);
        wordMargin = a.getDimensionPixelSize(R.styleable.LabelsView_wordMargin, 0);
        lineMargin = a.getDimensionPixelSize(R.styleable.LabelsView_lineMargin, 0);
        a.recycle();
    }

    /** Replaces the labels with one per text, none selected. */
    public void setLabels(List<String> labels) {
        // Unlike the LabelsView library, whose setLabels accepts a null list and, with
        // SINGLE_IRREVOCABLY, selects the first label so that one is always selected, this stub
        // throws on a null list and leaves every label unselected whatever the select type; a
        // SINGLE_IRREVOCABLY view here has no selection until a tap or setSelects.
        removeAllViews();
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTag(text);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            if (labelTextColor != null) label.setTextColor(labelTextColor);
            if (labelTextSize > 0) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            if (labelBackground != 0) label.setBackgroundResource(labelBackground);
            label.setOnClickListener(v -> onLabelClick((TextView) v));
            addView(label);
        }
    }

    /** Selects the labels at these positions alone (only the first with a single select type). */
    public void setSelects(int... positions) {
        if (selectType == NONE) return;
        for (int i = 0; i < getChildCount(); i++) select(i, false);
        for (int p : positions) {
            if (p >= 0 && p < getChildCount()) select(p, true);
            if (selectType != MULTI) break;
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private void onLabelClick(TextView label) {
        int position = indexOfChild(label);
        if (selectType == NONE || selectType == SINGLE_IRREVOCABLY && label.isSelected()) return;
        if (selectType != MULTI && !label.isSelected()) {
            for (int i = 0; i < getChildCount(); i++) select(i, false);
        }
        select(position, !label.isSelected());
    }

    private void select(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == selected) return;
        label.setSelected(selected);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, label.getTag(), selected, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    // Lays the labels left to right, starting a new line where the next one doesn't fit; returns the height.
    private int flow(int maxWidth, boolean place) {
        int x = 0, y = 0, lineHeight = 0;
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            if (place) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            widest = Math.max(widest, x + w);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}
