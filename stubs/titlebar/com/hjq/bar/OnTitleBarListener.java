// Stands in for OnTitleBarListener of com.hjq:TitleBar (getActivity/TitleBar, not served here):
// what a TitleBar reports taps on its left, title and right parts to; each does nothing unless overridden.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
