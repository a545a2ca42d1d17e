/*
 * An EditText whose right compound drawable acts as a button. A finger lifted over that drawable
 * makes the field unfocusable and calls the registered OnRightPicClickListener. A lift anywhere
 * else makes the field focusable again. The drawable is captured once, in the constructor, so a
 * drawable set later is seen only after initDrawableBounds is called again.
 */
package com.jalvimex.doctor.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {


    public OnRightPicClickListener rightPicListener;
    /**
     * 右边的可点击Drawable
     */
    public Drawable drawableRight;


    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDrawableBounds();
    }


    /**
     * 初始化Drawable边界范围
     */
    public final void initDrawableBounds() {
        // Index 2 of getCompoundDrawables is the right drawable, in the order left, top, right,
        // bottom. With none set, the field stays null and onTouchEvent skips all drawable
        // handling.
        drawableRight = getCompoundDrawables()[2];// 得到右边的图片
        if (drawableRight == null) {
            return;
        }

        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (drawableRight != null) {
                    // The hit area is the strip between the drawable's left edge and the plain
                    // right padding. For example, width 500, total right padding 80 and right
                    // padding 16 give 420 < x < 484.
                    boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

                    if (touchable) {
                        setFocusableInTouchMode(false);
                        setFocusable(false);
                        if (rightPicListener != null) {
                            rightPicListener.onRightPicClick();
                        }
                    } else {
                        setFocusableInTouchMode(true);
                        setFocusable(true);
                    }
                }
                break;
        }

        // The event reaches the superclass whether or not the drawable was hit.
        return super.onTouchEvent(event);
    }

    public void setRightPicOnclickListener(OnRightPicClickListener listener) {
        this.rightPicListener = listener;
    }

    /**
     * 右边的点击事件接口
     */
    public interface OnRightPicClickListener {

        void onRightPicClick();
    }
}
