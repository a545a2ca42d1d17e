/*
 * Switches a FrameLayout between its own content and one centred TextView. setStatus records the
 * state, sets the text and shows either the text or every other child, never both. The text view
 * is added on top of the inflated children, or lazily on the first setStatus when the layout is
 * built in code. A tap reaches OnReloadListener only while the state is ERROR.
 */
package com.jalvimex.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a list's content and shows, in its place, a line of text for the empty and error states. Tapping the error text asks the OnReloadListener to load again.
 */
public class LoadDataLayout extends FrameLayout {

    public static final int CONTENT = 0;
    public static final int EMPTY = 2;
    public static final int ERROR = 3;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final TextView statusView;
    private OnReloadListener reloadListener;
    /**
     * The layout starts in CONTENT, so the inflated children stay visible until setStatus is
     * called.
     */
    private int status = CONTENT;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        // A tap in the EMPTY state does nothing. Only ERROR calls the listener, and the current
        // status is passed along.
        statusView.setOnClickListener(v -> {
            if (status == ERROR && reloadListener != null) {
                reloadListener.onReload(v, status);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view is added after the XML children, so FrameLayout draws it above them.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public void setStatus(int status, CharSequence text) {
        this.status = status;
        // This covers a layout made in code, where onFinishInflate never runs. The check also
        // stops the view from being added twice.
        if (statusView.getParent() == null) {
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        statusView.setText(text);
        statusView.setVisibility(status == CONTENT ? GONE : VISIBLE);
        // Every child except the status view is toggled, including views added later. For example,
        // setStatus(EMPTY, text) hides all content, and setStatus(CONTENT, text) shows it again
        // and hides the text.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(status == CONTENT ? VISIBLE : GONE);
            }
        }
    }
}
