// Stands in for FlycoDialog's com.flyco.animation.BaseAnimatorSet: an animation a dialog plays on its content.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected abstract Animator animatorFor(View view);

    /** Plays on view, then runs end (may be null). */
    public void playOn(View view, Runnable end) {
        Animator animator = animatorFor(view);
        animator.setDuration(500);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
