/*
 * Hides or shows a view with animation resources, sharing one interpolator; the one-argument
 * overloads use 200 ms. animateOut plays the out animation and sets the view GONE in its end
 * callback, while animateIn sets it VISIBLE before starting the in animation.
 */
package com.dorrotec.android.view.widget;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.dorrotec.R2;

/**
 * Animates a view (such as a FAB) out of and into sight.
 */
public class ScrollViewPagerFABBehavior {

    /**
     * Static, so every call in either direction reuses the same instance.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public static void animateOut(final View view) {
        animateOut(view, 200);
    }

    public static void animateOut(final View view, long durationMillis) {
        final Animation anim = AnimationUtils.loadAnimation(view.getContext(), R2.anim.design_fab_out);
        anim.setInterpolator(INTERPOLATOR);
        anim.setDuration(durationMillis);
        anim.setAnimationListener(new Animation.AnimationListener() {

            private boolean mIsAnimatingOut = false;

            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimatingOut = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimatingOut = false;
                // Hiding waits for the end callback so the view stays drawn while the out
                // animation plays; afterwards GONE also frees its layout space.
                view.setVisibility(View.GONE);
            }

        });
        view.startAnimation(anim);
    }

    public static void animateIn(final View view){
        animateIn(view, 200);
    }

    public static void animateIn(final View view, long durationMillis) {
        // Must come first: a GONE view is not drawn, so the in animation would not be seen.
        view.setVisibility(View.VISIBLE);

        final Animation anim1 = AnimationUtils.loadAnimation(view.getContext(), R2.anim.design_fab_in);
        anim1.setDuration(durationMillis);
        anim1.setInterpolator(INTERPOLATOR);
        view.startAnimation(anim1);
    }
}
